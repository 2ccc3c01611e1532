/*
 * Holds the result code and the top-level ParentBean groups of the work-type tree.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The work-type tree.
 */
public class GongZhongBean {
    private int result;
    private List<ParentBean> data;

    public int getResult() {
        return result;
    }

    public List<ParentBean> getData() {
        return data;
    }
}
