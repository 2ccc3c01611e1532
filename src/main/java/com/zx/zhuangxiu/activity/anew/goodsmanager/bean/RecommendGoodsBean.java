/*
 * Response wrapper for recommended goods; RecommendGoodsAdapter reads cdname, upnum, price and
 * picture from each DataDTO to fill a row.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsBean implements Serializable {

    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("result")
    public Integer result;
    @SerializedName("msg")
    public String msg;

    public static class DataDTO implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("picture")
        public String picture;
        @SerializedName("price")
        public double price;
        @SerializedName("simple")
        public String simple;
        /**
         * Boxed, so a missing key leaves null, which the adapter's string concatenation prints as
         * null.
         */
        @SerializedName("upnum")
        public Integer upnum;
        @SerializedName("cdname")
        public String cdname;


    }
}
