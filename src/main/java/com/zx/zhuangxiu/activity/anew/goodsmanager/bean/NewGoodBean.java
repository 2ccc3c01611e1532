/*
 * Goods item payload with name, summary, type, owner, price, main picture and three URL fields,
 * plus its list of GoodsSpaces specifications. Java serialisation of the whole item, units
 * included, works because GoodsSpaces is Serializable too.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewGoodBean implements Serializable {
    @SerializedName("broadcastUrl")
    public String broadcastUrl;
    @SerializedName("detailUrl")
    public String detailUrl;
    @SerializedName("isSubmit")
    public int isSubmit;
    @SerializedName("platformUrl")
    public String platformUrl;
    @SerializedName("cdname")
    public String cdname;
    @SerializedName("simple")
    public String simple;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("price")
    public float price;
    @SerializedName("picture")
    public String picture;
    /**
     * Declared as the concrete ArrayList type; the field is null when the key is absent.
     */
    @SerializedName("units")
    public ArrayList<GoodsSpaces> units;

}
