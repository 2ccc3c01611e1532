/*
 * Binds each commission record to a row of item_charge_list: the source user's name, the amount
 * with a ￥ prefix, and the creation time, drawn from the list handed to the base adapter.
 */
package com.zx.zhuangxiu.activity.anew.charge;

import android.content.Context;

import com.zx.zhuangxiu.R;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class ChargeListAdapter extends BaseRecycleAdapter<ChargeItemBean.DetailDTO.DataDTO> {

    public List<ChargeItemBean.DetailDTO.DataDTO> data = new ArrayList<>();

    public void setData(List<ChargeItemBean.DetailDTO.DataDTO> data) {
        this.data = data;
    }

    public ChargeListAdapter(Context context, List<ChargeItemBean.DetailDTO.DataDTO> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ChargeItemBean.DetailDTO.DataDTO c) {
        // A null record is skipped, and this call leaves the row's views unset.
        if (c == null) return;
        holder.setText(R.id.item_charge_name, c.getSourceUserName());
        holder.setText(R.id.item_charge_price, "￥" + c.getMoney());
        holder.setText(R.id.item_charge_time, c.getCreateTime());
    }
}
