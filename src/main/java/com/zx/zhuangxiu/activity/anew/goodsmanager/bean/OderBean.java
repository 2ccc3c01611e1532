/*
 * Wraps a single order id, set only through the constructor and with no accessor.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

public class OderBean {
    String orderId;

    public OderBean(String orderId) {
        this.orderId = orderId;
    }
}
