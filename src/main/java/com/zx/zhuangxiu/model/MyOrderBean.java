package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * My orders of one status, each with its goods.
 */
public class MyOrderBean {
    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private List<ItemlistBean> itemlist;
        private double totalprice;
        /** The price the seller changed the total to; null when unchanged. */
        private Double modifyPrice;
        private String orderString;
        private String nickname;
        private int orderstatus;
        private String delivercode;
        private int totalcount;

        public int getId() {
            return id;
        }

        public List<ItemlistBean> getItemlist() {
            return itemlist;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public Double getModifyPrice() {
            return modifyPrice;
        }

        public String getOrderString() {
            return orderString;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getDelivercode() {
            return delivercode;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public static class ItemlistBean {
            private String picUrl;
            private String cdname;
            private double price;
            private String infoName;
            private int count;

            public String getPicUrl() {
                return picUrl;
            }

            public String getCdname() {
                return cdname;
            }

            public double getPrice() {
                return price;
            }

            public String getInfoName() {
                return infoName;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
