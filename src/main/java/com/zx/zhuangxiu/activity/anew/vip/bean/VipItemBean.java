/*
 * Read-only model of a server answer: a result code plus a list of plan entries, each with an id,
 * price, name and introduce text, all reachable only through getters.
 */
package com.zx.zhuangxiu.activity.anew.vip.bean;

import java.util.List;

/**
 * The VIP plans on sale.
 */
public class VipItemBean {
    private int result;
    private List<DataDTO> data;

    public int getResult() {
        return result;
    }

    /**
     * Null until something fills the field, since it has no initializer.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private double price;
        private String name;
        private String introduce;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
