package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * A work-type group and its work types. The picker shows it by toString().
 */
public class ParentBean {
    private int id;
    private String name;
    private List<ChildBean> child;

    public List<ChildBean> getChild() {
        return child;
    }

    @Override
    public String toString() {
        return name;
    }
}
