/*
 * Paged response for a goods list. The outer result and msg give the call outcome, DataDTOX
 * carries the paging counters, and its nested DataDTO holds one goods row with total stock,
 * listing state, price, name, id and picture. Both nested levels use a field named data, so the
 * rows sit at data.data in the JSON.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PublishGoodsManagerBean implements Serializable {


    @SerializedName("data")
    public DataDTOX data;
    @SerializedName("result")
    public Integer result;
    @SerializedName("msg")
    public String msg;

    /**
     * Paging fields are boxed, so each is null when its key is absent rather than 0.
     */
    public static class DataDTOX implements Serializable {
        @SerializedName("totalCount")
        public Integer totalCount;
        @SerializedName("data")
        public List<DataDTO> data;
        @SerializedName("currentPage")
        public Integer currentPage;
        @SerializedName("totalPage")
        public Integer totalPage;

        public static class DataDTO implements Serializable {
            @SerializedName("sumStock")
            public Integer sumStock; //库存总量
            @SerializedName("pin")
            public Integer pin;//审核状态，0 下架 1 上架 2 待审核 3审核失败
            @SerializedName("price")
            public double price; //商品价格
            @SerializedName("cdname")
            public String cdname; //商品名称
            @SerializedName("id")
            public Integer id; //商品id
            @SerializedName("picture")
            public String picture; //商品图片

            /**
             * Builds a debug string from every field; string fields are wrapped in single quotes,
             * and null values print as null.
             */
            @Override
            public String toString() {
                return "DataDTO{" +
                        "sumStock=" + sumStock +
                        ", pin=" + pin +
                        ", price=" + price +
                        ", cdname='" + cdname + '\'' +
                        ", id=" + id +
                        ", picture='" + picture + '\'' +
                        '}';
            }
        }
    }
}
