/*
 * Public fields hold the result code, a message and the products, each with a name, price and
 * picture, read directly without getters.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The recommended products of one kind.
 */
public class RecommendProductBean {
    public int result;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO {
        public String cdname;
        public double price;
        public String picture;
    }
}
