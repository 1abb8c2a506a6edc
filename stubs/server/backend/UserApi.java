/*
 * Registers the sign-in, profile, follow, message, address, balance and app-config routes on
 * BackendServer against its collections and its sms, tokens and upTokens maps, and supplies user
 * views, follow relations and rankings that FightApi also calls.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static backend.BackendServer.*;

/** Part of the stand-in for the app's backend (routes of BackendServer): sign-in, profiles, follows, messages, addresses, balances and the app-config calls. */
final class UserApi {

    private UserApi() {
    }

    static void register(BackendServer s) {
        // ---- sign-in ----
        s.on("POST user/login/sms", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail(1, "请输入正确的手机号");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.sms.put(mobile, code);
            s.sent.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return ok(null, "验证码已发送");
        });
        s.on("POST user/login", r -> {
            JsonObject b = r.body();
            String mobile = str(b, "mobile");
            if (!"MOBILE".equals(str(b, "channel"))) throw fail(1, "第三方登录暂不可用，请使用手机号登录");
            checkCode(s, mobile, str(b, "code"));
            JsonObject u = s.find("users", "mobile", mobile);
            if (u == null) u = s.add("users", obj("userId", s.id(), "mobile", mobile, "score", 1000, "billiardSkillLevel", 1,
                    "billiardSkillLevelDesc", "L1 入门", "bonus", 0, "cash", 0, "kgold", 0, "createDate", now()));
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, str(u, "userId"));
            JsonObject v = put(view(s, u, str(u, "userId")), "token", token);
            // a new account has no nickname yet: the app then asks to complete the profile
            return str(u, "nickname") == null ? err(-101, "请完善个人资料", v) : ok(v, "登录成功");
        });
        s.on("POST user/login/out", r -> {
            if (r.token != null) s.tokens.remove(r.token);
            return ok(null, "已退出登录");
        });
        s.on("POST user/mobile", r -> {
            JsonObject me = r.me();
            String mobile = r.need("encryptedData");
            checkCode(s, mobile, r.need("iv"));
            JsonObject other = s.find("users", "mobile", mobile);
            if (other != null && other != me) throw fail(1, "该手机号已绑定其他账号");
            return ok(put(view(s, put(me, "mobile", mobile), str(me, "userId")), "token", r.token), "绑定成功");
        });
        s.on("POST message/push/getui/user/id", r -> {
            JsonObject me = r.meOrNull();
            if (me != null) me.addProperty("clientId", r.p.get("clientId"));
            return ok(null);
        });

        // ---- profile ----
        s.on("GET user/detail/user", r -> {
            String me = r.meOrNull() == null ? null : r.meId();
            JsonObject u = r.p("userId") != null ? s.get("users", "userId", r.p("userId"), "用户") : r.me();
            return ok(view(s, u, me));
        });
        s.on("POST user/detail/update", r -> {
            JsonObject me = r.me(), b = r.body();
            String nick = str(b, "nickname");
            if (nick != null) {
                if (nick.trim().length() < 2 || nick.length() > 12) throw fail(1, "昵称长度为2-12个字");
                JsonObject other = s.find("users", "nickname", nick);
                if (other != null && other != me) throw fail(1, "该昵称已被使用");
            }
            if (str(b, "gender") != null && !str(b, "gender").matches("Male|Female")) throw fail(1, "性别参数错误");
            for (String k : new String[]{"nickname", "avatar", "gender", "birthday", "provinceId", "cityId", "countyId", "billiardAge",
                    "favoriteBilliardStar", "hobbyDesc", "favoriteBilliardTypeDesc"})
                if (str(b, k) != null) me.addProperty(k, str(b, k));
            if (str(b, "professionId") != null)
                put(me, "professionId", str(b, "professionId"), "profession", str(s.get("professions", "professionId", str(b, "professionId"), "职业"), "name"));
            if (b.has("hobby") && b.get("hobby").isJsonArray()) {
                List<String> liked = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("hobby")) if (dbl(e.getAsJsonObject(), "isLike") == 1) liked.add(str(e.getAsJsonObject(), "name"));
                me.addProperty("hobbyDesc", String.join(",", liked));
            }
            for (String k : new String[]{"province", "city", "county"}) {
                JsonObject c = s.find("cities", "code", str(b, k + "Id"));
                if (c != null) me.addProperty(k + "Desc", str(c, "name"));
            }
            return ok(view(s, me, str(me, "userId")), "保存成功");
        });
        s.on("GET user/detail/intergrity", r -> {
            JsonObject me = r.me();
            String[] keys = {"nickname", "avatar", "gender", "birthday", "cityId", "billiardAge", "favoriteBilliardStar", "professionId", "hobbyDesc", "favoriteBilliardTypeDesc"};
            int n = 0;
            for (String k : keys) if (str(me, k) != null && !str(me, k).isEmpty()) n++;
            return ok((double) n / keys.length);
        });
        s.on("GET club/billiardtype", r -> ok(s.arr("billiardTypes")));
        s.on("GET user/detail/billiard/stars/random", r -> {
            List<JsonObject> l = likes(strs(s.db, "stars"), str(r.me(), "favoriteBilliardStar"));
            Collections.shuffle(l, s.random);
            return ok(l.subList(0, Math.min(9, l.size())));
        });
        s.on("GET user/detail/billiard/stars/favorite", r -> ok(likes(split(str(r.me(), "favoriteBilliardStar")), str(r.me(), "favoriteBilliardStar"))));
        s.on("GET user/detail/hobby", r -> ok(likes(strs(s.db, "hobbies"), str(r.me(), "hobbyDesc"))));
        s.on("GET user/detail/profession", r -> ok(map(s.where("professions", p -> true),
                p -> put(p.deepCopy(), "isUsersProfession", str(p, "professionId").equals(str(r.me(), "professionId")) ? 1 : 0))));
        s.on("GET user/userinfo/by/nickname", r -> {
            // a bare object: an unknown nickname is a bad request (HTTP 400), which the app toasts
            JsonObject u = s.find("users", "nickname", r.need("nickname"));
            if (u == null) throw fail(400, "用户不存在");
            return obj("userId", str(u, "userId"), "nickname", str(u, "nickname"));
        });
        // growth level: the sum of the growth records against the seed's grade steps
        s.on("GET user/detail/grade", r -> {
            int score = 0, grade = 0;
            for (JsonObject g : s.where("growth", "userId", r.p("userId") != null ? r.p("userId") : r.meId())) score += dbl(g, "score");
            JsonArray steps = s.arr("grades");
            while (grade + 1 < steps.size() && score >= steps.get(grade + 1).getAsInt()) grade++;
            return obj("grade", grade + 1, "gradeMinScore", steps.get(grade).getAsInt(),
                    "gradeMaxScore", steps.get(Math.min(grade + 1, steps.size() - 1)).getAsInt(), "scoreCount", score);
        });
        s.on("GET user/medal", r -> s.where("medals", "userId", r.meId()));
        s.on("GET useraccount/growth/records", r -> page(newest(s.where("growth", "userId", r.meId())), r));
        s.on("GET user/detail/billiard/certificate/*", r -> base64Jpeg((r.meId() + r.seg.get(0)).hashCode()));
        s.on("GET user/get/regist/share/content", r -> {
            JsonObject me = r.meOrNull();
            return obj("title", "一起来K8打台球", "contentText", (me == null ? "" : str(me, "nickname") + "邀请你") + "加入K8台球，约球、评级、赢奖金",
                    "contentUrl", s.url() + "customer/h5Template.html?type=DB&id=invite" + (me == null ? "" : "&userId=" + str(me, "userId")),
                    "imgUrl", s.url() + "img/logo.png");
        });
        s.on("GET user/account/third", r -> {
            JsonObject me = r.me();
            boolean ali = is(me, "bindAlipayAccount"), wx = is(me, "bindWechatAccount"), qq = is(me, "bindQQAccount");
            return ok(obj("aliPayApp", ali, "weChat", wx, "qq", qq, "mobile", str(me, "mobile"), "bindAlipayAccount", ali,
                    "bindWechatAccount", wx, "bindQQAccount", qq, "bindSinaAccount", is(me, "bindSinaAccount")));
        });
        s.on("POST user/account/third", r -> {
            r.me();
            throw fail(1, "第三方账号绑定暂不可用");
        });
        s.on("GET user/authinfo/alipay", r -> {
            r.me();
            throw fail(1, "支付宝授权暂不可用");
        });
        s.on("POST user/authentication", r -> {
            JsonObject me = r.me();
            String id = r.need("idNumber").toUpperCase(), name = r.need("realName");
            if (!id.matches("\\d{17}[\\dX]")) throw fail(1, "身份证号码格式错误");
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw fail(1, "请输入真实姓名");
            put(me, "idNumber", id, "realName", name);
            return ok(null, "实名认证成功");
        });
        s.on("GET user/authentication/confirm", r -> ok(r.me().has("realName") ? 1 : 0));

        // ---- shipping addresses ----
        s.on("GET user/shippingaddress", r -> s.where("addresses", "userId", r.meId()));
        s.on("POST user/shippingaddress", r -> {
            String me = r.meId();
            return saveAddress(s, put(address(r.body()), "id", Long.parseLong(s.id()), "userId", me));
        });
        s.on("PUT user/shippingaddress", r -> {
            String me = r.meId();
            JsonObject a = address(r.body()), old = s.get("addresses", "id", str(a, "id"), "收货地址");
            if (!me.equals(str(old, "userId"))) throw fail(1, "收货地址不存在");
            for (String k : a.keySet()) old.add(k, a.get(k));
            return saveAddress(s, put(old, "userId", me));
        });
        s.on("DELETE user/shippingaddress", r -> {
            JsonObject a = s.get("addresses", "id", r.need("id"), "收货地址");
            if (!r.meId().equals(str(a, "userId"))) throw fail(1, "收货地址不存在");
            s.remove("addresses", a);
            return ok(null, "删除成功");
        });

        // ---- follows, friends, search, recommendations ----
        s.on("POST user/relation/focus/get", r -> page(map(newest(s.where("follows", "userId", r.meId())), f -> brief(s, user(s, str(f, "ruserId")), r.meId())), r));
        s.on("POST user/relation/fans/get", r -> page(map(newest(s.where("follows", "ruserId", r.meId())), f -> brief(s, user(s, str(f, "userId")), r.meId())), r));
        s.on("POST user/relation/friends/get", r -> page(map(s.where("follows", f -> r.meId().equals(str(f, "userId")) && relation(s, r.meId(), str(f, "ruserId")) == 3),
                f -> brief(s, user(s, str(f, "ruserId")), r.meId())), r));
        s.on("POST user/relation/get/users/keyword", r -> {
            String key = r.need("keyword"), me = r.meOrNull() == null ? null : r.meId();
            return page(map(s.where("users", u -> str(u, "nickname") != null && str(u, "nickname").contains(key) && !str(u, "userId").equals(me)), u -> brief(s, u, me)), r);
        });
        s.on("POST user/recommend/member", r -> {
            String me = r.meOrNull() == null ? r.p("visitUid") : r.meId(), area = r.p("areaId");
            String[] fav = {null, null, null, null, "黑八", "九球", "斯诺克"};
            int t = Math.min(6, Math.max(0, r.num("type", 0)));
            List<JsonObject> users = s.where("users", u -> str(u, "nickname") != null && !str(u, "userId").equals(me)
                    && (area == null || area.equals(str(u, "cityId"))) && (t != 1 || "Male".equals(str(u, "gender")))
                    && (t != 2 || "Female".equals(str(u, "gender"))) && (t < 4 || String.valueOf(str(u, "favoriteBilliardTypeDesc")).contains(fav[t])));
            if (t == 3) users.sort((a, b) -> (int) (dbl(b, "billiardSkillLevel") - dbl(a, "billiardSkillLevel")));
            return page(map(users, u -> brief(s, u, me)), r);
        });
        s.on("POST user/relation/focus/add", r -> {
            String me = r.meId(), other = str(s.get("users", "userId", r.need("ruserId"), "用户"), "userId");
            if (me.equals(other)) throw fail(1, "不能关注自己");
            if (s.where("follows", "userId", me, "ruserId", other).isEmpty()) {
                s.add("follows", obj("userId", me, "ruserId", other, "createDate", now()));
                message(s, "dynamic", other, "AddFocus", "新的关注", str(user(s, me), "nickname") + "关注了你", me, null);
            }
            return ok(relation(s, me, other), "关注成功");
        });
        s.on("POST user/relation/focus/cancel", r -> {
            String me = r.meId(), other = r.need("ruserId");
            for (JsonObject f : s.where("follows", "userId", me, "ruserId", other)) s.remove("follows", f);
            return ok(relation(s, me, other), "已取消关注");
        });
        s.on("POST message/easemob/save/message/realuser/to/virtualuser", r -> {
            s.add("imMessages", put(r.body().deepCopy(), "senderId", r.meId(), "createDate", now()));
            return ok(null);
        });

        // ---- messages ----
        s.on("GET message/dynamic", r -> page(messages(s, r.meId(), "dynamic"), r));
        s.on("GET message/system/message/list", r -> ok(page(messages(s, r.meId(), "system"), r)));
        for (String k : new String[]{"system", "dynamic"}) {
            s.on("GET message/" + k + "/count/unread", r -> ok(unread(s, r.meId(), k, false)));
            s.on("POST message/" + k + "/count/unread/clear", r -> ok(unread(s, r.meId(), k, true)));
        }
        s.on("DELETE message/system/message", r -> {
            s.remove("messages", myMessage(s, r));
            return ok(null, "删除成功");
        });
        s.on("POST message/system/message/read", r -> {
            myMessage(s, r).addProperty("isRead", 0);
            return ok(null);
        });

        // ---- balances and wallet ----
        for (String k : new String[]{"cash/balance:cash", "kgold/balance:kgold", "kgold/frozen:kgoldFrozen"})
            s.on("GET useraccount/" + k.split(":")[0], r -> ok(money(dbl(r.me(), k.split(":")[1]))));
        s.on("GET useraccount/kgold/will/expire", r -> {
            double sum = 0;
            for (JsonObject x : s.where("accountRecords", "userId", r.meId(), "kind", "kgold"))
                if (dbl(x, "value") > 0 && dbl(x, "validDay") > 0 && dbl(x, "validDay") <= 30) sum += dbl(x, "value");
            return ok(money(sum));
        });
        for (String k : new String[]{"cash", "kgold"})
            s.on("GET useraccount/" + k + "/record", r -> page(newest(s.where("accountRecords", "userId", r.meId(), "kind", k)), r));
        s.on("GET account/wallet", r -> {
            JsonObject me = r.me();
            double cards = 0;
            for (JsonObject c : s.where("cards", "userId", str(me, "userId"))) cards += dbl(c, "balance");
            return ok(obj("vipValidTime", vip(me) ? str(me, "vipValidTime") : null, "cardBalance", money(cards)));
        });

        // ---- app config ----
        s.on("GET appconfig/banner", r -> ok(s.where("banners", b -> str(b, "cityCode") == null || str(b, "cityCode").equals(r.p("cityCode")))));
        s.on("GET appconfig/qiniu/token", r -> {
            r.me();
            String prefix = r.p("prefixId") == null ? "0" : r.p("prefixId");
            // Qiniu's shape "accessKey:sign:urlsafe-base64(put policy)"; the SDK reads scope and deadline
            String policy = GSON.toJson(obj("scope", "snk:up/" + prefix, "deadline", System.currentTimeMillis() / 1000 + 3600));
            // Qiniu's SDK makes the middle part the URL-safe Base64 of an HMAC-SHA1 over the
            // encoded policy, keyed with the secret key; here it is a random UUID, so the token
            // carries no signature and is only recorded in upTokens under its scope path.
            String token = "snk:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            s.upTokens.put(token, "up/" + prefix);
            return ok(obj("token", token, "prefix", obj("x:prefixId", prefix)));
        });
        s.on("POST appconfig/version/app/check/app/update", r -> {
            JsonObject newest = null;
            for (JsonObject v : s.where("releases", v -> dbl(v, "versionCode") > r.num("versionCode", 0))) newest = v;
            return ok(newest, newest == null ? "当前已是最新版本" : "发现新版本");
        });
        s.on("POST appconfig/version/app/android/patch", r -> {
            JsonObject newest = null;
            for (JsonObject v : s.where("patches", v -> dbl(v, "versionCode") == r.num("versionCode", 0) && dbl(v, "patchCode") > r.num("patchCode", 0)))
                newest = v;
            return ok(newest);
        });
        s.on("POST appconfig/app/error", r -> {
            s.add("errors", obj("url", r.p.get("url"), "method", r.p.get("method"), "className", r.p.get("className"),
                    "deviceModel", r.p.get("deviceModel"), "message", r.p.get("message"), "createDate", now()));
            System.out.println("[backend] app error report: " + r.p.get("method") + " " + r.p.get("url") + " " + String.valueOf(r.p.get("message")).split("\n")[0]);
            return ok(null);
        });
        s.on("POST appconfig/app/feedback", r -> {
            String me = r.meId();
            if (r.p("content") == null && r.p("type") == null) throw fail(1, "请填写反馈内容");
            s.add("feedback", obj("userId", me, "objType", r.need("objType"), "objId", r.p("objId"), "type", r.p("type"),
                    "content", r.p("content"), "clientType", r.p("clientType"), "version", r.p("version"), "createDate", now()));
            return ok(s.arr("feedback").size(), "感谢您的反馈");
        });
    }

    // ---- views and rules ----

    static JsonObject user(BackendServer s, String id) {
        return s.find("users", "userId", id);
    }

    static boolean is(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static boolean vip(JsonObject u) {
        return str(u, "vipValidTime") != null && time(str(u, "vipValidTime") + " 23:59:59") > System.currentTimeMillis();
    }

    static List<String> split(String v) {
        List<String> l = new ArrayList<>();
        if (v != null) for (String x : v.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** Newest first, by createDate (or create_date); records without a date keep reverse insertion order. */
    static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        l.sort((a, b) -> String.valueOf(date(b)).compareTo(String.valueOf(date(a))));
        return l;
    }

    static String date(JsonObject o) {
        return str(o, o.has("createDate") ? "createDate" : "create_date");
    }

    /** BilliardStarAndHobbyEntity rows: each name, liked if the comma list has it. */
    static List<JsonObject> likes(List<String> names, String liked) {
        return map(names, n -> obj("name", n, "isLike", split(liked).contains(n) ? 1 : 0));
    }

    static void checkCode(BackendServer s, String mobile, String code) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail(1, "请输入正确的手机号");
        if (code == null || !code.equals(s.sms.get(mobile))) throw fail(1, "验证码错误或已失效");
        s.sms.remove(mobile);
    }

    /** 0 none, 1 they follow me, 2 I follow them, 3 both. */
    static int relation(BackendServer s, String me, String other) {
        if (me == null) return 0;
        return (s.where("follows", "userId", me, "ruserId", other).isEmpty() ? 0 : 2) + (s.where("follows", "userId", other, "ruserId", me).isEmpty() ? 0 : 1);
    }

    /** Users in ranking order: by skill level then rating score (Level), or by rating score. */
    static List<JsonObject> ranked(BackendServer s, String type) {
        List<JsonObject> l = s.where("users", u -> str(u, "nickname") != null);
        l.sort((a, b) -> {
            double d = "Level".equals(type) ? dbl(b, "billiardSkillLevel") - dbl(a, "billiardSkillLevel") : 0;
            return d != 0 ? (int) Math.signum(d) : (int) Math.signum(dbl(b, "score") - dbl(a, "score"));
        });
        return l;
    }

    static int rank(BackendServer s, String uid, String type) {
        List<JsonObject> l = ranked(s, type);
        for (int i = 0; i < l.size(); i++) if (uid.equals(str(l.get(i), "userId"))) return i + 1;
        return 0;
    }

    /** One user as the list entities read it (MatchUserEntity, UserInfoEntity, ClubTableUserEntity...). */
    static JsonObject brief(BackendServer s, JsonObject u, String me) {
        String id = str(u, "userId");
        int win = 0, lose = 0, tie = 0;
        for (JsonObject g : FightApi.myGames(s, id)) {
            if (!"Finished".equals(str(g, "status"))) continue;
            if (id.equals(str(g, "winUserId"))) win++;
            else if (str(g, "winUserId") == null) tie++;
            else lose++;
        }
        int all = win + lose + tie;
        double pct = all == 0 ? 0 : Math.round(1000.0 * win / all) / 1000.0;
        String level = String.valueOf((int) dbl(u, "billiardSkillLevel"));
        JsonObject v = obj("userId", id, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "gender", str(u, "gender"),
                "isVip", vip(u) ? 1 : 0, "address", str(s.find("cities", "code", str(u, "cityId")), "name"),
                "billiardSkillLevel", (int) dbl(u, "billiardSkillLevel"), "billiardLevel", level,
                "billiardSkillLevelDesc", str(u, "billiardSkillLevelDesc"), "billiardLevelImgUrl", s.url() + "img/level/" + level + ".png",
                "billiardTypeId", dbl(u, "billiardTypeId"), "grade", dbl(u, "billiardSkillLevel"), "score", dbl(u, "score"),
                "totalScore", dbl(u, "score"), "billiardIntegral", String.valueOf((int) dbl(u, "score")),
                "winCount", win, "loseCount", lose, "tieCount", tie, "allCount", all, "winPercent", pct, "winRatio", String.valueOf(pct));
        if (me != null) v.addProperty("relation", relation(s, me, id));
        return v;
    }

    /** UserEntity: the stored profile without private fields, with relation, VIP and recent clubs. */
    static JsonObject view(BackendServer s, JsonObject u, String me) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"idNumber", "realName", "clientId", "bonus", "cash", "kgold", "kgoldFrozen", "prevRanking"}) v.remove(k);
        String id = str(u, "userId"), b = str(u, "birthday");
        put(v, "isVip", vip(u) ? 1 : 0, "relation", relation(s, me, id));
        if (b != null && b.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            String[] n = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            int[] cut = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            int m = Integer.parseInt(b.substring(5, 7)), d = Integer.parseInt(b.substring(8, 10));
            v.addProperty("constellation", n[d < cut[m - 1] ? m - 1 : m]);
        }
        JsonArray clubs = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject bill : newest(s.where("bills", x -> strs(x, "userIds").contains(id))))
            if (!seen.contains(str(bill, "clubId")) && seen.add(str(bill, "clubId")) && seen.size() <= 3)
                clubs.add(obj("id", str(bill, "clubId"), "name", str(s.find("clubs", "id", str(bill, "clubId")), "name")));
        v.add("recentlyClubs", clubs);
        return v;
    }

    static void message(BackendServer s, String kind, String to, String type, String title, String content, String from, String obj) {
        s.add("messages", obj("id", s.id(), "kind", kind, "userId", to, "type", type, "title", title, "content", content,
                "createDate", now(), "isRead", 1, "sendAuthor", "K8台球", "sourceUserId", from, "obj", obj));
    }

    static List<JsonObject> messages(BackendServer s, String me, String kind) {
        return map(newest(s.where("messages", "userId", me, "kind", kind)), m -> {
            JsonObject u = user(s, str(m, "sourceUserId"));
            return put(m.deepCopy(), "sourceNickname", str(u, "nickname"), "sourceNickName", str(u, "nickname"), "sourceUserAvatar", str(u, "avatar"));
        });
    }

    /** Unread messages not yet counted off; clear marks them counted (dynamic ones also read). */
    static int unread(BackendServer s, String me, String kind, boolean clear) {
        int n = 0;
        for (JsonObject m : s.where("messages", "userId", me, "kind", kind)) {
            if (dbl(m, "isRead") == 1 && !m.has("counted")) n++;
            if (clear) m.addProperty("counted", true);
            if (clear && "dynamic".equals(kind)) m.addProperty("isRead", 0);
        }
        return clear ? 0 : n;
    }

    static JsonObject myMessage(BackendServer s, BackendServer.Req r) {
        JsonObject m = s.get("messages", "id", r.need("messageId"), "消息");
        if (!r.meId().equals(str(m, "userId"))) throw fail(1, "消息不存在");
        return m;
    }

    static JsonObject address(JsonObject b) {
        for (String k : new String[]{"name", "phone", "address"})
            if (str(b, k) == null || str(b, k).trim().isEmpty()) throw fail(1, "请填写完整的收货地址");
        if (!str(b, "phone").matches("1\\d{10}")) throw fail(1, "请输入正确的手机号");
        return b.deepCopy();
    }

    static JsonObject saveAddress(BackendServer s, JsonObject a) {
        String uid = str(a, "userId");
        boolean def = is(a, "isDefalse") || s.where("addresses", o -> uid.equals(str(o, "userId")) && o != a).isEmpty();
        if (def) for (JsonObject o : s.where("addresses", "userId", uid)) o.addProperty("isDefalse", false);
        a.addProperty("isDefalse", def);
        if (!s.arr("addresses").contains(a)) s.add("addresses", a);
        return a;
    }
}
