/*
 * Binds the category tabs for the recommend section and highlights one of them by position.
 * selectPosition holds the highlighted adapter position. setSelectPosition stores a new position
 * and rebinds every row, so the old and new tabs both swap backgrounds.
 */
package com.zx.zhuangxiu.adapter.zy;

import android.content.Context;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.HomeRecommendType;

import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class HomeRecommendTypeListAdapter extends BaseRecycleAdapter<HomeRecommendType.HomeRecommendTypeBean> {
    public int selectPosition = 0;

    public HomeRecommendTypeListAdapter(Context context, List<HomeRecommendType.HomeRecommendTypeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, HomeRecommendType.HomeRecommendTypeBean item) {
        holder.setText(R.id.recommend_type_txt, item.cname);
        // Selection is matched by the holder's current adapter position, not by the item. With the
        // default value of 0, the first row starts highlighted.
        boolean selected = holder.getBindingAdapterPosition() == selectPosition;
        holder.getView(R.id.ll_content).setBackgroundResource(selected ? R.mipmap.bargain_item_bt_bg : R.mipmap.icon_bg_type);
    }
}
