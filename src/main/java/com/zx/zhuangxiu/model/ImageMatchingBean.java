/*
 * Holds the result code, the message and a ranked list of matching goods, each with its id, name,
 * score and header picture URL.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * Goods whose pictures match a searched image, best first; score is a percentage.
 */
public class ImageMatchingBean {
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
        private int id;
        private String name;
        /**
         * An int, so a score of 87 means 87 percent, with no fractional part.
         */
        private int score;
        private String headerUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }
    }
}
