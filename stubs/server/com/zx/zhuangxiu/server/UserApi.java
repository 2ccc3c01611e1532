/*
 * Stand-in backend (see BackendServer): users' own data, as the profile, VIP, chat and 我的 screens read it; mydata
 * adds "dingjin", the withdrawable deposits (paid, status 2, with a third-party pay number) summed as a string.
 */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class UserApi {

    static void register(BackendServer s) {
        s.on("/api/user/mydata", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            double dingjin = 0;
            for (JsonElement e : s.state.getAsJsonArray("deposits")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("userId").equals(user.get("id")) && d.get("orderstatus").getAsInt() == 2
                        && d.has("relate_payer_no")) {
                    dingjin += d.get("totalprice").getAsDouble();
                }
            }
            JsonObject data = user.deepCopy();
            data.addProperty("dingjin", String.valueOf(BackendServer.round(dingjin)));
            return BackendServer.ok(data);
        });
        s.on("/api/user/details", call -> {
            JsonObject user = s.user(Integer.parseInt(call.param("userId")));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("nickName", user.get("nickname"));
            data.add("userUrl", user.get("userUrl"));
            return BackendServer.ok(data);
        });
    }
}
