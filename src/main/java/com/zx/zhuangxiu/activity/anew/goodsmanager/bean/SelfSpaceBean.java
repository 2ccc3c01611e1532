/*
 * Response for a list of specifications, with per-spec prices, stock, freight, points fields and a
 * selection count. The outer class and each DataDTO expose public fields alongside getters and
 * setters for the same fields, so a write through either route changes the same value. Neither
 * class is Serializable, unlike the other specification beans here.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfSpaceBean {

    /**
     * result is a primitive int, so it reads 0 when the key is absent, which cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public int result;
    @SerializedName("data")
    public List<DataDTO> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Most prices are double, but freight and costPrice are float, so sums that mix them widen the
     * floats to double and carry any float rounding already present.
     */
    public static class DataDTO {

        @SerializedName("freightPaymentMethod")
        public int freightPaymentMethod;
        /**
         * realPayUnitPrice, unitPrice and showDiscountPrice are three independent values; nothing
         * in this class derives one from another, so whoever fills them must keep them consistent.
         */
        @SerializedName("realPayUnitPrice")
        public double realPayUnitPrice;
        @SerializedName("enableScore")
        public int enableScore;
        @SerializedName("goodsScore")
        public int goodsScore;
        @SerializedName("infoName")
        public String infoName;
        @SerializedName("picUrl")
        public String picUrl;
        @SerializedName("unitPrice")
        public double unitPrice;
        /**
         * stock and specId are primitive, so unlike GoodsSpacesList they read 0 rather than null
         * when missing, and a specId of 0 cannot be told apart from an absent id.
         */
        @SerializedName("stock")
        public int stock;
        @SerializedName("specId")
        public int specId;
        @SerializedName("freight")
        public float freight;
        @SerializedName("costPrice")
        public float costPrice;

        @SerializedName("showDiscountPrice")  //当前显示的该折扣的单个价格
        public double showDiscountPrice;
        /**
         * Boxed but starts at 0, so getSelectNum returns 0 before any setSelectNum. Passing null
         * to setSelectNum brings back a null, and unboxing that would throw NullPointerException.
         */
        @SerializedName("selectNum")
        public Integer selectNum = 0;

        public int getSpecId() {
            return specId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getFreightPaymentMethod() {
            return freightPaymentMethod;
        }

        public void setFreightPaymentMethod(int freightPaymentMethod) {
            this.freightPaymentMethod = freightPaymentMethod;
        }

        public double getRealPayUnitPrice() {
            return realPayUnitPrice;
        }

        public void setRealPayUnitPrice(double realPayUnitPrice) {
            this.realPayUnitPrice = realPayUnitPrice;
        }

        public float getFreight() {
            return freight;
        }

        public void setFreight(float freight) {
            this.freight = freight;
        }

        public float getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(float costPrice) {
            this.costPrice = costPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * Returns the boxed value exactly as stored, including a null if one was set.
         */
        public Integer getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(Integer selectNum) {
            this.selectNum = selectNum;
        }

        public int getEnableScore() {
            return enableScore;
        }

        public void setEnableScore(int enableScore) {
            this.enableScore = enableScore;
        }

        public int getGoodsScore() {
            return goodsScore;
        }

        public void setGoodsScore(int goodsScore) {
            this.goodsScore = goodsScore;
        }

        public double getShowDiscountPrice() {
            return showDiscountPrice;
        }

        public void setShowDiscountPrice(double showDiscountPrice) {
            this.showDiscountPrice = showDiscountPrice;
        }

    }
}
