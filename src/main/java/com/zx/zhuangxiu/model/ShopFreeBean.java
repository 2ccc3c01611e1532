package com.zx.zhuangxiu.model;

/**
 * The answer of a top-up: the pay log that the payment settles.
 */
public class ShopFreeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paylogId;

        public String getPaylogId() {
            return paylogId;
        }
    }
}
