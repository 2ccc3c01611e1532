package com.zx.zhuangxiu.model;

/**
 * The answer of settling a pay log: for Alipay and WeChat Pay, the request that their payment service takes.
 */
public class ZhifubaoBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayResultBean payResult;

        public PayResultBean getPayResult() {
            return payResult;
        }
    }

    public static class PayResultBean {
        private String requestData;

        public String getRequestData() {
            return requestData;
        }
    }
}
