package com.zx.zhuangxiu.model;

/**
 * The answer to starting a bargain (data: the new bargain's id) or to sending its delivery address.
 */
public class BargainGoodsSubmit {
    private int result;
    private int data;
    private String msg;

    public int getResult() {
        return result;
    }

    public int getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
