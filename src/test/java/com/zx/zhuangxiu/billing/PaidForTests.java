package com.zx.zhuangxiu.billing;

/** Makes the billing stand-in answer paid (or unpaid again). */
public final class PaidForTests {

    private PaidForTests() {
    }

    public static void set(boolean paid) {
        PayService.answerPaid = paid;
    }
}
