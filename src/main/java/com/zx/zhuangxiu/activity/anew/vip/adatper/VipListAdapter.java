/*
 * Binds VIP plan entries to list rows, showing each entry's name, price and introduction, and
 * highlights the single row whose position equals the selected index. Selection starts at position
 * 0; setSelect moves it and redraws every row. The constructor casts its context to VipActivity,
 * so the adapter can only be built from that screen.
 */
package com.zx.zhuangxiu.activity.anew.vip.adatper;

import android.content.Context;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.vip.VipActivity;
import com.zx.zhuangxiu.activity.anew.vip.bean.VipItemBean;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

/**
 * VIP列表
 */
public class VipListAdapter extends BaseRecycleAdapter<VipItemBean.DataDTO> {
    public List<VipItemBean.DataDTO> data = new ArrayList<>();
    public int count = 0;
    public int type = 0;
    public double price = 0.0;
    public ArrayList<Integer> typeList = new ArrayList<>();

    public VipListAdapter(Context context, List<VipItemBean.DataDTO> list, int layoutId) {
        super(context, list, layoutId);
        activity = (VipActivity) context;
    }

    /**
     * Only assigns the public field; it requests no redraw.
     */
    public void setData(List<VipItemBean.DataDTO> data) {
        this.data = data;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, VipItemBean.DataDTO item) {
        if (item == null)
            return;
        // Highlighting is decided per bind, so a row whose adapter position no longer matches
        // currentSelect gets the plain background back when rebound.
        if (currentSelect == holder.getBindingAdapterPosition()) {
            holder.getView(R.id.item_vip_bg).setBackgroundResource(R.drawable.bg_vip_price_select);
        } else {
            holder.getView(R.id.item_vip_bg).setBackgroundResource(R.drawable.bg_vip_price);
        }
        holder.setText(R.id.item_vip_title, item.getName());
        holder.setText(R.id.item_vip_price, item.getPrice() + "");
        holder.setText(R.id.item_vip_introduce, item.getIntroduce());
    }

    int currentSelect = 0;

    public void setSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        // The full refresh rebinds both the previous and the new selected row, so exactly one
        // highlight shows.
        notifyDataSetChanged();
    }

    VipActivity activity;
}
