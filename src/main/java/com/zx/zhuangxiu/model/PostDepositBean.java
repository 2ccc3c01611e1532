/*
 * Carries the five deposit fields, all as strings and set once by the constructor; with no
 * getters, the values leave the object only through field-reading serialization.
 */
package com.zx.zhuangxiu.model;

/**
 * The body of creating a deposit order.
 */
public class PostDepositBean {
    private String userId;
    private String money;
    private String code;
    private String remark;
    private String phone;

    public PostDepositBean(String userId, String money, String code, String remark, String phone) {
        this.userId = userId;
        this.money = money;
        this.code = code;
        this.remark = remark;
        this.phone = phone;
    }
}
