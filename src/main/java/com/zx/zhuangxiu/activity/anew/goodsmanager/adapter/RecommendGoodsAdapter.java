/*
 * Binds each recommended-goods item from a server list into the row layout the caller passes in:
 * name, sold count, price and a remote image. The base adapter calls convert once per row with
 * that row's item.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.RecommendGoodsBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class RecommendGoodsAdapter extends BaseRecycleAdapter<RecommendGoodsBean.DataDTO> {

    public RecommendGoodsAdapter(Context context, List<RecommendGoodsBean.DataDTO> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    /**
     * The name is set only when non-empty, so a recycled row whose item has no name keeps whatever
     * text the view already held. Sold count and price are joined by plain string concatenation,
     * so a null upnum prints as null.
     */
    @Override
    protected void convert(Context context, BaseViewHolder holder, RecommendGoodsBean.DataDTO dto) {
        if (!TextUtils.isEmpty(dto.cdname))
            holder.setText(R.id.recommend_name, dto.cdname);
        holder.setText(R.id.recommend_num, "已售" + dto.upnum + "件");
        holder.setText(R.id.recommend_price, "￥" + dto.price);
        holder.getView(R.id.publish_image);
        ImageView recommendImage = holder.getView(R.id.recommend_image);
        ImageUtils.loadImage(recommendImage, dto.picture);
    }
}
