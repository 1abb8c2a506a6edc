package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

/** Clubs, tables and bills, orders and payments, products and the rated K8 matches. */
final class ClubApi {

    private ClubApi() {
    }

    static void register(BackendServer s) {
        // ---- clubs ----
        s.on("GET club/list", r -> {
            String type = r.p("type"), key = r.p("keyword"), city = r.p("cityId") == null ? "3101" : r.p("cityId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("clubs", "cityId", city))
                if (("Sport".equals(type) ? "Sport".equals(str(c, "type")) : !"Recommend".equals(type) || "1".equals(str(c, "recommend")))
                        && (key == null || str(c, "name").contains(key) || str(c, "address").contains(key)))
                    l.add(club(s, c, r));
            if (r.p("lat") != null) {
                l.sort(Comparator.comparingDouble(c -> dbl(c, "distance")));
                if (!l.isEmpty()) tag(l.get(0), "Nearest", "离我最近");
            }
            return ok(page(l, r));
        });
        // one shape for club/detail: the bare club (ClubEntity and ClubNewEntity fields)
        s.on("GET club/detail", r -> club(s, s.get("clubs", "id", r.need("clubId"), "球馆"), r));
        s.on("GET club/picture", r -> {
            JsonObject c = s.get("clubs", "id", r.need("clubId"), "球馆");
            JsonArray a = new JsonArray();
            for (String u : strs(c, "pictures")) a.add(obj("id", str(c, "id") + "-" + a.size(), "clubId", str(c, "id"), "imgUrl", u, "orderIndex", a.size()));
            return ok(a);
        });
        s.on("GET club/discount", r -> ok(s.get("clubs", "id", r.need("clubId"), "球馆").get("discounts")));
        s.on("GET club/service", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.get("clubs", "id", r.need("clubId"), "球馆").getAsJsonArray("services"))
                if (!"0".equals(str(e.getAsJsonObject(), "open")))
                    a.add(obj("img", str(e.getAsJsonObject(), "icon"), "name", str(e.getAsJsonObject(), "name")));
            return a;
        });
        s.on("GET club/facility", r -> s.get("clubs", "id", r.need("clubId"), "球馆").get("facilities"));
        s.on("GET club/comment", r -> {
            s.get("clubs", "id", r.need("clubId"), "球馆");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("comments", "clubId", r.p("clubId"))) {
                JsonObject u = UserApi.user(s, str(c, "userId")), v = c.deepCopy();
                v.addProperty("avatar", str(u, "avatar"));
                v.addProperty("nickname", str(u, "nickname"));
                v.addProperty("createDateDesc", ago(str(c, "createDate")));
                l.add(0, v);
            }
            return page(l, r);
        });
        s.on("POST club/comment", r -> {
            String me = r.meId(), content = r.need("content");
            JsonObject c = s.get("clubs", "id", r.need("clubId"), "球馆");
            double star = Double.parseDouble(r.need("starLevel"));
            if (content.trim().isEmpty() || star <= 0 || star > 5) throw fail(1, "请填写评分和评论内容");
            s.add("comments", obj("id", s.id(), "clubId", str(c, "id"), "userId", me, "content", content, "starLevel", star, "createDate", now()));
            for (JsonObject u : s.where("users", u -> content.contains("@" + str(u, "nickname"))))
                UserApi.message(s, "dynamic", str(u, "userId"), "ClubCommentAt", "球馆评论", "在" + str(c, "name") + "的评论中@了你：" + content, me, GSON.toJson(club(s, c, r)));
            return ok(s.where("comments", "clubId", str(c, "id")).size(), "评论成功");
        });
        s.on("GET club/collection/user/iscollected", r -> ok(s.where("collections", "userId", r.meId(), "clubId", r.need("clubId")).isEmpty() ? 0 : 1));
        s.on("POST club/collection/user", r -> {
            String me = r.meId(), id = str(s.get("clubs", "id", r.need("clubId"), "球馆"), "id");
            if (s.where("collections", "userId", me, "clubId", id).isEmpty()) s.add("collections", obj("userId", me, "clubId", id, "createDate", now()));
            return ok(null, "收藏成功");
        });
        s.on("PUT club/collection/user", r -> {
            for (JsonObject c : s.where("collections", "userId", r.meId(), "clubId", r.need("clubId"))) s.remove("collections", c);
            return ok(null, "已取消收藏");
        });

        // ---- products, coupons, cards ----
        s.on("GET account/product/virtual/list", r -> ok(s.arr("products")));
        s.on("GET account/product/virtual", r -> ok(s.get("products", "type", r.need("type"), "商品")));
        s.on("GET account/product/favourable", r -> ok(s.get("products", "productId", r.need("pid"), "商品").get("favourables")));
        s.on("POST order/create/product/virtual", r -> {
            String me = r.meId();
            JsonObject p = s.get("products", "productId", r.need("pid"), "商品");
            int n = r.num("buyCount", 1);
            if (n < 1) throw fail(1, "购买数量至少为1");
            JsonObject c = s.find("clubs", "id", r.p("clubId"));
            JsonObject o = order(s, me, str(p, "type"), "WaitPay", str(p, "productName"), c, dbl(p, "price") * n);
            o.addProperty("productName", str(p, "productName"));
            o.addProperty("productId", str(p, "productId"));
            o.addProperty("buyCount", n);
            o.addProperty("price", dbl(p, "price"));
            o.addProperty("cover", str(p, "cover"));
            return ok(orderView(s, o));
        });
        s.on("GET account/coupon/list", r -> {
            String club = r.p("clubId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("coupons", "userId", r.meId()))
                if (club == null || str(c, "clubId") == null || club.equals(str(c, "clubId"))) {
                    JsonObject v = c.deepCopy();
                    v.addProperty("clubName", c.has("clubId") ? str(s.find("clubs", "id", str(c, "clubId")), "name") : "全部球馆");
                    l.add(v);
                }
            return ok(page(l, r));
        });
        s.on("GET account/card/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("cards", "userId", r.meId())) {
                JsonObject v = c.deepCopy();
                v.addProperty("clubName", str(s.find("clubs", "id", str(c, "clubId")), "name"));
                l.add(v);
            }
            return ok(page(l, r));
        });
        s.on("GET useraccount/card/exclusivecard/consume/record", r -> {
            JsonObject card = s.get("cards", "cardNo", r.need("cardNo"), "专属卡");
            if (!r.meId().equals(str(card, "userId"))) throw fail(1, "专属卡不存在");
            return page(s.where("cardRecords", "cardNo", str(card, "cardNo")), r);
        });

        // ---- orders and payments ----
        s.on("GET order/list", r -> {
            String st = r.p("status"), me = r.meId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "userId", me))
                if (st == null || st.equals(str(o, "orderStatus")) || "WaitPay".equals(st) && "Init".equals(str(o, "orderStatus")))
                    l.add(0, orderView(s, o));
            return ok(page(l, r));
        });
        s.on("GET order/detail", r -> ok(orderView(s, myOrder(s, r, r.need("orderNo")))));
        s.on("POST order/cancel/*", r -> {
            JsonObject o = myOrder(s, r, r.seg.get(0));
            if (!"Init".equals(str(o, "orderStatus")) && !"WaitPay".equals(str(o, "orderStatus"))) throw fail(1, "订单当前状态不能取消");
            for (JsonObject c : s.where("coupons", "usedOrderNo", str(o, "orderNo"))) {
                c.addProperty("status", "WaitUsed");
                c.remove("usedOrderNo");
            }
            o.addProperty("orderStatus", "Cancel");
            o.addProperty("cancelTime", now());
            return ok(null, "订单已取消");
        });
        s.on("POST order/*/favourable/modify", r -> {
            JsonObject o = myOrder(s, r, r.seg.get(0));
            if (!"Init".equals(str(o, "orderStatus"))) throw fail(1, "订单已确认，不能修改优惠");
            applyFavourable(s, o, r.json, false);
            return ok(orderView(s, o));
        });
        s.on("POST order/*/favourable/confirm", r -> {
            JsonObject o = myOrder(s, r, r.seg.get(0));
            if ("Init".equals(str(o, "orderStatus"))) {
                applyFavourable(s, o, r.json, true);
                o.addProperty("orderStatus", dbl(orderView(s, o), "payableAmount") <= 0 ? "Payed" : "WaitPay");
            } else if (!"WaitPay".equals(str(o, "orderStatus"))) throw fail(1, "订单当前状态不能支付");
            return ok(orderView(s, o));
        });
        s.on("POST order/pay/online", r -> {
            JsonObject o = myOrder(s, r, r.need("orderNo"));
            String ch = r.need("payChannel"), no = "PAY" + s.id();
            if (!"WaitPay".equals(str(o, "orderStatus"))) throw fail(1, "Init".equals(str(o, "orderStatus")) ? "请先确认订单" : "订单无需支付");
            double amount = dbl(orderView(s, o), "payableAmount");
            // the payment request is recorded; nothing here ever completes it, so the order stays unpaid
            s.add("payments", obj("payNo", no, "orderNo", str(o, "orderNo"), "payChannel", ch, "amount", amount, "status", "WaitPay", "createDate", now()));
            if (ch.startsWith("AliPay")) return ok(obj("orderInfo", "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + str(o, "orderName")));
            if (!ch.startsWith("WeChat")) throw fail(1, "不支持的支付方式");
            return ok(obj("appid", "snk-standin", "partnerid", "1000", "prepayid", no, "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(s.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", no));
        });
        s.on("GET order/pay/status", r -> {
            JsonObject o = myOrder(s, r, r.need("orderNo"));
            if (!"Payed".equals(str(o, "orderStatus"))) throw fail(1, "订单尚未支付");
            return ok(orderView(s, o), "支付成功");
        });
        s.on("POST order/create", r -> {
            String me = r.meId();
            JsonObject t = s.get("orderTokens", "token", r.need("token"), "订单二维码");
            if (str(t, "orderNo") != null) throw fail(1, "该二维码订单已被使用");
            JsonObject c = s.find("clubs", "id", str(t, "clubId"));
            double sum = 0;
            for (JsonElement e : t.getAsJsonArray("clubProducts"))
                sum += dbl(e.getAsJsonObject(), "price") * dbl(e.getAsJsonObject(), "count");
            JsonObject o = order(s, me, "ClubProduct", "WaitPay", str(c, "name") + "商品", c, sum);
            o.add("clubProducts", t.get("clubProducts"));
            t.addProperty("orderNo", str(o, "orderNo"));
            return ok(orderView(s, o));
        });
        s.on("POST order/club/product/create", r -> {
            String me = r.meId();
            JsonObject b = r.body(), c = s.get("clubs", "id", str(b, "clubId"), "球馆");
            double sum = 0;
            JsonArray items = b.has("clubProducts") && b.get("clubProducts").isJsonArray() ? b.getAsJsonArray("clubProducts") : new JsonArray();
            for (JsonElement e : items) sum += dbl(e.getAsJsonObject(), "price") * dbl(e.getAsJsonObject(), "count");
            if (items.size() == 0 || sum <= 0) throw fail(1, "请选择商品");
            JsonObject o = order(s, me, "ClubProduct", "WaitPay", str(c, "name") + "商品", c, sum);
            o.add("clubProducts", items);
            return ok(str(o, "orderNo"), "下单成功");
        });
        s.on("GET order/product/logistics", r -> {
            JsonObject o = myOrder(s, r, r.need("orderNo"));
            if (!o.has("logistics")) throw fail(1, "暂无物流信息");
            return o.get("logistics");
        });

        // ---- QR codes and tables ----
        s.on("GET appconfig/qrcode/analysis", r -> {
            String code = r.need("qrcode");
            List<JsonObject> qs = s.where("qrcodes", c -> code.endsWith(str(c, "qrcode")));
            if (qs.isEmpty()) throw fail(1, "无法识别的二维码");
            JsonObject q = qs.get(0);
            String type = str(q, "type");
            if ("Table".equals(type)) return ok(obj("type", type, "param", obj("tableId", str(q, "tableId"))));
            if ("CreateOrder".equals(type)) return ok(obj("type", type, "param", obj("token", str(q, "token"))));
            JsonObject t = table(s, str(q, "tableId")), b = s.find("bills", "billId", str(t, "billId"));
            if (b == null || !strs(b, "userIds").contains(r.meId()))
                throw new Fail(1, "该球台没有您正在计费的台位", obj("type", type, "param", new JsonObject()));
            return ok(obj("type", type, "param", obj("token", str(b, "billId"))));
        });
        s.on("POST club/table/status", r -> ok(tableStatus(s, table(s, r.need("tableId")), r.meOrNull())));
        s.on("POST club/table/open", r -> {
            JsonObject me = r.me(), t = table(s, r.need("tableId"));
            String uid = str(me, "userId"), st = str(t, "status");
            JsonObject b = s.find("bills", "billId", str(t, "billId"));
            if ("Idle".equals(st)) {
                for (JsonObject o : s.where("bills", o -> strs(o, "userIds").contains(uid) && isOpen(o)))
                    throw fail(-1003, "您在" + str(s.find("clubs", "id", str(o, "clubId")), "name") + "还有未结束的球台");
                List<String> ids = strs(t, "priceIds");
                String priceId = r.p("priceId") != null ? r.p("priceId") : ids.isEmpty() ? null : ids.get(0);
                if (priceId == null || !ids.contains(priceId)) throw fail(-1008, "请选择计费方式");
                boolean k8 = !"Normal".equals(str(t, "playingMethodType"));
                b = s.add("bills", obj("billId", s.id(), "tableId", str(t, "tableId"), "clubId", str(t, "clubId"), "priceId", priceId,
                        "userIds", list(uid), "status", k8 ? "WaitMorePlayer" : "Using", "beginTime", now(), "playingMethodType", str(t, "playingMethodType")));
                t.addProperty("status", str(b, "status"));
                t.addProperty("billId", str(b, "billId"));
            } else if (b == null || !strs(b, "userIds").contains(uid) && !"WaitMorePlayer".equals(st)) {
                throw fail(-1000, "该球台正在使用中");
            }
            JsonObject v = tableStatus(s, t, me);
            // another player opening a waiting rated table is asked to confirm joining it
            if ("WaitMorePlayer".equals(st) && !strs(b, "userIds").contains(uid)) v.addProperty("status", "WaitPlayerConfirm");
            return ok(v);
        });
        s.on("POST club/table/open/confirm", r -> {
            String uid = r.meId();
            JsonObject t = table(s, r.need("tableId")), b = s.find("bills", "billId", str(t, "billId"));
            if (b == null || !"WaitMorePlayer".equals(str(b, "status"))) throw fail(-1004, "对方已取消开台");
            if (strs(b, "userIds").contains(uid)) throw fail(1, "请等待其他玩家加入");
            b.getAsJsonArray("userIds").add(uid);
            b.addProperty("status", "Using");
            b.addProperty("beginTime", now());
            t.addProperty("status", "Using");
            JsonObject p = s.find("prices", "priceId", str(b, "priceId"));
            List<String> ids = strs(b, "userIds");
            s.add("games", obj("gameId", s.id(), "billId", str(b, "billId"), "tableId", str(t, "tableId"), "clubId", str(t, "clubId"),
                    "matchId", str(p, "matchId"), "matchName", str(p, "matchName"), "playingMethod", str(p, "playingMethod"),
                    "userId1", ids.get(0), "userId2", ids.get(1), "score1", 0, "score2", 0, "status", "Underway", "beginTime", now(), "singleScores", new JsonArray()));
            return ok(tableStatus(s, t, r.me()), "开台成功");
        });
        s.on("POST club/table/cancel", r -> {
            String uid = r.meId();
            JsonObject t = table(s, r.need("tableId")), b = s.find("bills", "billId", str(t, "billId"));
            if (b == null || !"WaitMorePlayer".equals(str(b, "status")) || !uid.equals(strs(b, "userIds").get(0)))
                throw fail(1, "当前不能取消开台");
            b.addProperty("status", "Cancel");
            t.addProperty("status", "Idle");
            t.remove("billId");
            return ok(null, "已取消开台");
        });
        s.on("GET club/table/close/tip", r -> {
            JsonObject t = table(s, r.need("tableId")), b = s.find("bills", "billId", str(t, "billId"));
            if (b == null) throw fail(1, "球台未开台");
            JsonObject p = s.find("prices", "priceId", str(b, "priceId"));
            return ok("结束比赛后将按<font color='#ff6500'>￥" + money(billAmount(s, b)) + "</font>（" + str(p, "name") + "）结算，"
                    + (strs(b, "userIds").size() > 1 ? "由败方支付，平局双方各付一半。" : "由您支付。") + "确定结束吗？");
        });
        s.on("POST club/table/close", r -> {
            String uid = r.meId();
            JsonObject b = s.get("bills", "billId", r.need("billId"), "账单");
            if (!strs(b, "userIds").contains(uid)) throw fail(1, "账单不存在");
            if (!isOpen(b)) throw new Fail(-1015, "球台已结束计费", closeView(s, b, uid));
            if ("WaitMorePlayer".equals(str(b, "status"))) throw fail(1, "对手尚未加入，请取消开台");
            closeBill(s, b);
            return ok(closeView(s, b, uid), "已结束计费");
        });
        s.on("GET club/table/bill/playing", r -> {
            String uid = r.meId();
            JsonObject b = s.get("bills", "billId", r.need("billId"), "账单"), t = table(s, str(b, "tableId"));
            if (!strs(b, "userIds").contains(uid)) throw fail(1, "账单不存在");
            JsonObject data = tableData(s, t, b);
            return ok(obj("prices", data, "players", data.get("players"), "amount", money(billAmount(s, b)),
                    "timeSec", (System.currentTimeMillis() - time(str(b, "beginTime"))) / 1000));
        });
        s.on("GET club/player/playing", r -> {
            String uid = r.meId();
            for (JsonObject b : s.where("bills", o -> strs(o, "userIds").contains(uid) && isOpen(o)))
                return ok(tableData(s, table(s, str(b, "tableId")), b));
            for (JsonObject o : s.where("orders", "userId", uid))
                if (o.has("billId") && ("Init".equals(str(o, "orderStatus")) || "WaitPay".equals(str(o, "orderStatus"))))
                    throw new Fail(-1010, "你有未支付的订单", prim(str(o, "orderNo")));
            throw fail(1, "当前没有进行中的球台");
        });
        s.on("GET club/player/bill", r -> {
            String uid = r.meId();
            JsonObject b = s.get("bills", "billId", r.need("billId"), "账单");
            if (!strs(b, "userIds").contains(uid)) throw fail(1, "账单不存在");
            JsonObject v = closeView(s, b, uid), o = s.find("orders", "orderNo", str(v, "orderNo"));
            v.addProperty("billStatus", isOpen(b) ? "NotBill" : o == null || "Payed".equals(str(o, "orderStatus")) ? "BillComplete" : "AllotComplete");
            return ok(v);
        });
        s.on("GET appconfig/app/systemtime", r -> ok(now()));

        FightApi.register(s);
    }

    // ---- views and rules ----

    static List<String> list(String... v) {
        List<String> l = new ArrayList<>();
        for (String x : v) l.add(x);
        return l;
    }

    static void tag(JsonObject club, String type, String desc) {
        if (!club.has("tags")) club.add("tags", new JsonArray());
        club.getAsJsonArray("tags").add(obj("type", type, "desc", desc));
    }

    /** A club as both ClubNewEntity (list, new detail) and ClubEntity (old detail, search) read it. */
    static JsonObject club(BackendServer s, JsonObject c, BackendServer.Req r) {
        JsonObject v = c.deepCopy();
        String id = str(c, "id");
        v.addProperty("star", str(c, "level"));
        v.addProperty("logoUrl", str(c, "pic"));
        v.addProperty("list_price", str(c, "price"));
        v.addProperty("priceDesc", "￥" + str(c, "price") + "/小时");
        v.addProperty("businessHours", str(c, "openTime") + "-" + str(c, "closeTime"));
        v.addProperty("cityDesc", str(s.find("cities", "code", str(c, "cityId")), "name"));
        v.addProperty("tableTotalCount", s.where("tables", "clubId", id).size());
        v.addProperty("isSupportMatchRating", "Sport".equals(str(c, "type")) ? 1 : 0);
        v.addProperty("isSupportExclusive", s.where("cards", "clubId", id).isEmpty() ? 0 : 1);
        JsonArray pics = new JsonArray();
        for (String u : strs(c, "pictures")) pics.add(obj("clubId", id, "imgUrl", u));
        v.add("clubPictures", pics);
        if (r.p("lat") != null && r.p("lng") != null) {
            double la1 = Math.toRadians(Double.parseDouble(r.p("lat"))), la2 = Math.toRadians(dbl(c, "lat"));
            double dl = Math.toRadians(dbl(c, "lng") - Double.parseDouble(r.p("lng")));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
            v.addProperty("distance", Math.round(km * 10) / 10.0);
        }
        JsonObject me = r.meOrNull();
        List<JsonObject> mine = me == null ? new ArrayList<>() : s.where("bills", b -> strs(b, "userIds").contains(str(me, "userId")));
        if (!mine.isEmpty() && id.equals(str(mine.get(mine.size() - 1), "clubId"))) tag(v, "LastTime", "上次去过");
        return v;
    }

    static JsonObject table(BackendServer s, String tableId) {
        String id = tableId == null ? null : tableId.replaceFirst("\\.0$", "");
        JsonObject t = s.get("tables", "tableId", id, "球台");
        JsonObject b = s.find("bills", "billId", str(t, "billId"));
        // a rated table nobody joins within 90 seconds is released
        if (b != null && "WaitMorePlayer".equals(str(b, "status")) && System.currentTimeMillis() - time(str(b, "beginTime")) > 90000) {
            b.addProperty("status", "Cancel");
            t.addProperty("status", "Idle");
            t.remove("billId");
        }
        return t;
    }

    static boolean isOpen(JsonObject bill) {
        return "Using".equals(str(bill, "status")) || "WaitMorePlayer".equals(str(bill, "status"));
    }

    static JsonObject tableStatus(BackendServer s, JsonObject t, JsonObject me) {
        JsonObject b = s.find("bills", "billId", str(t, "billId"));
        JsonObject p = s.find("prices", "priceId", b != null ? str(b, "priceId") : strs(t, "priceIds").get(0));
        return obj("status", str(t, "status"), "number", str(t, "tableNumber"), "typeDesc", str(t, "tableTypeName"),
                "title", str(p, "name"), "data", tableData(s, t, b));
    }

    /** TableData: the table, its price plans, the running bill and its players. */
    static JsonObject tableData(BackendServer s, JsonObject t, JsonObject b) {
        JsonArray prices = new JsonArray(), players = new JsonArray();
        for (String id : strs(t, "priceIds")) prices.add(s.find("prices", "priceId", id));
        JsonObject p = s.find("prices", "priceId", b != null ? str(b, "priceId") : strs(t, "priceIds").get(0));
        List<String> ids = b == null ? new ArrayList<>() : strs(b, "userIds");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject u = UserApi.brief(s, UserApi.user(s, ids.get(i)), null);
            u.addProperty("group", i == 0 ? "OrangeGroup" : "BlueGroup");
            players.add(u);
        }
        long sec = b == null ? 0 : (System.currentTimeMillis() - time(str(b, "beginTime"))) / 1000;
        return obj("playingMethod", str(p, "playingMethod"), "playingMethodType", str(t, "playingMethodType"),
                "clubName", str(s.find("clubs", "id", str(t, "clubId")), "name"), "tableTypeName", str(t, "tableTypeName"),
                "tableNumber", str(t, "tableNumber"), "priceList", prices, "billId", b == null ? null : str(b, "billId"),
                "time", b != null && "WaitMorePlayer".equals(str(b, "status")) ? Math.max(0, 60 - sec) : sec,
                "rules", p == null ? null : p.get("rules"), "players", players);
    }

    /** Running cost of a bill: per started minute at the hourly rate, or the fixed price of a rated game. */
    static double billAmount(BackendServer s, JsonObject b) {
        JsonObject p = s.find("prices", "priceId", str(b, "priceId"));
        if (!"小时".equals(str(p, "priceUnit"))) return dbl(p, "amount");
        long end = b.has("endTime") ? time(str(b, "endTime")) : System.currentTimeMillis();
        long min = Math.max(1, (end - time(str(b, "beginTime")) + 59999) / 60000);
        return money(dbl(p, "amount") * min / 60);
    }

    /** Ends a bill: finishes its games, decides who pays, and raises the table orders. */
    static void closeBill(BackendServer s, JsonObject b) {
        double amount = billAmount(s, b);
        b.addProperty("status", "Closed");
        b.addProperty("endTime", now());
        b.addProperty("amount", amount);
        JsonObject t = table(s, str(b, "tableId")), c = s.find("clubs", "id", str(b, "clubId")), p = s.find("prices", "priceId", str(b, "priceId"));
        t.addProperty("status", "Idle");
        t.remove("billId");
        List<String> ids = strs(b, "userIds");
        List<String> payers = ids.subList(0, 1);
        String allot = "PlayerAvg";
        if (ids.size() > 1) {
            int w1 = 0, w2 = 0;
            for (JsonObject g : s.where("games", "billId", str(b, "billId"))) {
                FightApi.finish(s, g);
                if (ids.get(0).equals(str(g, "winUserId"))) w1++;
                else if (ids.get(1).equals(str(g, "winUserId"))) w2++;
            }
            payers = w1 == w2 ? ids : list(ids.get(w1 > w2 ? 1 : 0));
            allot = w1 == w2 ? "PlayerAvg" : w1 > w2 ? "OrangeGroupFull" : "BlueGroupFull";
        }
        b.addProperty("allotType", allot);
        String type = "Normal".equals(str(b, "playingMethodType")) ? "NormalBuy" : "Gamble".equals(str(p, "playingMethod")) ? "K8GambleBuy" : "K8JobBuy";
        for (String uid : payers) {
            JsonObject o = order(s, uid, type, "Init", str(c, "name") + str(t, "tableNumber") + "号台", c, amount / payers.size());
            o.addProperty("billId", str(b, "billId"));
            o.addProperty("tableAmount", money(amount / payers.size()));
            o.addProperty("drinkAmount", 0);
            o.addProperty("priceDesc", str(p, "name"));
            o.addProperty("playingMethod", str(p, "playingMethod"));
            o.addProperty("beginTime", str(b, "beginTime"));
            o.addProperty("endTime", str(b, "endTime"));
            o.addProperty("durationDesc", (time(str(b, "endTime")) - time(str(b, "beginTime")) + 59999) / 60000 + "分钟");
            o.add("favourable", new JsonArray());
            o.getAsJsonArray("favourable").add(obj("type", "Coupon", "typeDesc", "优惠券", "refId", "", "usedAmount", "0", "usedAmountDesc", "未使用", "description", "选择优惠券"));
        }
    }

    static JsonObject closeView(BackendServer s, JsonObject b, String uid) {
        JsonObject o = null;
        for (JsonObject x : s.where("orders", "billId", str(b, "billId"))) if (uid.equals(str(x, "userId"))) o = x;
        return obj("billId", str(b, "billId"), "orderNo", o == null ? null : str(o, "orderNo"),
                "amount", o == null ? 0 : dbl(o, "totalAmount"), "allotType", str(b, "allotType"));
    }

    static JsonObject order(BackendServer s, String uid, String type, String status, String name, JsonObject club, double amount) {
        return s.add("orders", obj("orderNo", "SN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.id(), "userId", uid,
                "orderType", type, "orderStatus", status, "orderName", name, "createDate", now(), "totalAmount", money(amount),
                "clubId", str(club, "id"), "clubName", str(club, "name"), "cover", str(club, "pic"), "favourable", new JsonArray(), "balances", new JsonArray()));
    }

    static JsonObject myOrder(BackendServer s, BackendServer.Req r, String orderNo) {
        JsonObject o = s.get("orders", "orderNo", orderNo, "订单");
        if (!r.meId().equals(str(o, "userId"))) throw fail(1, "订单不存在");
        return o;
    }

    private static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put("Init", "待确认");
        STATUS.put("WaitPay", "待支付");
        STATUS.put("Payed", "已支付");
        STATUS.put("Cancel", "已取消");
    }

    /** OrderDetailEntity: amounts after the chosen coupon. */
    static JsonObject orderView(BackendServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        double total = dbl(o, "totalAmount"), off = 0;
        for (JsonElement e : o.getAsJsonArray("favourable")) off += dbl(e.getAsJsonObject(), "usedAmount");
        off = money(Math.min(total, off));
        v.addProperty("orderStatusDesc", STATUS.get(str(o, "orderStatus")));
        v.addProperty("discountAmount", String.valueOf(off));
        v.addProperty("payableAmount", String.valueOf(money(total - off)));
        v.addProperty("paidAmount", String.valueOf(money(total - off)));
        if (!o.has("price")) v.addProperty("price", String.valueOf(total));
        return v;
    }

    /** Sets the order's coupon from a FavourableEntity list; confirming marks the coupon used. */
    static void applyFavourable(BackendServer s, JsonObject o, JsonElement list, boolean use) {
        if (list == null || !list.isJsonArray()) throw fail(1, "优惠信息格式错误");
        JsonArray fav = new JsonArray();
        double total = dbl(o, "totalAmount");
        for (JsonElement e : list.getAsJsonArray()) {
            String ref = str(e.getAsJsonObject(), "refId");
            if (ref == null || ref.isEmpty()) continue;
            JsonObject c = s.get("coupons", "couponCode", ref, "优惠券");
            if (!str(o, "userId").equals(str(c, "userId")) || !"WaitUsed".equals(str(c, "status"))
                    || c.has("clubId") && !str(c, "clubId").equals(str(o, "clubId")))
                throw fail(1, "该优惠券不可用");
            int d = (int) dbl(c, "discount");
            double off = money(d == 0 ? total : total * (10 - d) / 10);
            fav.add(obj("type", "Coupon", "typeDesc", "优惠券", "refId", ref, "usedAmount", String.valueOf(off),
                    "usedAmountDesc", "-￥" + off, "equalAmountDesc", d == 0 ? "免单" : d + "折", "description", str(c, "type")));
            if (use) {
                c.addProperty("status", "Used");
                c.addProperty("usedTime", now());
                c.addProperty("usedOrderNo", str(o, "orderNo"));
            }
        }
        if (fav.size() == 0)
            fav.add(obj("type", "Coupon", "typeDesc", "优惠券", "refId", "", "usedAmount", "0", "usedAmountDesc", "未使用", "description", "选择优惠券"));
        o.add("favourable", fav);
    }

    static String ago(String date) {
        long m = (System.currentTimeMillis() - time(date)) / 60000;
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 43200 ? m / 1440 + "天前" : date.substring(0, 10);
    }
}
