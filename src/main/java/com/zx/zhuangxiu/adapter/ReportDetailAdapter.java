/*
 * Binds a list of image URL strings to a recycler list. For each item, convert loads the URL
 * through ImageUtils into the item_report_detail_image view of the row layout passed to the
 * constructor.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class ReportDetailAdapter extends BaseRecycleAdapter<String> {
    public ReportDetailAdapter(Context context, List<String> mlist, int layoutid) {
        super(context, mlist, layoutid);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, String item) {
        ImageUtils.loadImage((ImageView)holder.getView(R.id.item_report_detail_image),item);

    }
}
