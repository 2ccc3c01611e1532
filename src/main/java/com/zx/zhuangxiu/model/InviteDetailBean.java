/*
 * Holds the result code, the message and one entry per invited person, with nickname, phone number
 * and creation time.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The people the user invited.
 */
public class InviteDetailBean {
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
        private String nickname;
        private String telenumber;
        /**
         * Kept as the string the server sends; nothing here parses it into a date.
         */
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getTelenumber() {
            return telenumber;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
