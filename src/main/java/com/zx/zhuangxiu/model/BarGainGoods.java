package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * Bargain goods, and a user's bargains on them.
 */
public class BarGainGoods {
    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * In the goods list id is the bargain goods' id; in a user's bargains it is the bargain's id, with its status:
     * 0 bargaining, 1 expired, 2 won, 3 shipped, 4 received.
     */
    public static class DataBean {
        private int id;
        private int goodsId;
        private String goodsName;
        private String goodsPicture;
        public double price;
        private Long createTime;
        private int status;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicture() {
            return goodsPicture;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
