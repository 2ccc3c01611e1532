/*
 * Gson-mapped page of a store's services. The rows sit under data and then data again, so they are
 * read as getData().getData().
 */
package com.zx.zhuangxiu.activity.anew.store.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a store's services.
 */
public class StoreServiceBean {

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
     * Holds the service list under its own "data" key.
     */
    public static class DataDTO {
        @SerializedName("data")
        private List<DataDetailDTO> data;

        public List<DataDetailDTO> getData() {
            return data;
        }

        /**
         * One service entry. thumbsup is the only field with a setter, and addTime is a public
         * field with no getter, read directly.
         */
        public static class DataDetailDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("requires")
            private String requires;
            /**
             * Can be changed in place through setThumbsup after parsing, so a count shown on
             * screen can be updated without reloading the page.
             */
            @SerializedName("thumbsup")
            private int thumbsup;
            @SerializedName("address")
            private String address;
            /**
             * Public and without a getter, so callers read the field directly. It is kept as the
             * text received.
             */
            @SerializedName("addTime")
            public String addTime;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("phone")
            private String phone;
            /**
             * Latitude arrives and stays as a string, so any caller needing a number must parse
             * it.
             */
            @SerializedName("latitude")
            private String latitude;
            /**
             * Longitude is also a string, parsed by callers as needed.
             */
            @SerializedName("longitude")
            private String longitude;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRequires() {
                return requires;
            }

            public int getThumbsup() {
                return thumbsup;
            }

            public void setThumbsup(int thumbsup) {
                this.thumbsup = thumbsup;
            }

            public String getAddress() {
                return address;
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
