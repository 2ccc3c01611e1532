/*
 * Response wrapper for a list of specifications: result and msg carry the call outcome and data
 * holds one DataDTO per spec. Compared with GoodsSpaces, each entry carries specId, infoName,
 * picUrl and unitPrice in place of name and price.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsSpacesHave implements Serializable {

    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("result")
    public Integer result;
    @SerializedName("msg")
    public String msg;

    public static class DataDTO implements Serializable {
        @SerializedName("freightPaymentMethod")
        public int freightPaymentMethod;
        @SerializedName("costPrice")
        public float costPrice;
        @SerializedName("enableScore")
        public int enableScore;
        @SerializedName("goodsScore")
        public int goodsScore;
        /**
         * stock and specId are boxed, so a missing key leaves null rather than 0, and callers must
         * check before unboxing.
         */
        @SerializedName("stock")
        public Integer stock;
        @SerializedName("freight")
        public float freight;
        @SerializedName("specId")
        public Integer specId;
        @SerializedName("infoName")
        public String infoName;
        @SerializedName("picUrl")
        public String picUrl;
        @SerializedName("unitPrice")
        public float unitPrice;

    }
}
