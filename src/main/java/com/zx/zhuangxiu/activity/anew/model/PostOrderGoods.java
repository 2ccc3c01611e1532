/*
 * Request body for an order: a user id plus a list of entries, each pairing a product spec id with
 * a count, which Gson writes under the key names in the annotations.
 */
package com.zx.zhuangxiu.activity.anew.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOrderGoods {

    /**
     * The annotation fixes the JSON key, so the Java field can be renamed, but the annotation
     * string has to keep this exact spelling.
     */
    @SerializedName("shopDetaiSpecInfoList")
    private List<ShopDetaiSpecInfoListDTO> shopDetaiSpecInfoList;
    @SerializedName("userId")
    private int userId;


    public List<ShopDetaiSpecInfoListDTO> getShopDetaiSpecInfoList() {
        return shopDetaiSpecInfoList;
    }

    public void setShopDetaiSpecInfoList(List<ShopDetaiSpecInfoListDTO> shopDetaiSpecInfoList) {
        this.shopDetaiSpecInfoList = shopDetaiSpecInfoList;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so an entry can be built without a PostOrderGoods instance; a count that is
     * never set is sent as 0.
     */
    public static class ShopDetaiSpecInfoListDTO {
        @SerializedName("count")
        private int count;
        @SerializedName("productSpecId")
        private int productSpecId;


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getProductSpecId() {
            return productSpecId;
        }

        public void setProductSpecId(int productSpecId) {
            this.productSpecId = productSpecId;
        }
    }
}
