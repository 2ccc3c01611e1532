/*
 * One specification row of a goods item, mapped by Gson through each SerializedName. It is
 * Serializable because NewGoodBean, which is Serializable, holds these in its units list.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsSpaces implements Serializable {
    @SerializedName("freightPaymentMethod")
    public int freightPaymentMethod;
    @SerializedName("costPrice")
    public float costPrice;
    @SerializedName("enableScore")
    public int enableScore;
    @SerializedName("goodsScore")
    public int goodsScore;
    @SerializedName("name")
    public String name;
    @SerializedName("freight")
    public float freight;
    @SerializedName("price")
    public float price;
    /**
     * Every field is primitive, so a key missing from the JSON reads as 0.
     */
    @SerializedName("stock")
    public int stock;

}
