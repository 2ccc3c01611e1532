/*
 * Goods lines sit two static classes deep, each with a name, picture, unit price and count
 * readable only through getters; every level implements Serializable, so a line can go through
 * Java serialization.
 */
package com.zx.zhuangxiu.model;

import java.io.Serializable;

/**
 * An order with its goods lines.
 */
public class OrderEntity implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
            private String cdname;
            private String picture;
            private double price;
            private int count;

            public String getCdname() {
                return cdname;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
