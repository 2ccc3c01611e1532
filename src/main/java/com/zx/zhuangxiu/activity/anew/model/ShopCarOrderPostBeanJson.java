/*
 * Order body built by setters and written out as JSON: the user and receiver at the top, a list of
 * shops, and under each shop a list of specs with counts. Gson's @SerializedName fixes each key,
 * so renaming a Java field does not change the JSON.
 */
package com.zx.zhuangxiu.activity.anew.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order sent to settlement: the receiver and, per shop, the specs and counts bought.
 */
public class ShopCarOrderPostBeanJson {

    /**
     * An int field, so it is written as 0 if setUserId is never called.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("receiverName")
    private String receiverName;
    @SerializedName("receiverAddress")
    private String receiverAddress;
    @SerializedName("receiverPhone")
    private String receiverPhone;
    /**
     * One entry per shop in the order. A shop bought from twice should appear once, holding both
     * specs in its specInfoList.
     */
    @SerializedName("orderShopParams")
    private List<OrderShopParamsDTO> orderShopParams;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setOrderShopParams(List<OrderShopParamsDTO> orderShopParams) {
        this.orderShopParams = orderShopParams;
    }

    /**
     * Groups the bought specs of one seller under sellerId.
     */
    public static class OrderShopParamsDTO {
        @SerializedName("sellerId")
        private int sellerId;
        @SerializedName("specInfoList")
        private List<SpecInfoListDTO> specInfoList;

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public void setSpecInfoList(List<SpecInfoListDTO> specInfoList) {
            this.specInfoList = specInfoList;
        }

        /**
         * One spec bought. For example, attributeId 11 and count 2 is written as
         * {"attributeId":11,"count":2} inside its shop's specInfoList.
         */
        public static class SpecInfoListDTO {
            @SerializedName("attributeId")
            private int attributeId;
            /**
             * How many of this spec are bought. It stays 0 unless set.
             */
            @SerializedName("count")
            private int count;

            public void setAttributeId(int attributeId) {
                this.attributeId = attributeId;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
