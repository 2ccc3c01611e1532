/*
 * Holds the result code and a list of orders. Each order carries its status, orderString, shop
 * name, totals, an optional changed price, a delivery code and its list of goods lines. Apart from
 * setOrderstatus, every field is read-only.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The user's orders of one status, with their goods lines.
 */
public class MyOrderBean {
    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /** 1 to pay, 2 to ship, 3 to receive, 4 done, 5 refunding, 6 cancelled. */
        private int orderstatus;
        private String orderString;
        /** The shop's name. */
        private String nickname;
        /**
         * A primitive, so it is 0.0 when absent, unlike modifyPrice below, which is boxed so that
         * null can mean unchanged.
         */
        private double totalprice;
        /** The price the seller changed the order to, null when unchanged. */
        private Double modifyPrice;
        private int totalcount;
        private String delivercode;
        private List<ItemlistBean> itemlist;

        public int getId() {
            return id;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        /**
         * Changes only this in-memory entry; nothing here sends the new status anywhere.
         */
        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getOrderString() {
            return orderString;
        }

        public String getNickname() {
            return nickname;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public Double getModifyPrice() {
            return modifyPrice;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public String getDelivercode() {
            return delivercode;
        }

        public List<ItemlistBean> getItemlist() {
            return itemlist;
        }

        /**
         * One goods line of an order: picture, cdname, goods name, price and count.
         */
        public static class ItemlistBean {
            private String picUrl;
            private String cdname;
            private String infoName;
            /**
             * Only price and count are stored, not a line total, so price 12.5 with count 2
             * becomes 25.0 only when the caller multiplies them.
             */
            private double price;
            private int count;

            public String getPicUrl() {
                return picUrl;
            }

            public String getCdname() {
                return cdname;
            }

            public String getInfoName() {
                return infoName;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
