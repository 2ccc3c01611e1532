package com.zx.zhuangxiu.model;

/**
 * The plain answer of an action: result 1 on success, msg with the reason otherwise.
 */
public class BaseBean {
    public int result;
    public String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
