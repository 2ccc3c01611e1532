/*
 * Stand-in backend (see BackendServer): shop orders, delivery addresses, the cart and order previews.
 *
 * State "shopOrders": {id (4001+), userId, orderno, orderstatus (1 to pay, 2 to ship, 3 to receive, 4 done,
 * 5 refunding, 6 cancelled), addTime, nickname (the shop), freight, modifyPrice?, delivername, delivercode,
 * receivername, receiverAddress, receiverphone, items [{picture, cdname, infoName, price, count}]}; totals are
 * computed from the items. An unpaid order gets its pay log ("shop" kind) the first time this Api sees it, and the
 * wallet paying that log moves the order to 2. "shopAddresses": {id, userId, status (1 default), name, tele,
 * detaladdress}. "shopProducts": {id, seller, shopName, storeImage, cdname, picture, simple, specs [{attributeId,
 * infoName, unitPrice, discountPrice?, freight (per piece), freightPaymentMethod (1 paid with the order, 0 on
 * delivery), enableScore, goodsScore}]}. "shopCart": {id, userId, attributeId, count}; cart/list shows a user's rows
 * with their goods and spec (unitPrice is the price paid, the discount price where there is one).
 */
package com.zx.zhuangxiu.server;

import static com.zx.zhuangxiu.server.BackendServer.byId;
import static com.zx.zhuangxiu.server.BackendServer.round;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class OrderApi {

    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已完成", "退款中", "已取消"};

    static void register(BackendServer s) {
        WalletApi.onPaid("shop", (srv, log) -> byId(srv.state.getAsJsonArray("shopOrders"),
                log.get("orderId").getAsInt()).addProperty("orderstatus", 2));

        s.on("/api/order/myOrder", call -> {
            if (s.user(call.intParam("userId")) == null) {
                return BackendServer.fail("用户不存在");
            }
            int type = call.intParam("type");
            if (type != -1 && (type < 1 || type >= STATUS.length)) {
                return BackendServer.fail("订单类型错误");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : orders(s)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsInt() == call.intParam("userId")
                        && (type == -1 || o.get("orderstatus").getAsInt() == type)) {
                    rows.add(listRow(o));
                }
            }
            return BackendServer.ok(rows);
        });

        s.on("/api/order/getOrderInfo", call -> {
            JsonObject o = order(s, call);
            if (o == null) {
                return BackendServer.fail("订单不存在");
            }
            JsonObject order = new JsonObject();
            for (String key : new String[]{"id", "orderno", "orderstatus", "addTime", "modifyPrice", "delivername",
                    "delivercode", "receivername", "receiverAddress", "receiverphone"}) {
                order.add(key, o.get(key));
            }
            order.addProperty("totalprice", total(o));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.add("buyprice", item.remove("price"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("order", order);
            data.add("freight", o.get("freight"));
            data.add("orderItems", items);
            return BackendServer.ok(data);
        });

        s.on("/api/order/closeOrder", call -> move(s, order(s, call), 1, 6, "该订单不能关闭"));
        s.on("/api/order/refundOrder", call -> move(s, order(s, call), 2, 5, "该订单不能退款"));
        s.on("/api/order/conformOrder", call -> move(s, byId(orders(s), call.intParam("orderId")), 3, 4,
                "该订单不能确认收货"));
        s.on("/api/order/modifyAddress", call -> {
            JsonObject o = order(s, call);
            if (o == null || o.get("orderstatus").getAsInt() > 2) {
                return BackendServer.fail(o == null ? "订单不存在" : "该订单不能修改地址");
            }
            for (String key : new String[]{"address", "name", "phone"}) {
                if (call.param(key) == null || call.param(key).isEmpty()) {
                    return BackendServer.fail("请填写完整的收货地址");
                }
            }
            o.addProperty("receiverAddress", call.param("address"));
            o.addProperty("receivername", call.param("name"));
            o.addProperty("receiverphone", call.param("phone"));
            return BackendServer.ok(null);
        });

        s.on("/api/address/list", call -> {
            int userId = call.intParam("userId");
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            return BackendServer.ok(s.rowsOf("shopAddresses", userId));
        });

        s.on("/api/order/preview", call -> {
            Map<Integer, Integer> lines = new LinkedHashMap<>();
            for (String id : call.param("ids").split(",")) {
                JsonObject row = byId(s.state.getAsJsonArray("shopCart"), Integer.parseInt(id.trim()));
                if (row == null || row.get("userId").getAsInt() != call.intParam("userId")) {
                    return BackendServer.fail("购物车商品不存在");
                }
                lines.put(row.get("attributeId").getAsInt(), row.get("count").getAsInt());
            }
            return preview(s, call.intParam("userId"), lines);
        });

        s.on("/api/cart/list", call -> {
            int userId = call.intParam("userId");
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("shopCart")) {
                JsonObject cart = e.getAsJsonObject();
                if (cart.get("userId").getAsInt() == userId) {
                    JsonObject[] found = spec(s, cart.get("attributeId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("id", cart.get("id"));
                    for (String key : new String[]{"cdname", "simple", "picture"}) {
                        row.add(key, found[0].get(key));
                    }
                    row.add("infoName", found[1].get("infoName"));
                    row.add("unitPrice", found[1].get(found[1].has("discountPrice") ? "discountPrice" : "unitPrice"));
                    row.add("count", cart.get("count"));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", rows);
            return BackendServer.ok(data);
        });

        s.on("/api/cart/modify", call -> {
            JsonObject row = s.ownRow("shopCart", call);
            int count = call.intParam("count");
            if (row == null || count < 1 || count > 5000) {
                return BackendServer.fail(row == null ? "购物车商品不存在" : "购买数量应在1到5000之间");
            }
            row.addProperty("count", count);
            return BackendServer.ok(null);
        });

        s.on("/api/cart/delete", call -> {
            JsonObject row = s.ownRow("shopCart", call);
            if (row == null) {
                return BackendServer.fail("购物车商品不存在");
            }
            s.state.getAsJsonArray("shopCart").remove(row);
            return BackendServer.ok(null);
        });

        s.on("/api/order/previewGoods", call -> {
            Map<Integer, Integer> lines = new LinkedHashMap<>();
            for (JsonElement e : call.json().getAsJsonObject().getAsJsonArray("shopDetaiSpecInfoList")) {
                JsonObject line = e.getAsJsonObject();
                lines.put(line.get("productSpecId").getAsInt(), line.get("count").getAsInt());
            }
            return preview(s, call.intParam("userId"), lines);
        });
    }

    /** The orders, each unpaid one with its pay log. */
    private static JsonArray orders(BackendServer s) {
        JsonArray orders = s.state.getAsJsonArray("shopOrders");
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderstatus").getAsInt() == 1 && !o.has("paylogId")) {
                double price = o.has("modifyPrice") ? o.get("modifyPrice").getAsDouble() : total(o);
                o.add("paylogId", WalletApi.addPaylog(s, o.get("userId").getAsInt(), "shop", o.get("id").getAsInt(),
                        price).get("id"));
            }
        }
        return orders;
    }

    /** The signed-in user's order named in the call. */
    private static JsonObject order(BackendServer s, BackendServer.Call call) {
        JsonObject o = byId(orders(s), Integer.parseInt(call.param("orderId")));
        return o != null && o.get("userId").getAsInt() == call.intParam("userId") ? o : null;
    }

    /** Moves an order from one status to another; closing drops its unpaid pay log. */
    private static JsonObject move(BackendServer s, JsonObject o, int from, int to, String refused) {
        if (o == null || o.get("orderstatus").getAsInt() != from) {
            return BackendServer.fail(o == null ? "订单不存在" : refused);
        }
        o.addProperty("orderstatus", to);
        if (o.has("paylogId")) {
            for (Iterator<JsonElement> it = s.state.getAsJsonArray("paylogs").iterator(); it.hasNext(); ) {
                JsonObject log = it.next().getAsJsonObject();
                if (log.get("id").equals(o.get("paylogId")) && log.get("status").getAsInt() == 0) {
                    it.remove();
                }
            }
        }
        return BackendServer.ok(null);
    }

    private static JsonObject listRow(JsonObject o) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "orderstatus", "nickname", "modifyPrice", "delivercode"}) {
            row.add(key, o.get(key));
        }
        row.addProperty("orderString", STATUS[o.get("orderstatus").getAsInt()]);
        row.addProperty("totalprice", total(o));
        int count = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("picUrl", item.remove("picture"));
            count += item.get("count").getAsInt();
            items.add(item);
        }
        row.addProperty("totalcount", count);
        row.add("itemlist", items);
        return row;
    }

    /** The goods and the freight of an order. */
    private static double total(JsonObject o) {
        double total = o.get("freight").getAsDouble();
        for (JsonElement e : o.getAsJsonArray("items")) {
            total += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("count").getAsInt();
        }
        return round(total);
    }

    /** The order that the specs and counts would make, grouped by shop and goods, with its totals. */
    private static JsonObject preview(BackendServer s, int userId, Map<Integer, Integer> lines) {
        JsonObject user = s.user(userId);
        if (user == null || lines.isEmpty()) {
            return BackendServer.fail(user == null ? "用户不存在" : "请选择商品");
        }
        Map<Integer, JsonObject> shops = new LinkedHashMap<>();
        Map<Integer, JsonObject> goods = new LinkedHashMap<>();
        double original = 0, discounted = 0, freight = 0;
        int needScore = 0;
        String scoreDisable = "";
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) {
            JsonObject[] found = spec(s, line.getKey());
            JsonObject product = found[0], spec = found[1];
            int count = line.getValue();
            if (spec == null || count < 1 || count > 5000) {
                return BackendServer.fail(spec == null ? "商品规格不存在" : "购买数量应在1到5000之间");
            }
            int seller = product.get("seller").getAsInt();
            JsonObject shop = shops.computeIfAbsent(seller, k -> new JsonObject());
            if (shop.size() == 0) {
                shop.addProperty("seller", seller);
                shop.add("shopName", product.get("shopName"));
                shop.add("storeImage", product.get("storeImage"));
                shop.add("shopCarList", new JsonArray());
            }
            JsonObject item = goods.computeIfAbsent(product.get("id").getAsInt(), k -> {
                JsonObject g = new JsonObject();
                g.add("productId", product.get("id"));
                for (String key : new String[]{"cdname", "picture", "simple"}) {
                    g.add(key, product.get(key));
                }
                g.add("specInfoList", new JsonArray());
                shop.getAsJsonArray("shopCarList").add(g);
                return g;
            });
            double unit = spec.get("unitPrice").getAsDouble();
            double pay = spec.has("discountPrice") ? spec.get("discountPrice").getAsDouble() : unit;
            boolean withOrder = spec.get("freightPaymentMethod").getAsInt() == 1;
            double perPiece = withOrder ? spec.get("freight").getAsDouble() : 0;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"attributeId", "infoName", "unitPrice", "freightPaymentMethod",
                    "enableScore", "goodsScore"}) {
                row.add(key, spec.get(key));
            }
            row.addProperty("count", count);
            row.addProperty("realPayUnitPrice", round(pay + perPiece));
            row.addProperty("originalPrice", round(unit * count));
            row.addProperty("discountPrice", round(pay * count));
            row.addProperty("freight", perPiece);
            row.addProperty("subTotalFreight", round(perPiece * count));
            item.getAsJsonArray("specInfoList").add(row);
            original += (unit + perPiece) * count;
            discounted += (pay + perPiece) * count;
            freight += perPiece * count;
            needScore += spec.get("goodsScore").getAsInt() * count;
            if (spec.get("enableScore").getAsInt() == 0) {
                scoreDisable = "包含规格：" + spec.get("infoName").getAsString() + "不允许使用积分购买";
            }
        }
        JsonArray shopList = new JsonArray();
        shops.values().forEach(shopList::add);
        JsonObject totals = new JsonObject();
        totals.addProperty("totleOriginalPrice", round(original));
        totals.addProperty("totleDiscountPrice", round(discounted));
        totals.addProperty("totalFreight", round(freight));
        JsonObject score = new JsonObject();
        score.add("score", user.get("score"));
        if (scoreDisable.isEmpty() && user.get("score").getAsInt() < needScore) {
            scoreDisable = "积分不足，需要积分：" + needScore;
        }
        score.addProperty("needScore", needScore);
        score.addProperty("enableScore", scoreDisable.isEmpty() ? 1 : 0);
        score.addProperty("scoreDisable", scoreDisable);
        JsonObject balance = new JsonObject();
        balance.add("balance", user.get("balance"));
        balance.addProperty("isWalletPay", user.get("balance").getAsDouble() >= discounted ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("shopList", shopList);
        data.add("totlePrice", totals);
        data.add("scoreInfo", score);
        data.add("balanceInfo", balance);
        return BackendServer.ok(data);
    }

    /** The goods and the spec of an attribute id, both null for an unknown one. */
    private static JsonObject[] spec(BackendServer s, int attributeId) {
        for (JsonElement p : s.state.getAsJsonArray("shopProducts")) {
            for (JsonElement sp : p.getAsJsonObject().getAsJsonArray("specs")) {
                if (sp.getAsJsonObject().get("attributeId").getAsInt() == attributeId) {
                    return new JsonObject[]{p.getAsJsonObject(), sp.getAsJsonObject()};
                }
            }
        }
        return new JsonObject[2];
    }
}
