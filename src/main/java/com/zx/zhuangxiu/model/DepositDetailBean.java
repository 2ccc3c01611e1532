/*
 * Holds the result code, the server message and the list of DepositBean orders, exposed through
 * getters only.
 */
package com.zx.zhuangxiu.model;

import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.DepositBean;

import java.util.List;

/**
 * The user's deposit orders.
 */
public class DepositDetailBean {
    private int result;
    private String msg;
    private List<DepositBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DepositBean> getData() {
        return data;
    }
}
