package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

/**
 * The answer of buying a VIP plan: the pay log that the payment settles.
 */
public class VipPayResultBean {
    private int result;
    private DataDTO data;

    public int getResult() {
        return result;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String paylogId;

        public String getPaylogId() {
            return paylogId;
        }
    }
}
