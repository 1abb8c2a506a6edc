/*
 * Registers the rated-match routes on BackendServer, which read and change the server's in-memory
 * games, gold records, challenges, groups, videos and bonus records, and builds their response
 * views with UserApi's user helpers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

/** Part of the stand-in for the app's backend (routes of BackendServer): rated K8 matches: scores, rankings, rivals, challenge letters, groups, gold goals, videos, bonuses. */
final class FightApi {

    private FightApi() {
    }

    static void register(BackendServer s) {
        s.on("GET club/match/rating/detail", r -> {
            if (r.p("gameId") != null) return ok(gameTable(s, s.get("games", "gameId", r.p("gameId"), "比赛")));
            List<JsonObject> mine = myGames(s, r.meId());
            for (JsonObject g : mine) if ("Underway".equals(str(g, "status"))) return ok(gameTable(s, g));
            return ok(mine.isEmpty() ? null : gameTable(s, mine.get(mine.size() - 1)));
        });
        s.on("GET club/match/rating/record", r -> ok(gameTable(s, s.get("games", "gameId", r.need("gameId"), "比赛"))));
        s.on("GET club/match/rating/relation/gamelist", r -> {
            List<JsonObject> l = map(billGames(s, r), g -> {
                JsonObject t = totalScore(s, g);
                return put(g.deepCopy(), "matchUserList", t.get("matchUserList"), "winCount1", t.get("winCount1"), "winCount2", t.get("winCount2"), "singleScores", null);
            });
            return ok(l);
        });
        s.on("GET club/match/rating/relation/gold/record", r -> {
            JsonArray all = new JsonArray();
            int n = 0;
            for (JsonObject g : billGames(s, r)) {
                List<JsonObject> a = map(s.where("goldRecords", "gameId", str(g, "gameId")), x -> obj("bonus", dbl(x, "bonus"), "createDate", str(x, "createDate"),
                        "description", str(x, "description"), "gameId", str(g, "gameId"), "gameRecordId", str(x, "id"), "reportTimeDesc", ClubApi.ago(str(x, "createDate")), "videoDuration", 0));
                n += a.size();
                all.add(tree(a));
            }
            if (n == 0) throw fail(201, "本场比赛没有搏金进球");
            return ok(all);
        });
        s.on("GET club/match/rating/relation/rank", r -> {
            JsonObject me = r.me();
            billGames(s, r);
            int rank = UserApi.rank(s, str(me, "userId"), "Score");
            return ok(obj("ranking", rank, "rankChange", me.has("prevRanking") ? (int) dbl(me, "prevRanking") - rank : 0));
        });
        s.on("GET club/match/rating/relation/group", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject g : billGames(s, r)) ids.addAll(Arrays.asList(str(g, "userId1"), str(g, "userId2")));
            return ok(map(s.where("groups", g -> "Rank".equals(str(g, "season")) && ids.stream().anyMatch(strs(g, "matchUsers")::contains)), g -> groupView(s, g)));
        });
        s.on("GET club/match/rating/group/award", r -> {
            JsonObject a = s.db.getAsJsonObject("awards");
            return ok(str(a, a.has(String.valueOf(r.p("playingMethod"))) ? r.p("playingMethod") : "default"));
        });
        s.on("GET club/match/rating/gold/record/type", r -> ok(s.arr("goldTypes")));
        s.on("POST club/match/rating/gold/record", r -> {
            String uid = r.meId();
            JsonObject g = myGame(s, r), type = s.get("goldTypes", "type", r.need("recordType"), "进球类型");
            if (!"Underway".equals(str(g, "status"))) throw fail(1, "比赛已结束");
            if (!s.where("goldRecords", "gameId", str(g, "gameId"), "userId", uid).isEmpty()) throw fail(1, "一局比赛只能上报一次搏金进球");
            s.add("goldRecords", put(type.deepCopy(), "id", s.id(), "gameId", str(g, "gameId"), "userId", uid, "createDate", now()));
            // the gold goal's bonus waits in the player's unclaimed bonus
            JsonObject me = r.me();
            me.addProperty("bonus", money(dbl(me, "bonus") + dbl(type, "bonus")));
            s.add("bonusRecords", obj("recordId", s.id(), "userId", uid, "createDate", now(), "inOutType", "In", "remark", "搏金进球：" + str(type, "description"),
                    "amount", dbl(type, "bonus"), "status", "Unclaimed", "statusDesc", "待领取"));
            return ok(null, "上报成功");
        });
        s.on("GET club/match/rating/gold/record/group/by/date", r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject x : UserApi.newest(s.where("goldRecords", x -> r.p("userId") == null || r.p("userId").equals(str(x, "userId")))))
                days.computeIfAbsent(str(x, "createDate").substring(0, 10), k -> new JsonArray()).add(put(UserApi.brief(s, UserApi.user(s, str(x, "userId")), null),
                        "description", str(x, "description"), "bonus", dbl(x, "bonus"), "bonusRule", str(x, "bonusRule"), "type", dbl(x, "type")));
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) l.add(obj("date", e.getKey(), "goldRecords", e.getValue()));
            return page(l, r);
        });
        s.on("POST club/matchvideo/rating/video/splendid", r -> {
            String uid = r.meId();
            JsonObject g = myGame(s, r);
            if (!s.where("videos", "gameId", str(g, "gameId"), "userId", uid).isEmpty()) throw fail(1, "本局精彩视频已在制作中");
            s.add("videos", obj("vid", s.id(), "type", "Normal", "coverImgUrl", s.url() + "img/video/" + str(g, "gameId") + ".png", "userId", uid,
                    "gameId", str(g, "gameId"), "createDate", now(), "isRead", 0));
            return ok(null, "精彩视频制作中");
        });
        s.on("GET club/matchvideo/rating/video", r -> ok(page(UserApi.newest(s.where("videos", "userId", r.meId())), r)));
        s.on("GET club/matchvideo/rating/video/count/unread", r -> ok(s.where("videos", "userId", r.meId(), "isRead", "0").size()));
        s.on("POST club/matchvideo/rating/video/count/clear", r -> {
            for (JsonObject x : s.where("videos", "userId", r.meId())) x.addProperty("isRead", 1);
            return ok(null);
        });

        // ---- rankings, duels, rivals ----
        s.on("GET club/matchuser/rating/user/ranking", r -> {
            List<JsonObject> l = UserApi.ranked(s, "Level".equals(r.p("type")) ? "Level" : "Score");
            return ok(page(map(l, u -> put(UserApi.brief(s, u, null), "ranking", l.indexOf(u) + 1)), r));
        });
        s.on("GET club/matchuser/rating/winrate/standings", r -> {
            JsonObject u = r.p("userId") != null ? s.get("users", "userId", r.p("userId"), "用户") : r.me();
            return ok(put(UserApi.brief(s, u, null), "ranking", UserApi.rank(s, str(u, "userId"), "Level".equals(r.p("type")) ? "Level" : "Score")));
        });
        s.on("GET club/matchuser/rating/user/game", r -> {
            List<JsonObject> l = map(myGames(s, r.meId()), g -> totalScore(s, g));
            l.sort((a, b) -> str(b, "beginTime").compareTo(str(a, "beginTime")));
            return ok(page(l, r));
        });
        // one shape for the rivals list: a bare Pagination (MyRivalActivity, FriendsCommonFragment)
        s.on("GET club/matchuser/rating/rival", r -> {
            String uid = r.meId();
            Map<String, int[]> rec = new LinkedHashMap<>();
            for (JsonObject g : myGames(s, uid)) {
                String other = uid.equals(str(g, "userId1")) ? str(g, "userId2") : str(g, "userId1");
                if ("Finished".equals(str(g, "status"))) rec.computeIfAbsent(other, k -> new int[3])[result(g, uid, other)]++;
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, int[]> e : rec.entrySet()) {
                int[] c = e.getValue();
                l.add(put(UserApi.brief(s, UserApi.user(s, e.getKey()), uid), "winCount", c[0], "loseCount", c[1], "tieCount", c[2], "allCount", c[0] + c[1] + c[2]));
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
                c[result(g, uid, other)]++;
                records.add(obj("gameId", str(g, "gameId"), "matchId", str(g, "matchId"), "beginTime", str(g, "beginTime"), "playingMethod", str(g, "playingMethod"),
                        "winUserId", str(g, "winUserId"), "userId1", uid, "userId2", other, "score1", dbl(g, first ? "score1" : "score2"), "score2", dbl(g, first ? "score2" : "score1")));
            }
            JsonObject a = UserApi.user(s, uid), b = UserApi.user(s, other);
            return ok(obj("matchUserList", Arrays.asList(UserApi.brief(s, a, null), UserApi.brief(s, b, null)), "userId1", uid, "userId2", other,
                    "nickName1", str(a, "nickname"), "nickName2", str(b, "nickname"), "combatRecord", c[0] + "胜" + c[1] + "负" + c[2] + "平", "records", records));
        });

        // ---- challenge letters ----
        s.on("GET club/matchuser/rating/challenge/list", r -> {
            List<JsonObject> l = map(s.where("challenges", c -> r.meId().equals(str(c, "inviteUserId")) || r.meId().equals(str(c, "invitee"))), c -> challenge(s, c));
            l.sort((a, b) -> Integer.parseInt(str(b, "challengeLetterId")) - Integer.parseInt(str(a, "challengeLetterId")));
            return ok(page(l, r));
        });
        // a letter that can no longer be accepted comes with a non-zero status (GauntletLetterDetail then shows its seal)
        s.on("GET club/matchuser/rating/challenge/detail", r -> {
            JsonObject c = s.get("challenges", "challengeLetterId", r.need("challengeLetterId"), "约战书");
            return "Inviting".equals(str(c, "status")) ? ok(challenge(s, c)) : put(ok(challenge(s, c)), "status", 1, "message", "该约战已被接受或已取消");
        });
        s.on("POST club/matchuser/rating/challenge", r -> {
            String uid = r.meId(), date = r.need("dateStr"), id = s.id(), content = r.p("content") == null ? "" : r.p("content");
            JsonObject c = ClubApi.club(s, r);
            if (content.length() > 140) throw fail(1, "约战留言不能超过140字");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) throw fail(1, "约战时间格式错误");
            if (time(date) < System.currentTimeMillis()) throw fail(1, "约战时间必须晚于当前时间");
            s.add("challenges", obj("challengeLetterId", id, "inviteUserId", uid, "invitee", null, "content", content, "clubId", str(c, "id"), "clubName", str(c, "name"),
                    "beginTime", date, "tableTypeName", r.need("tableTypeName"), "playingMethod", r.need("playingMethodDesc"), "status", "Inviting"));
            return ok(Integer.parseInt(id), "约战书已生成");
        });
        s.on("POST club/matchuser/rating/challenge/quit", r -> {
            JsonObject c = s.get("challenges", "challengeLetterId", r.need("challengeLetterId"), "约战书");
            if (!r.meId().equals(str(c, "inviteUserId")) && !r.meId().equals(str(c, "invitee"))) throw fail(1, "约战书不存在");
            if (!str(c, "status").matches("Inviting|InvitedSuccess")) throw fail(1, "该约战已结束，不能取消");
            c.addProperty("status", "Cancel");
            return ok(null, "已取消约战");
        });
        s.on("POST club/matchuser/rating/challenge/accept", r -> {
            String uid = r.meId();
            JsonObject c = s.get("challenges", "challengeLetterId", r.need("challengeLetterId"), "约战书");
            if (uid.equals(str(c, "inviteUserId"))) throw fail(1, "不能接受自己发起的约战");
            if (!"Inviting".equals(str(c, "status"))) throw fail(1, "该约战已被接受或已取消");
            put(c, "invitee", uid, "status", "InvitedSuccess");
            UserApi.message(s, "system", str(c, "inviteUserId"), "MatchRatingLetter", "约战书", str(UserApi.user(s, uid), "nickname") + "接受了您的约战", uid, null);
            return ok(null, "接受约战成功");
        });

        // ---- groups, level records, bonuses ----
        s.on("GET club/match/rating/group", r -> {
            List<JsonObject> l = map(s.where("groups", "season", "PrevRank".equals(r.p("type")) ? "PrevRank" : "Rank"), g -> groupView(s, g));
            l.sort((a, b) -> (int) (dbl(a, "ranking") - dbl(b, "ranking")));
            return ok(page(l, r));
        });
        s.on("GET club/match/rating/easemob/group", r -> map(myGroups(s, r.meId(), "Rank"), g -> groupView(s, g)));
        // The IM server's part: the chat groups a user belongs to, for EMGroupManager.loadAllGroups.
        s.on("GET im/groups", r -> map(myGroups(s, r.need("userId"), "Rank"),
                g -> obj("groupId", str(g, "easemobGroupId"), "groupName", str(g, "easemobGroupName"))));
        s.on("GET club/matchuser/rating/highest/ranking/current", r -> {
            int best = 0;
            for (JsonObject g : myGroups(s, r.meId(), "Rank")) if (best == 0 || dbl(g, "ranking") < best) best = (int) dbl(g, "ranking");
            return ok(best);
        });
        s.on("GET club/match/rating/user/record", r -> {
            JsonObject x = s.get("ratingRecords", "ratingRecordId", r.need("ratingRecordId"), "评级记录");
            List<String> pics = new ArrayList<>();
            for (String id : strs(x, "raters")) pics.add(str(UserApi.user(s, id), "avatar"));
            return put(x.deepCopy(), "ratingPersonPic", pics);
        });
        s.on("GET account/matchbonus/rating/bonus/unclaimed", r -> ok(money(dbl(r.me(), "bonus"))));
        s.on("GET account/matchbonus/rating/bonus/record", r -> ok(page(UserApi.newest(s.where("bonusRecords", "userId", r.meId())), r)));
        s.on("GET account/matchbonus/prevseason", r -> {
            double sum = 0;
            for (JsonObject g : myGroups(s, r.meId(), "PrevRank")) sum += dbl(g, "userBounsAmount");
            return ok(money(sum));
        });
        s.on("POST account/matchbonus/rating/bonus/withdrawal", r -> {
            JsonObject me = r.me();
            double amount = Double.parseDouble(r.need("amount"));
            boolean ali = "Alipay".equals(r.need("type"));
            if (!me.has("realName")) throw fail(1, "请先完成实名认证");
            if (amount <= 0 || amount > dbl(me, "bonus")) throw fail(1, "提现金额超出可提现奖金");
            if (!UserApi.is(me, ali ? "bindAlipayAccount" : "bindWechatAccount")) throw fail(1, "请先绑定提现账户");
            me.addProperty("bonus", money(dbl(me, "bonus") - amount));
            s.add("bonusRecords", obj("recordId", s.id(), "userId", str(me, "userId"), "createDate", now(), "inOutType", "Out", "remark", ali ? "提现到支付宝" : "提现到微信",
                    "amount", -amount, "status", "Withdrawing", "statusDesc", "提现处理中", "tradeNo", "W" + s.id()));
            return ok(null, "提现申请已提交");
        });
    }

    static List<JsonObject> myGames(BackendServer s, String uid) {
        return s.where("games", g -> uid.equals(str(g, "userId1")) || uid.equals(str(g, "userId2")));
    }

    static List<JsonObject> billGames(BackendServer s, BackendServer.Req r) {
        List<JsonObject> l = s.where("games", "billId", r.need("billId"));
        if (l.isEmpty()) throw fail(1, "没有该账单的比赛");
        return l;
    }

    static JsonObject myGame(BackendServer s, BackendServer.Req r) {
        JsonObject g = s.get("games", "gameId", r.need("gameId"), "比赛");
        if (!r.meId().equals(str(g, "userId1")) && !r.meId().equals(str(g, "userId2"))) throw fail(1, "您不是本场比赛的选手");
        return g;
    }

    static List<JsonObject> myGroups(BackendServer s, String uid, String season) {
        return s.where("groups", g -> season.equals(str(g, "season")) && strs(g, "matchUsers").contains(uid));
    }

    /** 0 won, 1 lost, 2 drawn, seen from uid. */
    static int result(JsonObject g, String uid, String other) {
        return uid.equals(str(g, "winUserId")) ? 0 : other.equals(str(g, "winUserId")) ? 1 : 2;
    }

    /** Ends a game: the higher score wins; the winner gains and the loser drops rating points. */
    static void finish(BackendServer s, JsonObject g) {
        if (!"Underway".equals(str(g, "status"))) return;
        double a = dbl(g, "score1"), b = dbl(g, "score2");
        put(g, "status", "Finished", "endTime", now());
        if (a == b) return;
        JsonObject w = UserApi.user(s, str(g, a > b ? "userId1" : "userId2")), l = UserApi.user(s, str(g, a > b ? "userId2" : "userId1"));
        g.addProperty("winUserId", str(w, "userId"));
        w.addProperty("score", dbl(w, "score") + 10);
        l.addProperty("score", Math.max(0, dbl(l, "score") - 5));
    }

    /** TotalScoreEntity of a game and the other games of its bill. */
    static JsonObject totalScore(BackendServer s, JsonObject g) {
        JsonObject u1 = UserApi.brief(s, UserApi.user(s, str(g, "userId1")), null), u2 = UserApi.brief(s, UserApi.user(s, str(g, "userId2")), null);
        List<String> ids = new ArrayList<>();
        int w1 = 0, w2 = 0;
        for (JsonObject x : s.where("games", "billId", str(g, "billId"))) {
            ids.add(str(x, "gameId"));
            w1 += str(g, "userId1").equals(str(x, "winUserId")) ? 1 : 0;
            w2 += str(g, "userId2").equals(str(x, "winUserId")) ? 1 : 0;
        }
        return put(g.deepCopy(), "matchUserList", Arrays.asList(u1, u2), "relationGameIds", ids, "totalScore1", u1.get("score"), "totalScore2", u2.get("score"),
                "winCount1", w1, "winCount2", w2, "tie", "Finished".equals(str(g, "status")) && str(g, "winUserId") == null ? 1 : 0, "singleScores", null);
    }

    /** ClubTableEntity: the game's table with the total and the frame-by-frame scores. */
    static JsonObject gameTable(BackendServer s, JsonObject g) {
        JsonObject t = s.find("tables", "tableId", str(g, "tableId")), c = s.find("clubs", "id", str(g, "clubId"));
        JsonArray single = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("singleScores"))
            single.add(put(e.getAsJsonObject().deepCopy(), "gameId", str(g, "gameId"), "matchId", str(g, "matchId"), "playingMethod", str(g, "playingMethod"),
                    "userId1", str(g, "userId1"), "userId2", str(g, "userId2"), "name1", str(UserApi.user(s, str(g, "userId1")), "nickname"),
                    "name2", str(UserApi.user(s, str(g, "userId2")), "nickname")));
        return obj("clubId", str(c, "id"), "clubName", str(c, "name"), "tableId", str(t, "tableId"), "name", str(t, "tableNumber") + "号台", "number", dbl(t, "tableNumber"),
                "tableStatus", str(g, "billId").equals(str(t, "billId")) ? str(t, "status") : "Idle", "tableType", str(t, "playingMethodType"),
                "tableTypeDesc", str(t, "tableTypeName"), "totalScore", totalScore(s, g), "singleScores", single);
    }

    static JsonObject groupView(BackendServer s, JsonObject g) {
        return put(g.deepCopy(), "matchUsers", map(strs(g, "matchUsers"), id -> UserApi.brief(s, UserApi.user(s, id), null)));
    }

    static JsonObject challenge(BackendServer s, JsonObject c) {
        List<JsonObject> users = new ArrayList<>();
        for (String k : new String[]{"inviteUserId", "invitee"}) if (str(c, k) != null) users.add(UserApi.brief(s, UserApi.user(s, str(c, k)), null));
        String[] desc = {"Inviting", "邀请中", "InvitedFail", "邀请失败", "InvitedSuccess", "已接受", "MatchSuccess", "约战成功", "Cancel", "已取消"};
        return put(c.deepCopy(), "matchUserList", users, "statusDesc", desc[Arrays.asList(desc).indexOf(str(c, "status")) + 1]);
    }
}
