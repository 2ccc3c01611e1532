/*
 * Gson-mapped page of a store's workers. The rows sit under data and then data again, so they are
 * read as getData().getData().
 */
package com.zx.zhuangxiu.activity.anew.store.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a store's workers.
 */
public class StoreWorkerBean {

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
     * Holds the worker list under its own "data" key.
     */
    public static class DataDTO {
        @SerializedName("data")
        private List<DataDetailDTO> data;

        public List<DataDetailDTO> getData() {
            return data;
        }

        /**
         * One worker's listing. Every field is fixed after parsing except number, which has a
         * setter.
         */
        public static class DataDetailDTO {
            @SerializedName("userId")
            private int userId;
            @SerializedName("realname")
            private String realname;
            /**
             * Age, as a whole number.
             */
            @SerializedName("age")
            private int age;
            /**
             * Kept as a string, so callers compare text rather than a code.
             */
            @SerializedName("sex")
            private String sex;
            @SerializedName("selfSkills")
            private String selfSkills;
            @SerializedName("address")
            private String address;
            /**
             * The only field with a setter, so a screen can change it in place after parsing
             * without reloading.
             */
            @SerializedName("number")
            private int number;
            @SerializedName("workType")
            private String workType;
            @SerializedName("userUrl")
            private String userUrl;
            /**
             * A whole number of years.
             */
            @SerializedName("yearNum")
            private int yearNum;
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

            public int getUserId() {
                return userId;
            }

            public String getRealname() {
                return realname;
            }

            public int getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getSelfSkills() {
                return selfSkills;
            }

            public String getAddress() {
                return address;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getWorkType() {
                return workType;
            }

            public String getUserUrl() {
                return userUrl;
            }

            public int getYearNum() {
                return yearNum;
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
