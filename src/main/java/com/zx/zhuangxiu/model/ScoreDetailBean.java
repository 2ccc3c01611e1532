package com.zx.zhuangxiu.model;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The user's points records, newest first.
 */
public class ScoreDetailBean {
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

    public static class DataBean {
        /** 1 earned with an order, 2 spent in an exchange. */
        private int pointsType;
        /** Signed: earned points are positive, spent ones negative. */
        private int points;
        /** Epoch milliseconds. */
        private long createTime;
        /** The order's amount for earned points, null otherwise. */
        private Double totalprice;

        public String getPointsTypeText() {
            switch (pointsType) {
                case 1:
                    return "消费获得";
                case 2:
                    return "积分兑换";
                default:
                    return "其他";
            }
        }

        public String getCreateTimeText() {
            return createTime > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTime) : "";
        }

        public String getPointsText() {
            return points > 0 ? "+" + points : String.valueOf(points);
        }

        public Double getTotalprice() {
            return totalprice;
        }
    }
}
