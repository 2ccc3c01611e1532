/*
 * Request body listing the chosen specifications and their counts for the current user.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;
import com.zx.zhuangxiu.URLS;

import java.io.Serializable;
import java.util.List;

public class PublishShopCarSpacesBean implements Serializable {

    /**
     * The initializer runs on each construction, so the id is taken from URLS when the bean is
     * created, not when it is sent.
     */
    @SerializedName("userId")
    public Integer userId = URLS.getUser_id();  //用户id
    @SerializedName("specInfoList")
    public List<SpecInfoListDTO> specInfoList;

    public static class SpecInfoListDTO implements Serializable {
        @SerializedName("attributeId")
        public Integer attributeId; //规格id
        @SerializedName("count")
        public Integer count;   //选中数量
    }
}
