/* Stand-in backend (see BackendServer): commission records and cash-out applications. */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class ChargeApi {

    static void register(BackendServer s) {
        s.on("/api/commission/list", call -> {
            int userId = call.intParam("userId");
            return BackendServer.ok(BackendServer.paged(s.rowsOf("commissions", userId), call.intParam("page")));
        });
        s.on("/api/commission/cashList", call -> {
            int userId = call.intParam("userId");
            return BackendServer.ok(BackendServer.paged(s.rowsOf("cashApplications", userId), call.intParam("page")));
        });
        s.on("/api/commission/cashSubmit", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            int money = call.intParam("money");
            double balance = user.get("useCommissionMoney").getAsDouble();
            if (money <= 0) {
                return BackendServer.fail("提现金额必须大于0");
            }
            if (money > balance) {
                return BackendServer.fail("可提现余额不足");
            }
            user.addProperty("useCommissionMoney", balance - money);
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("userName", user.get("nickname").getAsString());
            row.addProperty("telenumber", user.get("phone").getAsString());
            row.addProperty("applyMoney", money);
            row.addProperty("applyTime", BackendServer.now());
            JsonArray all = s.state.getAsJsonArray("cashApplications");
            JsonArray updated = new JsonArray();
            updated.add(row);
            updated.addAll(all);
            s.state.add("cashApplications", updated);
            return BackendServer.ok(null);
        });
    }
}
