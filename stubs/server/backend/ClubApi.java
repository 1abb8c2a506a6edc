/*
 * Registers the club, product, coupon, card, order, payment, QR-code and table routes on the
 * server, then hands the same server to FightApi for its routes. Every handler reads and changes
 * records in the server's named collections, so the routes share their state. A table moves from
 * Idle to a bill through open, then confirm (two-player tables only), then close. Closing prices
 * the bill, picks the payers from the bill's games and creates Init orders. Confirming a coupon
 * moves an order to WaitPay (or Payed when nothing is left to pay), and pay/online then only
 * records a payment request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.*;

/** Part of the stand-in for the app's backend (routes of BackendServer): clubs, tables and bills, orders and payments, products, coupons and cards. */
final class ClubApi {

    private ClubApi() {
    }

    static void register(BackendServer s) {
        // ---- clubs ----
        s.on("GET club/list", r -> {
            String type = r.p("type"), key = r.p("keyword");
            List<JsonObject> l = map(s.where("clubs", c -> str(c, "cityId").equals(r.p("cityId") == null ? "3101" : r.p("cityId"))
                    && ("Sport".equals(type) ? "Sport".equals(str(c, "type")) : !"Recommend".equals(type) || c.has("recommend"))
                    && (key == null || str(c, "name").contains(key) || str(c, "address").contains(key))), c -> club(s, c, r));
            if (r.p("lat") != null && !l.isEmpty()) {
                l.sort(Comparator.comparingDouble(c -> dbl(c, "distance")));
                tag(l.get(0), "Nearest", "离我最近");
            }
            return ok(page(l, r));
        });
        // one shape for club/detail: the bare club (ClubEntity and ClubNewEntity fields)
        s.on("GET club/detail", r -> club(s, club(s, r), r));
        s.on("GET club/picture", r -> ok(club(s, club(s, r), r).get("clubPictures")));
        s.on("GET club/discount", r -> ok(club(s, r).get("discounts")));
        s.on("GET club/service", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : club(s, r).getAsJsonArray("services"))
                if (dbl(e.getAsJsonObject(), "open") != 0) a.add(obj("img", str(e.getAsJsonObject(), "icon"), "name", str(e.getAsJsonObject(), "name")));
            return a;
        });
        s.on("GET club/facility", r -> club(s, r).get("facilities"));
        s.on("GET club/comment", r -> page(map(UserApi.newest(s.where("comments", "clubId", str(club(s, r), "id"))), c -> {
            JsonObject u = UserApi.user(s, str(c, "userId"));
            return put(c.deepCopy(), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "createDateDesc", ago(str(c, "createDate")));
        }), r));
        s.on("POST club/comment", r -> {
            String me = r.meId(), content = r.need("content");
            JsonObject c = club(s, r);
            double star = Double.parseDouble(r.need("starLevel"));
            if (content.trim().isEmpty() || star <= 0 || star > 5) throw fail(1, "请填写评分和评论内容");
            s.add("comments", obj("id", s.id(), "clubId", str(c, "id"), "userId", me, "content", content, "starLevel", star, "createDate", now()));
            for (JsonObject u : s.where("users", u -> content.contains("@" + str(u, "nickname"))))
                UserApi.message(s, "dynamic", str(u, "userId"), "ClubCommentAt", "球馆评论", "在" + str(c, "name") + "的评论中@了你：" + content, me,
                        GSON.toJson(obj("id", str(c, "id"), "name", str(c, "name"), "isSupportReserve", c.get("isSupportReserve"))));
            return ok(s.where("comments", "clubId", str(c, "id")).size(), "评论成功");
        });
        s.on("GET club/collection/user/iscollected", r -> ok(s.where("collections", "userId", r.meId(), "clubId", r.need("clubId")).isEmpty() ? 0 : 1));
        s.on("POST club/collection/user", r -> {
            String me = r.meId(), id = str(club(s, r), "id");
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
            JsonObject o = order(s, me, str(p, "type"), "WaitPay", str(p, "productName"), s.find("clubs", "id", r.p("clubId")), dbl(p, "price") * n);
            return ok(orderView(s, put(o, "productName", str(p, "productName"), "productId", str(p, "productId"), "buyCount", n, "price", dbl(p, "price"), "cover", str(p, "cover"))));
        });
        s.on("GET account/coupon/list", r -> ok(page(map(s.where("coupons", c -> r.meId().equals(str(c, "userId"))
                        && (r.p("clubId") == null || !c.has("clubId") || r.p("clubId").equals(str(c, "clubId")))),
                c -> put(expire(c).deepCopy(), "clubName", c.has("clubId") ? str(s.find("clubs", "id", str(c, "clubId")), "name") : "全部球馆")), r)));
        s.on("GET account/card/list", r -> ok(page(map(s.where("cards", "userId", r.meId()),
                c -> put(c.deepCopy(), "clubName", str(s.find("clubs", "id", str(c, "clubId")), "name"))), r)));
        s.on("GET useraccount/card/exclusivecard/consume/record", r -> {
            JsonObject card = s.get("cards", "cardNo", r.need("cardNo"), "专属卡");
            if (!r.meId().equals(str(card, "userId"))) throw fail(1, "专属卡不存在");
            return page(s.where("cardRecords", "cardNo", str(card, "cardNo")), r);
        });

        // ---- orders and payments ----
        s.on("GET order/list", r -> {
            String st = r.p("status");
            return ok(page(map(UserApi.newest(s.where("orders", o -> r.meId().equals(str(o, "userId")) && (st == null
                    || st.equals(str(o, "orderStatus")) || "WaitPay".equals(st) && "Init".equals(str(o, "orderStatus"))))), o -> orderView(s, o)), r));
        });
        s.on("GET order/detail", r -> ok(orderView(s, myOrder(s, r, r.need("orderNo")))));
        s.on("POST order/cancel/*", r -> {
            JsonObject o = myOrder(s, r, r.seg.get(0));
            if (!str(o, "orderStatus").matches("Init|WaitPay")) throw fail(1, "订单当前状态不能取消");
            for (JsonObject c : s.where("coupons", "usedOrderNo", str(o, "orderNo"))) put(c, "status", "WaitUsed", "usedOrderNo", null);
            put(o, "orderStatus", "Cancel", "cancelTime", now());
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
                // nothing left to pay (a free coupon) needs no payment
                o.addProperty("orderStatus", dbl(orderView(s, o), "payableAmount") <= 0 ? "Payed" : "WaitPay");
            } else if (!"WaitPay".equals(str(o, "orderStatus"))) throw fail(1, "订单当前状态不能支付");
            return ok(orderView(s, o));
        });
        s.on("POST order/pay/online", r -> {
            JsonObject o = myOrder(s, r, r.need("orderNo"));
            String ch = r.need("payChannel"), no = "PAY" + s.id();
            if (!"WaitPay".equals(str(o, "orderStatus"))) throw fail(1, "Init".equals(str(o, "orderStatus")) ? "请先确认订单" : "订单无需支付");
            if (!ch.matches("AliPay.*|WeChat.*")) throw fail(1, "不支持的支付方式");
            double amount = dbl(orderView(s, o), "payableAmount");
            // the payment request is recorded; nothing here ever completes it, so the order stays unpaid
            s.add("payments", obj("payNo", no, "orderNo", str(o, "orderNo"), "payChannel", ch, "amount", amount, "status", "WaitPay", "createDate", now()));
            // The AliPay orderInfo carries only the payment number, amount and subject, with no
            // signature. The WeChat sign field is just the payment number. Real app payment
            // requests for these services are signed parameter sets, so neither reply can start a
            // real payment.
            return ok(ch.startsWith("AliPay") ? obj("orderInfo", "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + str(o, "orderName"))
                    : obj("appid", "snk-standin", "partnerid", "1000", "prepayid", no, "package", "Sign=WXPay", "noncestr", Long.toHexString(s.random.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", no));
        });
        s.on("GET order/pay/status", r -> {
            JsonObject o = myOrder(s, r, r.need("orderNo"));
            if (!"Payed".equals(str(o, "orderStatus"))) throw fail(1, "订单尚未支付");
            return ok(orderView(s, o), "支付成功");
        });
        s.on("POST order/create", r -> {
            String me = r.meId();
            JsonObject t = s.get("orderTokens", "token", r.need("token"), "订单二维码");
            if (t.has("orderNo")) throw fail(1, "该二维码订单已被使用");
            JsonObject o = productOrder(s, me, s.find("clubs", "id", str(t, "clubId")), t.getAsJsonArray("clubProducts"));
            t.addProperty("orderNo", str(o, "orderNo"));
            return ok(orderView(s, o));
        });
        s.on("POST order/club/product/create", r -> {
            JsonObject b = r.body();
            JsonElement items = b.get("clubProducts");
            return ok(str(productOrder(s, r.meId(), s.get("clubs", "id", str(b, "clubId"), "球馆"), items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()), "orderNo"), "下单成功");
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
            if (!"TableClose".equals(type)) return ok(obj("type", type, "param", "Table".equals(type) ? obj("tableId", str(q, "tableId")) : obj("token", str(q, "token"))));
            JsonObject b = s.find("bills", "billId", str(table(s, str(q, "tableId")), "billId"));
            if (b == null || !strs(b, "userIds").contains(r.meId()))
                throw new Fail(1, "该球台没有您正在计费的台位", obj("type", type, "param", new JsonObject()));
            return ok(obj("type", type, "param", obj("token", str(b, "billId"))));
        });
        s.on("POST club/table/status", r -> ok(tableStatus(s, table(s, r.need("tableId")))));
        s.on("POST club/table/open", r -> {
            String uid = r.meId();
            JsonObject t = table(s, r.need("tableId")), b = s.find("bills", "billId", str(t, "billId"));
            String st = str(t, "status");
            if ("Idle".equals(st)) {
                // no price plan: a joiner's poll (or "take challenge") finds nobody waiting on it
                if (r.p("priceId") == null) return ok(tableStatus(s, t));
                for (JsonObject o : s.where("bills", o -> strs(o, "userIds").contains(uid) && isOpen(o)))
                    throw fail(-1003, "您在" + str(s.find("clubs", "id", str(o, "clubId")), "name") + "还有未结束的球台");
                List<String> ids = strs(t, "priceIds");
                String priceId = r.p("priceId");
                if (!ids.contains(priceId)) throw fail(-1008, "请选择计费方式");
                String bst = "Normal".equals(str(t, "playingMethodType")) ? "Using" : "WaitMorePlayer";
                b = s.add("bills", obj("billId", s.id(), "tableId", str(t, "tableId"), "clubId", str(t, "clubId"), "priceId", priceId,
                        "userIds", Arrays.asList(uid), "status", bst, "beginTime", now(), "playingMethodType", str(t, "playingMethodType")));
                put(t, "status", bst, "billId", str(b, "billId"));
            } else if (b == null || !strs(b, "userIds").contains(uid) && !"WaitMorePlayer".equals(st)) {
                throw fail(-1000, "该球台正在使用中");
            }
            JsonObject v = tableStatus(s, t);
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
            put(b, "status", "Using", "beginTime", now());
            t.addProperty("status", "Using");
            JsonObject p = s.find("prices", "priceId", str(b, "priceId"));
            s.add("games", obj("gameId", s.id(), "billId", str(b, "billId"), "tableId", str(t, "tableId"), "clubId", str(t, "clubId"),
                    "matchId", str(p, "matchId"), "matchName", str(p, "name"), "playingMethod", str(p, "playingMethod"), "userId1", strs(b, "userIds").get(0),
                    "userId2", uid, "score1", 0, "score2", 0, "status", "Underway", "beginTime", now(), "singleScores", new JsonArray()));
            return ok(tableStatus(s, t), "开台成功");
        });
        s.on("POST club/table/cancel", r -> {
            JsonObject t = table(s, r.need("tableId")), b = s.find("bills", "billId", str(t, "billId"));
            if (b == null || !"WaitMorePlayer".equals(str(b, "status")) || !r.meId().equals(strs(b, "userIds").get(0))) throw fail(1, "当前不能取消开台");
            b.addProperty("status", "Cancel");
            put(t, "status", "Idle", "billId", null);
            return ok(null, "已取消开台");
        });
        s.on("GET club/table/close/tip", r -> {
            JsonObject b = s.get("bills", "billId", str(table(s, r.need("tableId")), "billId"), "计费中的账单");
            return ok("结束比赛后将按<font color='#ff6500'>￥" + billAmount(s, b) + "</font>（" + str(s.find("prices", "priceId", str(b, "priceId")), "name") + "）结算，"
                    + (strs(b, "userIds").size() > 1 ? "由败方支付，平局双方各付一半。" : "由您支付。") + "确定结束吗？");
        });
        s.on("POST club/table/close", r -> {
            JsonObject b = myBill(s, r);
            if (!isOpen(b)) throw new Fail(-1015, "球台已结束计费", closeView(s, b, r.meId()));
            if ("WaitMorePlayer".equals(str(b, "status"))) throw fail(1, "对手尚未加入，请取消开台");
            closeBill(s, b);
            return ok(closeView(s, b, r.meId()), "已结束计费");
        });
        s.on("GET club/table/bill/playing", r -> {
            JsonObject b = myBill(s, r), data = tableData(s, table(s, str(b, "tableId")), b);
            return ok(obj("prices", data, "players", data.get("players"), "amount", billAmount(s, b), "timeSec", (System.currentTimeMillis() - time(str(b, "beginTime"))) / 1000));
        });
        s.on("GET club/player/playing", r -> {
            for (JsonObject b : s.where("bills", o -> strs(o, "userIds").contains(r.meId()) && isOpen(o))) return ok(tableData(s, table(s, str(b, "tableId")), b));
            throw fail(1, "当前没有进行中的球台");
        });
        s.on("GET club/player/bill", r -> {
            JsonObject b = myBill(s, r), v = closeView(s, b, r.meId()), o = s.find("orders", "orderNo", str(v, "orderNo"));
            return ok(put(v, "billStatus", isOpen(b) ? "NotBill" : o == null || "Payed".equals(str(o, "orderStatus")) ? "BillComplete" : "AllotComplete"));
        });
        s.on("GET appconfig/app/systemtime", r -> ok(now()));

        FightApi.register(s);
    }

    // ---- views and rules ----

    static JsonObject club(BackendServer s, BackendServer.Req r) {
        return s.get("clubs", "id", r.need("clubId"), "球馆");
    }

    static void tag(JsonObject club, String type, String desc) {
        club.getAsJsonArray("tags").add(obj("type", type, "desc", desc));
    }

    /** A club as both ClubNewEntity (list, new detail) and ClubEntity (old detail, search) read it. */
    static JsonObject club(BackendServer s, JsonObject c, BackendServer.Req r) {
        String id = str(c, "id");
        JsonArray pics = new JsonArray();
        for (String u : strs(c, "pictures")) pics.add(obj("clubId", id, "imgUrl", u));
        JsonObject v = put(c.deepCopy(), "star", str(c, "level"), "logoUrl", str(c, "pic"), "list_price", str(c, "price"), "priceDesc", "￥" + str(c, "price") + "/小时",
                "businessHours", str(c, "openTime") + "-" + str(c, "closeTime"), "cityDesc", str(s.find("cities", "code", str(c, "cityId")), "name"),
                "tableTotalCount", s.where("tables", "clubId", id).size(), "isSupportMatchRating", "Sport".equals(str(c, "type")) ? 1 : 0,
                "isSupportExclusive", s.where("cards", "clubId", id).isEmpty() ? 0 : 1, "clubPictures", pics);
        if (!v.has("tags")) v.add("tags", new JsonArray());
        if (r.p("lat") != null && r.p("lng") != null) {
            double la1 = Math.toRadians(Double.parseDouble(r.p("lat"))), la2 = Math.toRadians(dbl(c, "lat")), dl = Math.toRadians(dbl(c, "lng") - Double.parseDouble(r.p("lng")));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
            v.addProperty("distance", Math.round(km * 10) / 10.0);
        }
        return v;
    }

    static JsonObject table(BackendServer s, String tableId) {
        JsonObject t = s.get("tables", "tableId", tableId.replaceFirst("\\.0$", ""), "球台"), b = s.find("bills", "billId", str(t, "billId"));
        // a rated table nobody joins within 90 seconds is released
        if (b != null && "WaitMorePlayer".equals(str(b, "status")) && System.currentTimeMillis() - time(str(b, "beginTime")) > 90000) {
            b.addProperty("status", "Cancel");
            put(t, "status", "Idle", "billId", null);
        }
        return t;
    }

    static JsonObject myBill(BackendServer s, BackendServer.Req r) {
        JsonObject b = s.get("bills", "billId", r.need("billId"), "账单");
        if (!strs(b, "userIds").contains(r.meId())) throw fail(1, "账单不存在");
        return b;
    }

    static boolean isOpen(JsonObject bill) {
        return str(bill, "status").matches("Using|WaitMorePlayer");
    }

    static JsonObject tableStatus(BackendServer s, JsonObject t) {
        JsonObject b = s.find("bills", "billId", str(t, "billId"));
        JsonObject p = s.find("prices", "priceId", b != null ? str(b, "priceId") : strs(t, "priceIds").get(0));
        return obj("status", str(t, "status"), "number", str(t, "tableNumber"), "typeDesc", str(t, "tableTypeName"), "title", str(p, "name"), "data", tableData(s, t, b));
    }

    /** TableData: the table, its price plans, the running bill and its players. */
    static JsonObject tableData(BackendServer s, JsonObject t, JsonObject b) {
        JsonArray prices = new JsonArray(), players = new JsonArray();
        for (String id : strs(t, "priceIds")) prices.add(s.find("prices", "priceId", id));
        JsonObject p = s.find("prices", "priceId", b != null ? str(b, "priceId") : strs(t, "priceIds").get(0));
        List<String> ids = b == null ? new ArrayList<>() : strs(b, "userIds");
        for (String id : ids) players.add(put(UserApi.brief(s, UserApi.user(s, id), null), "group", players.size() == 0 ? "OrangeGroup" : "BlueGroup"));
        long sec = b == null ? 0 : (System.currentTimeMillis() - time(str(b, "beginTime"))) / 1000;
        return obj("playingMethod", str(p, "playingMethod"), "playingMethodType", str(t, "playingMethodType"), "clubName", str(s.find("clubs", "id", str(t, "clubId")), "name"),
                "tableTypeName", str(t, "tableTypeName"), "tableNumber", str(t, "tableNumber"), "priceList", prices, "billId", str(b, "billId"),
                "time", b != null && "WaitMorePlayer".equals(str(b, "status")) ? Math.max(0, 60 - sec) : sec, "rules", p.get("rules"), "players", players);
    }

    /** Cost of a bill: per started minute at the hourly rate, or the fixed price of a rated game. */
    static double billAmount(BackendServer s, JsonObject b) {
        JsonObject p = s.find("prices", "priceId", str(b, "priceId"));
        if (!"小时".equals(str(p, "priceUnit"))) return dbl(p, "amount");
        long end = b.has("endTime") ? time(str(b, "endTime")) : System.currentTimeMillis();
        return money(dbl(p, "amount") * Math.max(1, (end - time(str(b, "beginTime")) + 59999) / 60000) / 60);
    }

    /** Ends a bill: finishes its games, decides who pays (the loser, or both on a draw) and raises the orders. */
    static void closeBill(BackendServer s, JsonObject b) {
        double amount = billAmount(s, b);
        put(b, "status", "Closed", "endTime", now(), "amount", amount);
        JsonObject t = table(s, str(b, "tableId")), c = s.find("clubs", "id", str(b, "clubId")), p = s.find("prices", "priceId", str(b, "priceId"));
        put(t, "status", "Idle", "billId", null);
        List<String> ids = strs(b, "userIds"), payers = ids.subList(0, 1);
        String allot = "PlayerAvg";
        if (ids.size() > 1) {
            int w = 0;
            for (JsonObject g : s.where("games", "billId", str(b, "billId"))) {
                FightApi.finish(s, g);
                w += ids.get(0).equals(str(g, "winUserId")) ? 1 : ids.get(1).equals(str(g, "winUserId")) ? -1 : 0;
            }
            payers = w == 0 ? ids : ids.subList(w > 0 ? 1 : 0, w > 0 ? 2 : 1);
            allot = w == 0 ? "PlayerAvg" : w > 0 ? "OrangeGroupFull" : "BlueGroupFull";
        }
        b.addProperty("allotType", allot);
        String type = "Normal".equals(str(b, "playingMethodType")) ? "NormalBuy" : "Gamble".equals(str(p, "playingMethod")) ? "K8GambleBuy" : "K8JobBuy";
        double share = money(amount / payers.size());
        for (String uid : payers) {
            JsonObject o = order(s, uid, type, "Init", str(c, "name") + str(t, "tableNumber") + "号台", c, share);
            put(o, "billId", str(b, "billId"), "tableAmount", share, "drinkAmount", 0, "priceDesc", str(p, "name"), "playingMethod", str(p, "playingMethod"),
                    "beginTime", str(b, "beginTime"), "endTime", str(b, "endTime"), "durationDesc", Math.max(1, (time(str(b, "endTime")) - time(str(b, "beginTime")) + 59999) / 60000) + "分钟");
            applyFavourable(s, o, new JsonArray(), false);
        }
    }

    static JsonObject closeView(BackendServer s, JsonObject b, String uid) {
        JsonObject o = null;
        for (JsonObject x : s.where("orders", "billId", str(b, "billId"), "userId", uid)) o = x;
        return obj("billId", str(b, "billId"), "orderNo", str(o, "orderNo"), "amount", dbl(o, "totalAmount"), "allotType", str(b, "allotType"));
    }

    static JsonObject order(BackendServer s, String uid, String type, String status, String name, JsonObject club, double amount) {
        return s.add("orders", obj("orderNo", "SN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.id(), "userId", uid, "orderType", type, "orderStatus", status,
                "orderName", name, "createDate", now(), "totalAmount", money(amount), "clubId", str(club, "id"), "clubName", str(club, "name"), "cover", str(club, "pic"),
                "favourable", new JsonArray(), "balances", new JsonArray()));
    }

    /** A club goods order from ClubProductEntity rows (price x count). */
    static JsonObject productOrder(BackendServer s, String uid, JsonObject club, JsonArray items) {
        double sum = 0;
        for (JsonElement e : items) sum += dbl(e.getAsJsonObject(), "price") * dbl(e.getAsJsonObject(), "count");
        if (sum <= 0) throw fail(1, "请选择商品");
        return put(order(s, uid, "ClubProduct", "WaitPay", str(club, "name") + "商品", club, sum), "clubProducts", items);
    }

    static JsonObject myOrder(BackendServer s, BackendServer.Req r, String orderNo) {
        JsonObject o = s.get("orders", "orderNo", orderNo, "订单");
        if (!r.meId().equals(str(o, "userId"))) throw fail(1, "订单不存在");
        return o;
    }

    /** OrderDetailEntity: amounts after the chosen coupon. */
    static JsonObject orderView(BackendServer s, JsonObject o) {
        double total = dbl(o, "totalAmount"), off = 0;
        for (JsonElement e : o.getAsJsonArray("favourable")) off += dbl(e.getAsJsonObject(), "usedAmount");
        off = money(Math.min(total, off));
        String[] st = {"Init", "待确认", "WaitPay", "待支付", "Payed", "已支付", "Cancel", "已取消"};
        JsonObject v = put(o.deepCopy(), "orderStatusDesc", st[Arrays.asList(st).indexOf(str(o, "orderStatus")) + 1], "discountAmount", String.valueOf(off),
                "payableAmount", String.valueOf(money(total - off)), "paidAmount", String.valueOf(money(total - off)));
        JsonObject c = s.find("clubs", "id", str(o, "clubId"));
        if (!o.has("price")) v.addProperty("price", String.valueOf(total));
        if (!o.has("clubName") && c != null) put(v, "clubName", str(c, "name"), "cover", str(c, "pic"));
        return v;
    }

    /** Sets the order's coupon from a FavourableEntity list (an empty coupon row when none); confirming marks it used. */
    static void applyFavourable(BackendServer s, JsonObject o, JsonElement list, boolean use) {
        if (list == null || !list.isJsonArray()) throw fail(1, "优惠信息格式错误");
        JsonArray fav = new JsonArray();
        double total = dbl(o, "totalAmount");
        for (JsonElement e : list.getAsJsonArray()) {
            String ref = str(e.getAsJsonObject(), "refId");
            if (ref == null || ref.isEmpty()) continue;
            JsonObject c = expire(s.get("coupons", "couponCode", ref, "优惠券"));
            if (!str(o, "userId").equals(str(c, "userId")) || !"WaitUsed".equals(str(c, "status")) || c.has("clubId") && !str(c, "clubId").equals(str(o, "clubId")))
                throw fail(1, "该优惠券不可用");
            int d = (int) dbl(c, "discount");
            double off = money(d == 0 ? total : total * (10 - d) / 10);
            fav.add(obj("type", "Coupon", "typeDesc", "优惠券", "refId", ref, "usedAmount", String.valueOf(off), "usedAmountDesc", "-￥" + off,
                    "equalAmountDesc", d == 0 ? "免单" : d + "折", "description", str(c, "type")));
            if (use) put(c, "status", "Used", "usedTime", now(), "usedOrderNo", str(o, "orderNo"));
        }
        if (fav.size() == 0) fav.add(obj("type", "Coupon", "typeDesc", "优惠券", "refId", "", "usedAmount", "0", "usedAmountDesc", "未使用", "description", "选择优惠券"));
        o.add("favourable", fav);
    }

    /** A coupon past its validDate is overdue. */
    static JsonObject expire(JsonObject c) {
        if ("WaitUsed".equals(str(c, "status")) && time(str(c, "validDate") + " 23:59:59") < System.currentTimeMillis())
            put(c, "status", "Overdue", "statusDesc", "已过期");
        return c;
    }

    static String ago(String date) {
        long m = (System.currentTimeMillis() - time(date)) / 60000;
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 43200 ? m / 1440 + "天前" : date.substring(0, 10);
    }
}
