/*
 * Stand-in backend (see BackendServer): what chat reads from the backend beyond the users (UserApi): my orders of
 * one status, which the chat's order item lists. The orders are the state's "orders" rows
 * ({id, userId, orderstatus, itemlist, totalprice, modifyPrice, totalcount, ...}); type -1 is every status.
 */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ChatApi {

    static void register(BackendServer s) {
        s.on("/api/order/myOrder", call -> {
            int userId = call.intParam("userId");
            int type = call.intParam("type");
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonArray mine = new JsonArray();
            JsonArray orders = s.state.getAsJsonArray("orders");
            for (JsonElement row : orders == null ? new JsonArray() : orders) {
                JsonObject order = row.getAsJsonObject();
                if (order.get("userId").getAsInt() == userId
                        && (type == -1 || order.get("orderstatus").getAsInt() == type)) {
                    mine.add(order);
                }
            }
            return BackendServer.ok(mine);
        });
    }
}
