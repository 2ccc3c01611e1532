/*
 * Binds each cash-out record to a row of item_cash_list: the name followed by the phone number,
 * the amount with a ￥ prefix, and the apply time, drawn from the list handed to the base adapter.
 */
package com.zx.zhuangxiu.activity.anew.charge;

import android.content.Context;

import com.zx.zhuangxiu.R;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class CashOutListAdapter extends BaseRecycleAdapter<ItemCashBean.DetailDTO.DataDTO> {
    public List<ItemCashBean.DetailDTO.DataDTO> data = new ArrayList<>();

    public void setData(List<ItemCashBean.DetailDTO.DataDTO> data) {
        this.data = data;
    }

    public CashOutListAdapter(Context context, List<ItemCashBean.DetailDTO.DataDTO> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ItemCashBean.DetailDTO.DataDTO c) {
        // A null record is skipped, and this call leaves the row's views unset.
        if(c==null)return;
        holder.setText(R.id.item_cash_name,c.getUserName()+",电话："+c.getTelenumber());
        holder.setText(R.id.item_cash_price,"￥"+c.getApplyMoney());
        holder.setText(R.id.item_cash_time,c.getApplyTime());
    }
}
