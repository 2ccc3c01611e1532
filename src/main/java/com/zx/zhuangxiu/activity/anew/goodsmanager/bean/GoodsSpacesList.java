/*
 * A lighter specification list response with only stock, id, name, picture, unit price and a
 * selection count per entry. The outer class is not Serializable while DataDTO is, so single
 * entries can be Java-serialised but the whole response cannot.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsSpacesList {

    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("result")
    public Integer result;
    @SerializedName("msg")
    public String msg;

    public static class DataDTO implements Serializable {
        @SerializedName("stock")
        public Integer stock;
        @SerializedName("specId")
        public Integer specId;
        @SerializedName("infoName")
        public String infoName;
        @SerializedName("picUrl")
        public String picUrl;
        @SerializedName("unitPrice")
        public double unitPrice;
        /**
         * Starts at 0, so the count can be unboxed or incremented before the user picks anything.
         */
        @SerializedName("selectNum")
        public Integer selectNum=0;
    }
}
