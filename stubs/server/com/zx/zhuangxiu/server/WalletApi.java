/*
 * Stand-in backend (see BackendServer): wallets, pay logs, deposits, transfers, points and VIP plans.
 *
 * Pay logs: state "paylogs" is a list of {id, userId, orderKind, orderId, price, status} (status 0 unpaid, 1 paid).
 * pay/paylogInfo finds the user's unpaid log by orderId, and pay/settle pays a log whatever order it points at:
 * Alipay (2) and WeChat (3) answer a request string and leave it unpaid; the wallet (5) lowers the balance, marks
 * the log paid and runs what the order's kind registered. Another Api that sells something adds, when it creates
 * an order, `WalletApi.addPaylog(s, userId, "<kind>", orderId, price)` and, once in its register(),
 * `WalletApi.onPaid("<kind>", (s, paylog) -> <mark the order with id paylog.orderId paid>)`. A kind with nothing
 * registered can't be paid from the wallet. A transfer's receiverId is a user id (an unknown one is refused when the
 * transfer is made), and paying it adds its money to the receiver's balance. Order ids are looked up without their
 * kind, so each kind keeps its own id range: deposits 3001+, transfers 6001+, VIP orders 8001+.
 */
package com.zx.zhuangxiu.server;

import static com.zx.zhuangxiu.server.BackendServer.byId;
import static com.zx.zhuangxiu.server.BackendServer.nextId;
import static com.zx.zhuangxiu.server.BackendServer.round;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

class WalletApi {

    private static final Map<String, BiConsumer<BackendServer, JsonObject>> PAID = new HashMap<>();
    private static final Random RANDOM = new Random();

    static void onPaid(String orderKind, BiConsumer<BackendServer, JsonObject> paid) {
        PAID.put(orderKind, paid);
    }

