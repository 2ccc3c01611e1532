/*
 * Wraps a result code around one profile: names, address, phone, licence, a latitude and longitude
 * kept as strings, and the profile's posts, which reuse PostListData.DataBean. Only the user type
 * is turned into display text.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * A worker's or company's profile with their posts.
 */
public class ZhaoGRxqBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String realName;
        private String address;
        private String telenumber;
        /** 1 a worker, 2 a company. */
        private int userType;
        private String license;
        private String dynamicLatitude;
        private String dynamicLongitude;
        private List<PostListData.DataBean> newsList;

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public String getAddress() {
            return address;
        }

        public String getTelenumber() {
            return telenumber;
        }

        public String getTyeString() {
            // Any userType other than 2 shows as 个人工人, so 1, a 0 from a missing field, or an
            // unknown value all read as a worker.
            return userType == 2 ? "装修公司" : "个人工人";
        }

        public String getLicense() {
            return license;
        }

        public String getDynamicLatitude() {
            return dynamicLatitude;
        }

        public String getDynamicLongitude() {
            return dynamicLongitude;
        }

        public List<PostListData.DataBean> getNewsList() {
            return newsList;
        }
    }
}
