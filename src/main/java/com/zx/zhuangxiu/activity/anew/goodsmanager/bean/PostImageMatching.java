/*
 * Holds one image URL, set only through the constructor and with no getter.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

public class PostImageMatching {
    //图片url
    private String headerUrlBase;

    public PostImageMatching(String headerUrlBase) {
        this.headerUrlBase = headerUrlBase;
    }
}
