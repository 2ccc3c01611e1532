/*
 * Pairs an int status code with its display text; both fields are public and can be changed after
 * construction.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

public class StatusBean {
    public int status;
    public String statusString;

    public StatusBean(int status, String statusString) {
        this.status = status;
        this.statusString = statusString;
    }
}
