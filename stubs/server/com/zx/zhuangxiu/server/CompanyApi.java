/* Stand-in backend (see BackendServer): a worker's or company's profile with their posts. */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CompanyApi {

    static void register(BackendServer s) {
        s.on("/api/company/detail", call -> {
            int pkId = call.intParam("pkId");
            JsonObject profile = PostApi.profile(s, pkId);
            if (profile == null) {
                return BackendServer.fail("用户不存在");
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("posts")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == pkId) {
                    posts.add(PostApi.row(s, e.getAsJsonObject(), call.intParam("userId")));
                }
            }
            posts.sort(Comparator.comparingLong(row -> -row.get("createTime").getAsLong()));
            JsonObject data = profile.deepCopy();
            data.add("newsList", PostApi.array(posts));
            return BackendServer.ok(data);
        });
    }
}
