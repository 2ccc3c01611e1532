/*
 * Shows a category list in a recycler view and highlights one selected row. The row at currentPos
 * gets a coloured title, a background and a visible line, and every other row is reset. convert
 * only reads currentPos, so a caller that changes it must refresh the affected rows.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.TypeList;

import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class ServiceFeAdapter extends BaseRecycleAdapter<TypeList.DataBean> {
    /**
     * The index of the selected row. It starts at 0, so the first row is highlighted until the
     * caller changes it.
     */
    public int currentPos=0; //当前选中的位置
    public ServiceFeAdapter(Context context, List<TypeList.DataBean> mlist, int layoutid) {
        super(context, mlist, layoutid);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, TypeList.DataBean item) {
        // Both branches set the colour, background and line visibility, so a recycled row never
        // keeps a stale highlight.
        if(holder.getBindingAdapterPosition()==currentPos){
            ((TextView) holder.getView(R.id.tv_goods_fe)).setTextColor(context.getResources().getColor(R.color.c_ff47bde3));
            ((LinearLayout) holder.getView(R.id.ll_content)).setBackgroundResource(R.drawable.bg_fenlei2);
            holder.getView(R.id.v_line).setVisibility( View.VISIBLE);
        }else {
            ((TextView) holder.getView(R.id.tv_goods_fe)).setTextColor(context.getResources().getColor(R.color.c_282627));
            ((LinearLayout) holder.getView(R.id.ll_content)).setBackground(null);
            holder.getView(R.id.v_line).setVisibility( View.GONE);

        }
        holder.setText(R.id.tv_goods_fe,item.getCname());
    }
}
