/*
 * Gson-mapped answer for cash-out applications. result sits at the top, and the rows sit under
 * data and then data again, so they are read as getData().getData().
 */
package com.zx.zhuangxiu.activity.anew.charge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of cash-out applications.
 */
public class ItemCashBean {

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
     * Holds the row list under its own "data" key inside the outer "data".
     */
    public static class DetailDTO {
        @SerializedName("data")
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One application: applicant name, phone, amount and time. It has only getters, so it is
         * filled only by parsing.
         */
        public static class DataDTO {
            @SerializedName("userName")
            private String userName;
            /**
             * The Java name follows the JSON key "telenumber" as written.
             */
            @SerializedName("telenumber")
            private String telenumber;
            /**
             * The amount applied for, kept as a double.
             */
            @SerializedName("applyMoney")
            private double applyMoney;
            /**
             * Kept as the text the server sent.
             */
            @SerializedName("applyTime")
            private String applyTime;

            public String getUserName() {
                return userName;
            }

            public String getTelenumber() {
                return telenumber;
            }

            public double getApplyMoney() {
                return applyMoney;
            }

            public String getApplyTime() {
                return applyTime;
            }
        }
    }
}