    /** Adds an unpaid pay log for an order and returns it. */
    static JsonObject addPaylog(BackendServer s, int userId, String orderKind, int orderId, double price) {
        JsonArray logs = s.state.getAsJsonArray("paylogs");
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(logs, 9001));
        log.addProperty("userId", userId);
        log.addProperty("orderKind", orderKind);
        log.addProperty("orderId", orderId);
        log.addProperty("price", price);
        log.addProperty("status", 0);
        logs.add(log);
        return log;
    }

    static void register(BackendServer s) {
        onPaid("deposit", (srv, log) -> {
            JsonObject deposit = byId(srv.state.getAsJsonArray("deposits"), log.get("orderId").getAsInt());
            deposit.addProperty("orderstatus", 2);
            deposit.addProperty("paystatus", 1);
            deposit.addProperty("paytype", 5);
        });
        onPaid("transfer", (srv, log) -> {
            JsonObject transfer = byId(srv.state.getAsJsonArray("transfers"), log.get("orderId").getAsInt());
            transfer.addProperty("status", 1);
            JsonObject receiver = srv.user(transfer.get("receiverId").getAsInt());
            receiver.addProperty("balance", round(receiver.get("balance").getAsDouble()
                    + transfer.get("money").getAsDouble()));
        });
        onPaid("vip", (srv, log) ->
                byId(srv.state.getAsJsonArray("vipOrders"), log.get("orderId").getAsInt()).addProperty("status", 1));

        s.on("/api/wallet/addMoney", call -> {
            Map<String, String> form = form(call.text());
            JsonObject user = s.user(Integer.parseInt(form.get("userId")));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            double money = Double.parseDouble(form.get("money"));
            if (money <= 0) {
                return BackendServer.fail("充值金额必须大于0");
            }
            JsonObject log = addPaylog(s, user.get("id").getAsInt(), "topup", 0, money);
            JsonObject data = new JsonObject();
            data.addProperty("paylogId", log.get("id").getAsString());
            return BackendServer.ok(data);
        });

        s.on("/api/pay/paylogInfo", call -> {
            int userId = call.intParam("userId");
            JsonObject found = null;
            for (JsonElement e : s.state.getAsJsonArray("paylogs")) {
                JsonObject log = e.getAsJsonObject();
                if (log.get("userId").getAsInt() == userId && log.get("status").getAsInt() == 0
                        && log.get("orderId").getAsString().equals(call.param("orderId"))) {
                    found = log;
                }
            }
            return found == null ? BackendServer.fail("支付单不存在") : billOf(s, found, userId);
        });

        s.on("/api/pay/settle", call -> {
            int userId = call.intParam("userId");
            JsonObject log = byId(s.state.getAsJsonArray("paylogs"), call.intParam("paylogId"));
            if (log == null || log.get("userId").getAsInt() != userId) {
                return BackendServer.fail("支付单不存在");
            }
            if (log.get("status").getAsInt() != 0) {
                return BackendServer.fail("该订单已支付");
            }
            int payType = call.intParam("payType");
            double price = log.get("price").getAsDouble();
            if (payType == 2 || payType == 3) {
                JsonObject payResult = new JsonObject();
                payResult.addProperty("requestData", (payType == 2 ? "alipay" : "wxpay") + "?out_trade_no="
                        + log.get("id").getAsInt() + "&total_amount=" + String.format("%.2f", price));
                JsonObject data = new JsonObject();
                data.add("payResult", payResult);
                return BackendServer.ok(data);
            }
            if (payType != 5) {
                return BackendServer.fail("不支持的支付方式");
            }
            BiConsumer<BackendServer, JsonObject> paid = PAID.get(log.get("orderKind").getAsString());
            if (paid == null) {
                return BackendServer.fail("该订单不能使用钱包支付");
            }
            JsonObject user = s.user(userId);
            double balance = user.get("balance").getAsDouble();
            if (balance < price) {
                return BackendServer.fail("钱包余额不足");
            }
            user.addProperty("balance", round(balance - price));
            log.addProperty("status", 1);
            paid.accept(s, log);
            return BackendServer.ok(new JsonObject());
        });

        s.on("/api/deposit/uses", call -> BackendServer.ok(s.state.getAsJsonArray("depositUses")));

        s.on("/api/deposit/code", call -> {
            String phone = call.param("phone");
            if (phone == null || !phone.matches("\\d{11}")) {
                return BackendServer.fail("手机号码格式不正确");
            }
            s.state.getAsJsonObject("depositCodes").addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return BackendServer.ok(null);
        });

        s.on("/api/deposit/create", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject user = s.user(Integer.parseInt(body.get("userId").getAsString()));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            double money = Double.parseDouble(body.get("money").getAsString());
            String phone = body.get("phone").getAsString();
            if (money <= 0) {
                return BackendServer.fail("定金金额必须大于0");
            }
            if (body.get("remark").getAsString().isEmpty()) {
                return BackendServer.fail("请输入用途备注");
            }
            if (!useCode(s, phone, body.get("code").getAsString())) {
                return BackendServer.fail("验证码错误");
            }
            JsonArray deposits = s.state.getAsJsonArray("deposits");
            int id = nextId(deposits, 3001);
            JsonObject deposit = new JsonObject();
            deposit.addProperty("id", id);
            deposit.addProperty("userId", user.get("id").getAsInt());
            deposit.addProperty("orderno", "DJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            deposit.addProperty("orderstatus", 1);
            deposit.addProperty("paystatus", 0);
            deposit.addProperty("paytype", 0);
            deposit.addProperty("addtime", System.currentTimeMillis());
            deposit.addProperty("totalprice", money);
            deposit.addProperty("remark", body.get("remark").getAsString());
            deposit.addProperty("receiverphone", phone);
            prepend(s, "deposits", deposit);
            return billOf(s, addPaylog(s, user.get("id").getAsInt(), "deposit", id, money), user.get("id").getAsInt());
        });

        s.on("/api/deposit/list", call -> {
            int userId = call.intParam("userId");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("deposits")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("userId").getAsInt() == userId && (call.param("status") == null
                        || d.get("orderstatus").getAsString().equals(call.param("status")))) {
                    rows.add(d);
                }
            }
            return BackendServer.ok(rows);
        });

        s.on("/api/deposit/freeze", call -> {
            JsonObject deposit = depositByNo(s, call.intParam("userId"), call.param("orderNo"));
            if (deposit == null) {
                return BackendServer.fail("订单不存在");
            }
            if (deposit.get("orderstatus").getAsInt() != 2) {
                return BackendServer.fail("该订单不能冻结");
            }
            deposit.addProperty("orderstatus", 9);
            return BackendServer.ok(null);
        });

        s.on("/api/deposit/transfer", call -> {
            JsonObject deposit = depositByNo(s, call.intParam("userId"), call.param("orderNo"));
            if (deposit == null) {
                return BackendServer.fail("订单不存在");
            }
            if (deposit.get("orderstatus").getAsInt() != 2 || !deposit.has("relate_payer_no")) {
                return BackendServer.fail("该订单不能提现");
            }
            if (!useCode(s, call.param("phone"), call.param("code"))) {
                return BackendServer.fail("验证码错误");
            }
            deposit.addProperty("orderstatus", 8);
            return BackendServer.ok(null);
        });

        s.on("/api/wallet/transfer", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject user = s.user(Integer.parseInt(body.get("userId").getAsString()));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            double money = Double.parseDouble(body.get("money").getAsString());
            if (money <= 0) {
                return BackendServer.fail("转账金额必须大于0");
            }
            JsonObject receiver = body.has("receiverId") && body.get("receiverId").getAsString().matches("\\d{1,9}")
                    ? s.user(Integer.parseInt(body.get("receiverId").getAsString())) : null;
            if (receiver == null) {
                return BackendServer.fail("收款人不存在");
            }
            int id = nextId(s.state.getAsJsonArray("transfers"), 6001);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("id", id);
            transfer.addProperty("userId", user.get("id").getAsInt());
            transfer.add("receiverId", receiver.get("id"));
            transfer.addProperty("money", money);
            transfer.add("remark", body.get("remark"));
            transfer.addProperty("status", 0);
            transfer.addProperty("createTime", BackendServer.now());
            prepend(s, "transfers", transfer);
            return billOf(s, addPaylog(s, user.get("id").getAsInt(), "transfer", id, money), user.get("id").getAsInt());
        });

        s.on("/api/score/exchange", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            int score = call.intParam("score");
            int held = user.get("score").getAsInt();
            if (score <= 0) {
                return BackendServer.fail("兑换积分必须大于0");
            }
            if (score > held) {
                return BackendServer.fail("积分不足");
            }
            user.addProperty("score", held - score);
            JsonObject record = new JsonObject();
            record.addProperty("userId", user.get("id").getAsInt());
            record.addProperty("pointsType", 2);
            record.addProperty("points", -score);
            record.addProperty("createTime", System.currentTimeMillis());
            prepend(s, "scoreRecords", record);
            return BackendServer.ok(null);
        });

        s.on("/api/score/records", call -> {
            int userId = call.intParam("userId");
            return BackendServer.ok(s.rowsOf("scoreRecords", userId));
        });

        s.on("/api/vip/list", call -> BackendServer.ok(s.state.getAsJsonArray("vipPlans")));

        s.on("/api/vip/buy", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            JsonObject plan = byId(s.state.getAsJsonArray("vipPlans"), call.intParam("membershipId"));
            if (user == null || plan == null) {
                return BackendServer.fail(user == null ? "用户不存在" : "套餐不存在");
            }
            int id = nextId(s.state.getAsJsonArray("vipOrders"), 8001);
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("userId", user.get("id").getAsInt());
            order.add("membershipId", plan.get("id"));
            order.add("price", plan.get("price"));
            order.addProperty("status", 0);
            order.addProperty("createTime", BackendServer.now());
            prepend(s, "vipOrders", order);
            JsonObject log = addPaylog(s, user.get("id").getAsInt(), "vip", id, plan.get("price").getAsDouble());
            JsonObject data = new JsonObject();
            data.addProperty("paylogId", log.get("id").getAsString());
            return BackendServer.ok(data);
        });
    }

    /** A pay log with the user's balance, as DepositBillBean reads it. */
    private static JsonObject billOf(BackendServer s, JsonObject log, int userId) {
        JsonObject data = new JsonObject();
        data.add("id", log.get("id"));
        data.add("balance", s.user(userId).get("balance"));
        return BackendServer.ok(data);
    }

    /** The deposit named by its third-party pay number, or else by its id. */
    private static JsonObject depositByNo(BackendServer s, int userId, String no) {
        for (JsonElement e : s.state.getAsJsonArray("deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("userId").getAsInt() == userId && (d.has("relate_payer_no")
                    ? d.get("relate_payer_no").getAsString().equals(no) : d.get("id").getAsString().equals(no))) {
                return d;
            }
        }
        return null;
    }

    /** True when the code is the last one sent to the phone; a code is good once. */
    private static boolean useCode(BackendServer s, String phone, String code) {
        JsonObject codes = s.state.getAsJsonObject("depositCodes");
        if (phone == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** Puts a row first in a list of the state, which lists keep newest first. */
    private static void prepend(BackendServer s, String list, JsonObject row) {
        JsonArray updated = new JsonArray();
        updated.add(row);
        updated.addAll(s.state.getAsJsonArray(list));
        s.state.add(list, updated);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
