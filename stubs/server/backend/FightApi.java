package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

/** Rated K8 matches: scores, rankings, rivals, challenge letters, groups, gold goals, videos, bonuses. */
final class FightApi {

    private FightApi() {
    }

    static void register(BackendServer s) {
        s.on("GET club/match/rating/detail", r -> {
            String uid = r.meId();
            if (r.p("gameId") != null) return ok(gameTable(s, s.get("games", "gameId", r.p("gameId"), "比赛")));
            List<JsonObject> mine = myGames(s, uid);
            for (JsonObject g : mine) if ("Underway".equals(str(g, "status"))) return ok(gameTable(s, g));
            return ok(mine.isEmpty() ? null : gameTable(s, mine.get(mine.size() - 1)));
        });
        s.on("GET club/match/rating/record", r -> ok(gameTable(s, s.get("games", "gameId", r.need("gameId"), "比赛"))));
        s.on("GET club/match/rating/relation/gamelist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.where("games", "billId", r.need("billId"))) {
                JsonObject v = g.deepCopy(), t = totalScore(s, g);
                v.add("matchUserList", t.get("matchUserList"));
                v.addProperty("winCount1", dbl(t, "winCount1"));
                v.addProperty("winCount2", dbl(t, "winCount2"));
                v.remove("singleScores");
                l.add(v);
            }
            if (l.isEmpty()) throw fail(1, "没有该账单的比赛");
            return ok(l);
        });
        s.on("GET club/match/rating/relation/gold/record", r -> {
            JsonArray all = new JsonArray();
            int n = 0;
            for (JsonObject g : s.where("games", "billId", r.need("billId"))) {
                JsonArray a = new JsonArray();
                for (JsonObject x : s.where("goldRecords", "gameId", str(g, "gameId")))
                    a.add(obj("bonus", dbl(x, "bonus"), "createDate", str(x, "createDate"), "description", str(x, "description"),
                            "gameId", str(g, "gameId"), "gameRecordId", str(x, "id"), "reportTimeDesc", ClubApi.ago(str(x, "createDate")), "videoDuration", 0));
                n += a.size();
                all.add(a);
            }
            if (n == 0) throw fail(201, "本场比赛没有搏金进球");
            return ok(all);
        });
        s.on("GET club/match/rating/relation/rank", r -> {
            JsonObject me = r.me();
            s.get("games", "billId", r.need("billId"), "比赛");
            int rank = UserApi.rank(s, str(me, "userId"), "Score");
            return ok(obj("ranking", rank, "rankChange", me.has("prevRanking") ? (int) dbl(me, "prevRanking") - rank : 0));
        });
        s.on("GET club/match/rating/relation/group", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject g : s.where("games", "billId", r.need("billId"))) ids.addAll(ClubApi.list(str(g, "userId1"), str(g, "userId2")));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.where("groups", g -> "Rank".equals(str(g, "season")) && ids.stream().anyMatch(strs(g, "matchUsers")::contains)))
                l.add(groupView(s, g));
            return ok(l);
        });
        s.on("GET club/match/rating/group/award", r -> {
            JsonObject a = s.db.getAsJsonObject("awards");
            String m = r.p("playingMethod");
            return ok(str(a, m != null && a.has(m) ? m : "default"));
        });
        s.on("GET club/match/rating/gold/record/type", r -> ok(s.arr("goldTypes")));
        s.on("POST club/match/rating/gold/record", r -> {
            String uid = r.meId();
            JsonObject g = s.get("games", "gameId", r.need("gameId"), "比赛");
            JsonObject type = s.get("goldTypes", "type", r.need("recordType"), "进球类型");
            if (!uid.equals(str(g, "userId1")) && !uid.equals(str(g, "userId2"))) throw fail(1, "您不是本场比赛的选手");
            if (!"Underway".equals(str(g, "status"))) throw fail(1, "比赛已结束");
            if (!s.where("goldRecords", "gameId", str(g, "gameId"), "userId", uid).isEmpty()) throw fail(1, "一局比赛只能上报一次搏金进球");
            s.add("goldRecords", obj("id", s.id(), "gameId", str(g, "gameId"), "userId", uid, "type", dbl(type, "type"),
                    "description", str(type, "description"), "bonus", dbl(type, "bonus"), "bonusRule", str(type, "bonusRule"), "createDate", now()));
            return ok(null, "上报成功");
        });
        s.on("GET club/match/rating/gold/record/group/by/date", r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> recs = s.where("goldRecords", x -> r.p("userId") == null || r.p("userId").equals(str(x, "userId")));
            for (int i = recs.size() - 1; i >= 0; i--) {
                JsonObject x = recs.get(i), v = UserApi.brief(s, UserApi.user(s, str(x, "userId")), null);
                for (String k : new String[]{"description", "bonus", "bonusRule", "type"}) v.add(k, x.get(k));
                days.computeIfAbsent(str(x, "createDate").substring(0, 10), k -> new JsonArray()).add(v);
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) l.add(obj("date", e.getKey(), "goldRecords", e.getValue()));
            return page(l, r);
        });
        s.on("POST club/matchvideo/rating/video/splendid", r -> {
            String uid = r.meId();
            JsonObject g = s.get("games", "gameId", r.need("gameId"), "比赛");
            if (!uid.equals(str(g, "userId1")) && !uid.equals(str(g, "userId2"))) throw fail(1, "您不是本场比赛的选手");
            if (!s.where("videos", "gameId", str(g, "gameId"), "userId", uid).isEmpty()) throw fail(1, "本局精彩视频已在制作中");
            s.add("videos", obj("vid", s.id(), "type", "Normal", "coverImgUrl", s.url() + "img/video/" + str(g, "gameId") + ".png",
                    "userId", uid, "gameId", str(g, "gameId"), "createDate", now(), "isRead", 0));
            return ok(null, "精彩视频制作中");
        });
        s.on("GET club/matchvideo/rating/video", r -> {
            return ok(page(UserApi.newest(s.where("videos", "userId", r.meId())), r));
        });
        s.on("GET club/matchvideo/rating/video/count/unread", r -> ok(s.where("videos", "userId", r.meId(), "isRead", "0").size()));
        s.on("POST club/matchvideo/rating/video/count/clear", r -> {
            for (JsonObject x : s.where("videos", "userId", r.meId())) x.addProperty("isRead", 1);
            return ok(null);
        });

        // ---- rankings, duels, rivals ----
        s.on("GET club/matchuser/rating/user/ranking", r -> {
            String type = "Level".equals(r.p("type")) ? "Level" : "Score";
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : UserApi.ranked(s, type)) {
                JsonObject v = UserApi.brief(s, u, null);
                v.addProperty("ranking", l.size() + 1);
                l.add(v);
            }
            return ok(page(l, r));
        });
        s.on("GET club/matchuser/rating/winrate/standings", r -> {
            JsonObject u = r.p("userId") != null ? s.get("users", "userId", r.p("userId"), "用户") : r.me();
            JsonObject v = UserApi.brief(s, u, null);
            v.addProperty("ranking", UserApi.rank(s, str(u, "userId"), "Level".equals(r.p("type")) ? "Level" : "Score"));
            return ok(v);
        });
        s.on("GET club/matchuser/rating/user/game", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : myGames(s, r.meId())) l.add(totalScore(s, g));
            l.sort((a, b) -> str(b, "beginTime").compareTo(str(a, "beginTime")));
            return ok(page(l, r));
        });
        // one shape for the rivals list: a bare Pagination (MyRivalActivity, FriendsCommonFragment)
        s.on("GET club/matchuser/rating/rival", r -> {
            String uid = r.meId();
            Map<String, int[]> rec = new LinkedHashMap<>();
            for (JsonObject g : myGames(s, uid)) {
                if (!"Finished".equals(str(g, "status"))) continue;
                String other = uid.equals(str(g, "userId1")) ? str(g, "userId2") : str(g, "userId1");
                int[] c = rec.computeIfAbsent(other, k -> new int[3]);
                c[uid.equals(str(g, "winUserId")) ? 0 : other.equals(str(g, "winUserId")) ? 1 : 2]++;
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, int[]> e : rec.entrySet()) {
                JsonObject v = UserApi.brief(s, UserApi.user(s, e.getKey()), uid);
                int[] c = e.getValue();
                v.addProperty("winCount", c[0]);
                v.addProperty("loseCount", c[1]);
                v.addProperty("tieCount", c[2]);
                v.addProperty("allCount", c[0] + c[1] + c[2]);
                l.add(v);
            }
            return page(l, r);
        });
        s.on("GET club/matchuser/rating/rival/record", r -> {
            String uid = r.meId(), other = str(s.get("users", "userId", r.need("rivalUserId"), "用户"), "userId");
            JsonArray records = new JsonArray();
            int[] c = new int[3];
            for (JsonObject g : myGames(s, uid)) {
                if (!other.equals(str(g, "userId1")) && !other.equals(str(g, "userId2")) || !"Finished".equals(str(g, "status"))) continue;
                boolean first = uid.equals(str(g, "userId1"));
                c[uid.equals(str(g, "winUserId")) ? 0 : other.equals(str(g, "winUserId")) ? 1 : 2]++;
                records.add(obj("gameId", str(g, "gameId"), "matchId", str(g, "matchId"), "beginTime", str(g, "beginTime"),
                        "playingMethod", str(g, "playingMethod"), "winUserId", str(g, "winUserId"), "userId1", uid, "userId2", other,
                        "score1", dbl(g, first ? "score1" : "score2"), "score2", dbl(g, first ? "score2" : "score1")));
            }
            JsonObject a = UserApi.user(s, uid), b = UserApi.user(s, other);
            JsonArray users = new JsonArray();
            users.add(UserApi.brief(s, a, null));
            users.add(UserApi.brief(s, b, null));
            return ok(obj("matchUserList", users, "userId1", uid, "userId2", other, "nickName1", str(a, "nickname"), "nickName2", str(b, "nickname"),
                    "combatRecord", c[0] + "胜" + c[1] + "负" + c[2] + "平", "records", records));
        });

        // ---- challenge letters ----
        s.on("GET club/matchuser/rating/challenge/list", r -> {
            String uid = r.meId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("challenges", c -> uid.equals(str(c, "inviteUserId")) || uid.equals(str(c, "invitee"))))
                l.add(0, challenge(s, c));
            return ok(page(l, r));
        });
        s.on("GET club/matchuser/rating/challenge/detail", r -> ok(challenge(s, s.get("challenges", "challengeLetterId", r.need("challengeLetterId"), "约战书"))));
        s.on("POST club/matchuser/rating/challenge", r -> {
            String uid = r.meId(), date = r.need("dateStr");
            JsonObject c = s.get("clubs", "id", r.need("clubId"), "球馆");
            if (r.need("content").length() > 140) throw fail(1, "约战留言不能超过140字");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) throw fail(1, "约战时间格式错误");
            if (time(date) < System.currentTimeMillis()) throw fail(1, "约战时间必须晚于当前时间");
            String id = s.id();
            s.add("challenges", obj("challengeLetterId", id, "inviteUserId", uid, "invitee", null, "content", r.p("content"),
                    "clubId", str(c, "id"), "clubName", str(c, "name"), "beginTime", date, "tableTypeName", r.need("tableTypeName"),
                    "playingMethod", r.need("playingMethodDesc"), "status", "Inviting"));
            return ok(Integer.parseInt(id), "约战书已生成");
        });
        s.on("POST club/matchuser/rating/challenge/quit", r -> {
            String uid = r.meId();
            JsonObject c = s.get("challenges", "challengeLetterId", r.need("challengeLetterId"), "约战书");
            if (!uid.equals(str(c, "inviteUserId")) && !uid.equals(str(c, "invitee"))) throw fail(1, "约战书不存在");
            if (!"Inviting".equals(str(c, "status")) && !"InvitedSuccess".equals(str(c, "status"))) throw fail(1, "该约战已结束，不能取消");
            c.addProperty("status", "Cancel");
            return ok(null, "已取消约战");
        });
        s.on("POST club/matchuser/rating/challenge/accept", r -> {
            String uid = r.meId();
            JsonObject c = s.get("challenges", "challengeLetterId", r.need("challengeLetterId"), "约战书");
            if (uid.equals(str(c, "inviteUserId"))) throw fail(1, "不能接受自己发起的约战");
            if (!"Inviting".equals(str(c, "status"))) throw fail(1, "该约战已被接受或已取消");
            c.addProperty("invitee", uid);
            c.addProperty("status", "InvitedSuccess");
            UserApi.message(s, "system", str(c, "inviteUserId"), "MatchRatingLetter", "约战书", str(UserApi.user(s, uid), "nickname") + "接受了您的约战", uid, null);
            return ok(null, "接受约战成功");
        });

        // ---- groups, level records, bonuses ----
        s.on("GET club/match/rating/group", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.where("groups", "season", "PrevRank".equals(r.p("type")) ? "PrevRank" : "Rank")) l.add(groupView(s, g));
            l.sort((a, b) -> (int) (dbl(a, "ranking") - dbl(b, "ranking")));
            return ok(page(l, r));
        });
        s.on("GET club/match/rating/easemob/group", r -> {
            String uid = r.meId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.where("groups", g -> strs(g, "matchUsers").contains(uid) && "Rank".equals(str(g, "season")))) l.add(groupView(s, g));
            return l;
        });
        s.on("GET club/matchuser/rating/highest/ranking/current", r -> {
            String uid = r.meId();
            int best = 0;
            for (JsonObject g : s.where("groups", "season", "Rank"))
                if (strs(g, "matchUsers").contains(uid) && (best == 0 || dbl(g, "ranking") < best)) best = (int) dbl(g, "ranking");
            return ok(best);
        });
        s.on("GET club/match/rating/user/record", r -> {
            JsonObject x = s.get("ratingRecords", "ratingRecordId", r.need("ratingRecordId"), "评级记录"), v = x.deepCopy();
            JsonArray pics = new JsonArray();
            for (String id : strs(x, "raters")) pics.add(str(UserApi.user(s, id), "avatar"));
            v.add("ratingPersonPic", pics);
            return v;
        });
        s.on("GET account/matchbonus/rating/bonus/unclaimed", r -> ok(money(dbl(r.me(), "bonus"))));
        s.on("GET account/matchbonus/rating/bonus/record", r -> {
            return ok(page(UserApi.newest(s.where("bonusRecords", "userId", r.meId())), r));
        });
        s.on("GET account/matchbonus/prevseason", r -> {
            String uid = r.meId();
            double sum = 0;
            for (JsonObject g : s.where("groups", "season", "PrevRank")) if (strs(g, "matchUsers").contains(uid)) sum += dbl(g, "userBounsAmount");
            return ok(money(sum));
        });
        s.on("POST account/matchbonus/rating/bonus/withdrawal", r -> {
            JsonObject me = r.me();
            double amount = Double.parseDouble(r.need("amount"));
            String type = r.need("type");
            if (!me.has("realName")) throw fail(1, "请先完成实名认证");
            if (amount <= 0 || amount > dbl(me, "bonus")) throw fail(1, "提现金额超出可提现奖金");
            if (!("Alipay".equals(type) ? me.has("bindAlipayAccount") && me.get("bindAlipayAccount").getAsBoolean()
                    : me.has("bindWechatAccount") && me.get("bindWechatAccount").getAsBoolean()))
                throw fail(1, "请先绑定提现账户");
            me.addProperty("bonus", money(dbl(me, "bonus") - amount));
            s.add("bonusRecords", obj("recordId", s.id(), "userId", str(me, "userId"), "createDate", now(), "inOutType", "Out",
                    "remark", "Alipay".equals(type) ? "提现到支付宝" : "提现到微信", "amount", -amount, "status", "Withdrawing",
                    "statusDesc", "提现处理中", "tradeNo", "W" + s.id()));
            return ok(null, "提现申请已提交");
        });
    }

    static List<JsonObject> myGames(BackendServer s, String uid) {
        return s.where("games", g -> uid.equals(str(g, "userId1")) || uid.equals(str(g, "userId2")));
    }

    /** Ends a game: the higher score wins; the winner gains and the loser drops rating points. */
    static void finish(BackendServer s, JsonObject g) {
        if (!"Underway".equals(str(g, "status"))) return;
        double a = dbl(g, "score1"), b = dbl(g, "score2");
        g.addProperty("status", "Finished");
        g.addProperty("endTime", now());
        if (a == b) return;
        String win = str(g, a > b ? "userId1" : "userId2"), lose = str(g, a > b ? "userId2" : "userId1");
        g.addProperty("winUserId", win);
        JsonObject w = UserApi.user(s, win), l = UserApi.user(s, lose);
        w.addProperty("score", dbl(w, "score") + 10);
        l.addProperty("score", Math.max(0, dbl(l, "score") - 5));
    }

    /** TotalScoreEntity of a game and the other games of its bill. */
    static JsonObject totalScore(BackendServer s, JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonArray users = new JsonArray(), ids = new JsonArray();
        users.add(UserApi.brief(s, UserApi.user(s, str(g, "userId1")), null));
        users.add(UserApi.brief(s, UserApi.user(s, str(g, "userId2")), null));
        int w1 = 0, w2 = 0;
        for (JsonObject x : s.where("games", "billId", str(g, "billId"))) {
            ids.add(str(x, "gameId"));
            if (str(g, "userId1").equals(str(x, "winUserId"))) w1++;
            if (str(g, "userId2").equals(str(x, "winUserId"))) w2++;
        }
        v.add("matchUserList", users);
        v.add("relationGameIds", ids);
        v.addProperty("totalScore1", dbl(users.get(0).getAsJsonObject(), "score"));
        v.addProperty("totalScore2", dbl(users.get(1).getAsJsonObject(), "score"));
        v.addProperty("winCount1", w1);
        v.addProperty("winCount2", w2);
        v.addProperty("tie", "Finished".equals(str(g, "status")) && str(g, "winUserId") == null ? 1 : 0);
        v.remove("singleScores");
        return v;
    }

    /** ClubTableEntity: the game's table with the total and the frame-by-frame scores. */
    static JsonObject gameTable(BackendServer s, JsonObject g) {
        JsonObject t = s.find("tables", "tableId", str(g, "tableId")), c = s.find("clubs", "id", str(g, "clubId"));
        JsonArray single = new JsonArray();
        String n1 = str(UserApi.user(s, str(g, "userId1")), "nickname"), n2 = str(UserApi.user(s, str(g, "userId2")), "nickname");
        for (JsonElement e : g.getAsJsonArray("singleScores")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"gameId", "matchId", "playingMethod", "userId1", "userId2"}) v.add(k, g.get(k));
            v.addProperty("name1", n1);
            v.addProperty("name2", n2);
            single.add(v);
        }
        boolean live = str(g, "billId").equals(str(t, "billId"));
        return obj("clubId", str(c, "id"), "clubName", str(c, "name"), "tableId", str(t, "tableId"), "name", str(t, "tableNumber") + "号台",
                "number", dbl(t, "tableNumber"), "tableStatus", live ? str(t, "status") : "Idle", "tableType", str(t, "playingMethodType"),
                "tableTypeDesc", str(t, "tableTypeName"), "totalScore", totalScore(s, g), "singleScores", single);
    }

    static JsonObject groupView(BackendServer s, JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonArray users = new JsonArray();
        for (String id : strs(g, "matchUsers")) users.add(UserApi.brief(s, UserApi.user(s, id), null));
        v.add("matchUsers", users);
        return v;
    }

    static JsonObject challenge(BackendServer s, JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonArray users = new JsonArray();
        users.add(UserApi.brief(s, UserApi.user(s, str(c, "inviteUserId")), null));
        if (str(c, "invitee") != null) users.add(UserApi.brief(s, UserApi.user(s, str(c, "invitee")), null));
        v.add("matchUserList", users);
        Map<String, String> desc = new LinkedHashMap<>();
        desc.put("Inviting", "邀请中");
        desc.put("InvitedFail", "邀请失败");
        desc.put("InvitedSuccess", "已接受");
        desc.put("MatchSuccess", "约战成功");
        desc.put("Cancel", "已取消");
        v.addProperty("statusDesc", desc.get(str(c, "status")));
        return v;
    }
}
