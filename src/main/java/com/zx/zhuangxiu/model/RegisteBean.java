package com.zx.zhuangxiu.model;

/**
 * The answer of saving the worker profile.
 */
public class RegisteBean {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
