/* Stand-in backend (see BackendServer): a store's goods, services, workers and job posts, page by page. */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonObject;

class StoreApi {

    static void register(BackendServer s) {
        s.on("/api/store/goods", call -> page(s, "storeGoods", call));
        s.on("/api/store/services", call -> page(s, "storeServices", call));
        s.on("/api/store/workers", call -> page(s, "storeWorkers", call));
        s.on("/api/store/works", call -> page(s, "storeWorks", call));
    }

    /** One page of a list in the state; a page with no rows is answered "暂无数据". */
    private static JsonObject page(BackendServer s, String list, BackendServer.Call call) {
        JsonObject paged = BackendServer.paged(s.state.getAsJsonArray(list), call.intParam("page"));
        if (paged.getAsJsonArray("data").size() == 0) {
            return BackendServer.fail("暂无数据");
        }
        return BackendServer.ok(paged);
    }
}
