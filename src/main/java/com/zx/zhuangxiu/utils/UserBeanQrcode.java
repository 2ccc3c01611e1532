/*
 * Holds a user's id, name and phone, set once by the constructor, Serializable and without
 * getters.
 */
package com.zx.zhuangxiu.utils;

import java.io.Serializable;

public class UserBeanQrcode implements Serializable {

    private int id;
    private String name;
    private String phone;

    public UserBeanQrcode(int id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }
}
