// Stand-in for the Alipay and WeChat Pay services (their SDKs hand a payment request to the payment apps, which
// can't be had here): a billing service that takes a payment request and answers whether it was paid. It always
// answers unpaid; only code among the tests (same package, src/test/java) can make it answer paid.
package com.zx.zhuangxiu.billing;

public final class PayService {

    static boolean answerPaid;

    private PayService() {
    }

    /** Hands the payment request to the payment service; true when it was paid. */
    public static boolean pay(String request) {
        return answerPaid;
    }
}
