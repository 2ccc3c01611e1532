/*
 * Lists the specs of a product as rows with plus and minus buttons and keeps running totals: the
 * chosen quantity (count), the amount (price) and the number of specs with at least one chosen
 * (type). Each click changes the item's selectNum, adjusts the totals and reports all three to the
 * hosting DetailsActivity through updateTypeNumbers. The type count is taken from data, which only
 * setData fills, so callers must keep data in step with the shown rows.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;
import android.view.View;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.DetailsActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.SelfSpaceBean;
import com.zx.zhuangxiu.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class GoodsSpacesListAdapter extends BaseRecycleAdapter<SelfSpaceBean.DataDTO> {




    public List<SelfSpaceBean.DataDTO>  data = new ArrayList<>();



    public int count = 0;
    public int type = 0;
    public double price = 0.00;
    public ArrayList<Integer> typeList = new ArrayList<>();

    DetailsActivity activity;
    public GoodsSpacesListAdapter(Context context, List<SelfSpaceBean.DataDTO> mDatas, int layoutId) {

        super(context, mDatas, layoutId);

        // The context must be a DetailsActivity; any other context fails this cast with a
        // ClassCastException at construction.
        activity = (DetailsActivity) context;
    }


    /**
     * Zeroes the totals only; each item's selectNum keeps its value.
     */
    public void reset() {
        count = 0;
        type = 0;
        price = 0.00;
    }

    public void setData(List<SelfSpaceBean.DataDTO> datas) {
        data = datas;
    }


    @Override
    protected void convert(Context mContext, BaseViewHolder holder, SelfSpaceBean.DataDTO spaces) {

        if(spaces == null ) {
            return;
        }

        holder.setText(R.id.item_goods_spaces_num,"库存"+spaces.stock);
        holder.setText(R.id.item_goods_spaces_price,"￥"+spaces.unitPrice);
        holder.setText(R.id.item_goods_spaces_name,spaces.infoName);
        holder.setText(R.id.item_goods_spaces_select_num,""+spaces.selectNum);

        if(spaces.enableScore == 1) {
            holder.setText(R.id.item_goods_spaces_score,"积分"+spaces.getGoodsScore());
        } else {
            holder.setText(R.id.item_goods_spaces_score,"");
        }

        holder.getView(R.id.item_goods_spaces_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spaces.selectNum ++;
                count ++;
                // Example: with unitPrice 12.5, two adds from zero give selectNum 2, count 2 and
                // price 25.0; one reduce then gives 1, 1 and 12.5.
                price = DoubleUtils.add(price,spaces.unitPrice);
                updateTypeNumbers();
                holder.setText(R.id.item_goods_spaces_select_num,""+spaces.selectNum);
            }
        });

        holder.getView(R.id.item_goods_spaces_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At zero nothing is subtracted, so this button never takes selectNum or count
                // below zero, yet the totals are still reported.
                if(spaces.selectNum >0) {
                    spaces.selectNum --;
                    count--;
                    price = DoubleUtils.sub(price,spaces.unitPrice);
                }
                updateTypeNumbers();
                holder.setText(R.id.item_goods_spaces_select_num,""+spaces.selectNum);
            }
        });

    }

    /**
     * Recounts type from scratch on each call instead of adjusting it, so the count matches data
     * whichever item changed.
     */
    public void updateTypeNumbers() {
        type = 0;
        for(int i = 0; i < data.size();i++) {
            if(data.get(i).selectNum > 0 ) {
                type ++;
            }
        }
        activity.updateNumberAndType(type,count,price);
    }
}
