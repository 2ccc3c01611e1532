/*
 * Shows a list of remarks, writing each item's desc text into tv_remark in the supplied row
 * layout.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.RemarkBean;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class RemarkListAdapter extends BaseRecycleAdapter<RemarkBean> {

    /**
     * This list is a separate field from the list passed to the constructor, and convert reads
     * only the item the base adapter hands it; setData swaps this reference without copying it.
     */
    public List<RemarkBean> data = new ArrayList<>();

    public void setData(List<RemarkBean> data) {
        this.data = data;
    }

    public RemarkListAdapter(Context context, List<RemarkBean> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, RemarkBean bean) {
        holder.setText(R.id.tv_remark, bean.desc);
    }
}
