/*
 * Gson-mapped page of a store's goods. The rows sit under data and then data again, so they are
 * read as getData().getData().
 */
package com.zx.zhuangxiu.activity.anew.store.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a store's goods.
 */
public class StoreGoodsBean {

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
     * Holds the goods list under its own "data" key.
     */
    public static class DataDTO {
        @SerializedName("data")
        private List<DataDetailDTO> data;

        public List<DataDetailDTO> getData() {
            return data;
        }

        /**
         * One goods item. All fields are fixed after parsing except upnum.
         */
        public static class DataDetailDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("cdname")
            private String cdname;
            @SerializedName("simple")
            private String simple;
            /**
             * Price, kept as a double as received.
             */
            @SerializedName("price")
            private double price;
            @SerializedName("address")
            private String address;
            /**
             * The only field with a setter, so a screen can change it in place after parsing
             * without reloading the page.
             */
            @SerializedName("upnum")
            private int upnum;
            /**
             * The picture string as received.
             */
            @SerializedName("picture")
            private String picture;

            public int getId() {
                return id;
            }

            public String getCdname() {
                return cdname;
            }

            public String getSimple() {
                return simple;
            }

            public double getPrice() {
                return price;
            }

            public String getAddress() {
                return address;
            }

            public int getUpnum() {
                return upnum;
            }

            public void setUpnum(int upnum) {
                this.upnum = upnum;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
