/* Stand-in backend (see BackendServer): sign-in by phone, answering the user with the user's chat password, and the
   home page's pictures and recommended products. */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {

    static void register(BackendServer s) {
        s.on("/api/user/login", call -> {
            String phone = call.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return BackendServer.fail("手机号格式不正确");
            }
            JsonArray users = s.state.getAsJsonArray("users");
            for (JsonElement e : users) {
                JsonObject user = e.getAsJsonObject();
                if (phone.equals(user.get("phone").getAsString())) {
                    return BackendServer.ok(signedIn(s, user));
                }
            }
            JsonObject user = s.state.getAsJsonObject("newUser").deepCopy();
            user.addProperty("id", BackendServer.nextId(users, 1));
            user.addProperty("phone", phone);
            user.addProperty("telenumber", phone);
            user.addProperty("nickname", "用户" + phone.substring(7));
            users.add(user);
            return BackendServer.ok(signedIn(s, user));
        });
        s.on("/api/home/images", call -> BackendServer.ok(s.state.getAsJsonArray("homeImages")));
        s.on("/api/home/recommendTypes", call -> BackendServer.ok(s.state.getAsJsonArray("homeRecommendTypes")));
        s.on("/api/home/recommendProducts", call -> {
            int typeId = call.intParam("typeId");
            if (BackendServer.byId(s.state.getAsJsonArray("homeRecommendTypes"), typeId) == null) {
                return BackendServer.fail("分类不存在");
            }
            JsonArray products = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("homeRecommendProducts")) {
                if (e.getAsJsonObject().get("typeId").getAsInt() == typeId) {
                    products.add(e);
                }
            }
            return BackendServer.ok(products);
        });
    }

    /** The user's row with the chat password, which only the sign-in answers. */
    private static JsonObject signedIn(BackendServer s, JsonObject user) {
        JsonObject answer = user.deepCopy();
        answer.addProperty("imPassword", s.imPassword(user.get("id").getAsInt()));
        return answer;
    }
}
