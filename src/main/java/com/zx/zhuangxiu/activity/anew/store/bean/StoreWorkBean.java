/*
 * Gson-mapped page of a store's job posts. The rows sit under data and then data again, so they
 * are read as getData().getData().
 */
package com.zx.zhuangxiu.activity.anew.store.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a store's job posts.
 */
public class StoreWorkBean {

    @SerializedName("result")
    private int result;
    @SerializedName("data")
    private DataDTO data;

    public int getResult() {
        return result;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Holds the job-post list under its own "data" key.
     */
    public static class DataDTO {
        @SerializedName("data")
        private List<DataDetailDTO> data;

        public List<DataDetailDTO> getData() {
            return data;
        }

        /**
         * One job post. Most fields are private with getters. jobRequire, worktypes, treatment and
         * wages are public fields with no getters, so callers read them directly. No field has a
         * setter, so every value stays as parsed.
         */
        public static class DataDetailDTO {
            @SerializedName("id")
            private int id;
            /**
             * Status code of the post, carried as received.
             */
            @SerializedName("status")
            private int status;
            /**
             * A long rather than a string, unlike the addTime of the service rows.
             */
            @SerializedName("addTime")
            private long addTime;
            /**
             * Public with no getter, read directly by callers.
             */
            @SerializedName("jobRequire")
            public String jobRequire;
            /**
             * Public with no getter, read directly by callers.
             */
            @SerializedName("worktypes")
            public String worktypes;
            /**
             * Public with no getter, read directly by callers.
             */
            @SerializedName("treatment")
            public String treatment;
            /**
             * Wages are kept as text, not a number, so a value such as a range passes through
             * unchanged.
             */
            @SerializedName("wages")
            public String wages;
            @SerializedName("name")
            private String name;
            @SerializedName("education")
            private String education;
            @SerializedName("address")
            private String address;
            @SerializedName("experience")
            private String experience;
            /**
             * An int, so any fractional distance in the JSON would not fit this field.
             */
            @SerializedName("distance")
            private int distance;
            /**
             * An int count, carried as received.
             */
            @SerializedName("number")
            private int number;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("phone")
            private String phone;
            /**
             * Latitude is kept as a string and must be parsed before use as a number.
             */
            @SerializedName("latitude")
            private String latitude;
            /**
             * Longitude is also a string.
             */
            @SerializedName("longitude")
            private String longitude;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public long getAddTime() {
                return addTime;
            }

            public String getName() {
                return name;
            }

            public String getEducation() {
                return education;
            }

            public String getAddress() {
                return address;
            }

            public String getExperience() {
                return experience;
            }

            public int getDistance() {
                return distance;
            }

            public int getNumber() {
                return number;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPhone() {
                return phone;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
