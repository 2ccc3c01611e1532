package com.zx.zhuangxiu.model;

/**
 * An order's pay log with the user's wallet balance, read before the pay-type dialog.
 */
public class DepositBillBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The pay log's id. */
        private int id;
        private double balance;

        public int getId() {
            return id;
        }

        public double getBalance() {
            return balance;
        }
    }
}
