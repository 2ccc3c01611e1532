package com.zx.zhuangxiu.model;

import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.RemarkBean;

import java.util.List;

/**
 * The uses a deposit can be given.
 */
public class DepositUseBean {
    private List<RemarkBean> data;

    public List<RemarkBean> getData() {
        return data;
    }
}
