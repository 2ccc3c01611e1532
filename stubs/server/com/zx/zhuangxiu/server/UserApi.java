/* Stand-in backend (see BackendServer): users' own data, as the profile, VIP and chat screens read it. */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonObject;

class UserApi {

    static void register(BackendServer s) {
        s.on("/api/user/mydata", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            return user == null ? BackendServer.fail("用户不存在") : BackendServer.ok(user);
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
