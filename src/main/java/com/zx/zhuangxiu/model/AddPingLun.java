package com.zx.zhuangxiu.model;

/**
 * The answer to adding a comment: the new comment's id (0 when refused) and the server's message.
 */
public class AddPingLun {
    private int id;
    private String msg;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
