package com.zx.zhuangxiu.model;

/**
 * A user's public profile, as chat shows it: nickname and avatar.
 */
public class UserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String userUrl;

        public String getNickName() {
            return nickName;
        }

        public String getUserUrl() {
            return userUrl;
        }
    }
}
