/*
 * Wraps a result code and message around one order's detail: the order header with its status,
 * prices, courier and receiver, the freight, and the goods lines with their buy price and count.
 * Only the freight is turned into display text here; every other value is handed out raw for the
 * caller to format.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * One order's detail: the order with its courier and receiver, its freight and its goods lines.
 */
public class WlBean {
    private int result;
    private String msg;
    /**
     * Stays null unless the parsed answer fills it, so getData() can return null.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;
        /**
         * A primitive double, so a freight missing from the answer reads as 0 and falls into the
         * 包邮 branch of getFreightString.
         */
        private double freight;
        /**
         * Returned as held, not copied, so a caller's changes to the list show in this bean.
         */
        private List<OrderItemsBean> orderItems;

        public OrderBean getOrder() {
            return order;
        }

        public String getFreightString() {
            // Any positive freight shows with a yuan sign and Java's default double text, so 8
            // gives "¥8.0" and 12.5 gives "¥12.5"; zero or a negative value shows 包邮.
            return freight > 0 ? "¥" + freight : "包邮";
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public static class OrderBean {
            private int id;
            private String orderno;
            /** 1 to pay, 2 to ship, 3 to receive, 4 done, 5 refunding, 6 cancelled. */
            private int orderstatus;
            private String addTime;
            private double totalprice;
            /** The price the seller changed the order to, null when unchanged. */
            private Double modifyPrice;
            private String delivername;
            private String delivercode;
            private String receivername;
            private String receiverAddress;
            private String receiverphone;

            public int getId() {
                return id;
            }

            public String getOrderno() {
                return orderno;
            }

            public int getOrderstatus() {
                return orderstatus;
            }

            public String getAddTime() {
                return addTime;
            }

            public double getTotalprice() {
                return totalprice;
            }

            public Double getModifyPrice() {
                return modifyPrice;
            }

            public String getDelivername() {
                return delivername;
            }

            public String getDelivercode() {
                return delivercode;
            }

            public String getReceivername() {
                return receivername;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public String getReceiverphone() {
                return receiverphone;
            }
        }

        public static class OrderItemsBean {
            private String picture;
            private String cdname;
            private String infoName;
            private double buyprice;
            private int count;

            public String getPicture() {
                return picture;
            }

            public String getCdname() {
                return cdname;
            }

            public String getInfoName() {
                return infoName;
            }

            public double getBuyprice() {
                return buyprice;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
