package com.zx.zhuangxiu.model;

/**
 * A work type: one child of a work-type group.
 */
public class ChildBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
