package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

/**
 * One remark to pick.
 */
public class RemarkBean {
    public String desc;
}
