/*
 * Gson-mapped answer for commission records. result sits at the top, and the rows sit one level
 * down, so they are read as getData().getData().
 */
package com.zx.zhuangxiu.activity.anew.charge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of commission records.
 */
public class ChargeItemBean {

    /**
     * Status code of the answer, carried as received.
     */
    @SerializedName("result")
    private int result;
    @SerializedName("data")
    private DetailDTO data;

    public int getResult() {
        return result;
    }

    public DetailDTO getData() {
        return data;
    }

    /**
     * Wraps the row list under its own "data" key, nested inside the outer "data".
     */
    public static class DetailDTO {
        @SerializedName("data")
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One record: who it came from, the amount and the time. There are only getters, so values
         * come only from parsing.
         */
        public static class DataDTO {
            @SerializedName("sourceUserName")
            private String sourceUserName;
            @SerializedName("money")
            private double money;
            @SerializedName("createTime")
            private String createTime;

            public String getSourceUserName() {
                return sourceUserName;
            }

            public double getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
