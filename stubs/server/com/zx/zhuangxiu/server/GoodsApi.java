/* Stand-in backend (see BackendServer): the signed-in seller's goods with their release status (0 off sale, 1 pending,
 * 2 on sale), listed page by page and filtered by status and name; putting on sale, taking off and deleting. */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class GoodsApi {

    static void register(BackendServer s) {
        s.on("/api/goods/publishGoods", call -> {
            int userId = call.intParam("userId");
            int status = call.intParam("releaseStatus");
            String name = call.param("name") == null ? "" : call.param("name");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("userId").getAsInt() == userId && g.get("releaseStatus").getAsInt() == status
                        && g.get("cdname").getAsString().contains(name)) {
                    rows.add(g);
                }
            }
            return BackendServer.ok(BackendServer.paged(rows, call.intParam("page")));
        });
        s.on("/api/goods/publish", call -> setStatus(s, call, 2, "商品已上架"));
        s.on("/api/goods/offPublish", call -> setStatus(s, call, 0, "商品已下架"));
        s.on("/api/goods/delete", call -> {
            JsonObject g = s.ownRow("goods", call);
            if (g == null) {
                return BackendServer.fail("商品不存在");
            }
            s.state.getAsJsonArray("goods").remove(g);
            return BackendServer.ok(null);
        });
    }

    /** Gives the goods the status and moves it to the front, as the latest changed. */
    private static JsonObject setStatus(BackendServer s, BackendServer.Call call, int status, String already) {
        JsonObject g = s.ownRow("goods", call);
        if (g == null) {
            return BackendServer.fail("商品不存在");
        }
        if (g.get("releaseStatus").getAsInt() == status) {
            return BackendServer.fail(already);
        }
        g.addProperty("releaseStatus", status);
        JsonArray goods = s.state.getAsJsonArray("goods");
        goods.remove(g);
        JsonArray updated = new JsonArray();
        updated.add(g);
        updated.addAll(goods);
        s.state.add("goods", updated);
        return BackendServer.ok(null);
    }
}
