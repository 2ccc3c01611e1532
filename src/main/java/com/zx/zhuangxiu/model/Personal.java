package com.zx.zhuangxiu.model;

/**
 * A user looked up by id.
 */
public class Personal {
    private int result;
    private Object data;

    public int getResult() {
        return result;
    }

    public Object getData() {
        return data;
    }
}
