package com.zx.zhuangxiu.model;

/**
 * One tab of a tabbed list: the type sent to the server and the tab's title.
 */
public class NewOrderTypeBean {
    public int type;
    public String title;

    public NewOrderTypeBean(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
