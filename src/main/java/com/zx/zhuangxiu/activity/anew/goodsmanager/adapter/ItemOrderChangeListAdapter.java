/*
 * Binds order change rows: name, quantity, total price, a fixed pending-payment label and a
 * picture. When the order carries a modified price, the original total is struck through and the
 * new price is shown beside it.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.OrderChangeBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class ItemOrderChangeListAdapter extends BaseRecycleAdapter<OrderChangeBean> {




    public List<OrderChangeBean>  data = new ArrayList<>();


    /**
     * Shows datas: the base class's rows take its entries, and this field keeps the list.
     */
    public void setData(List<OrderChangeBean> datas) {
        data = datas;
        updateData(datas);
    }


    public ItemOrderChangeListAdapter(Context context, List<OrderChangeBean> mDatas, int layoutId) {

        super(context, mDatas, layoutId);

    }



    @Override
    protected void convert(Context mContext, BaseViewHolder holder, OrderChangeBean order) {


        holder.setText(R.id.tv1, order.getInfoName());
        holder.setText(R.id.tv2, "x" + order.getTotalcount());
        holder.setText(R.id.tv3, " 总价：");
        holder.setText(R.id.tv4, "¥：" + order.getTotalprice());
        holder.setText(R.id.tv5, "待付款");



        String url = order.getPicUrl();
        ImageUtils.loadImage((ImageView) holder.getView(R.id.img), url);

        // Both branches set the strike flag and the visibility of tv8 because row views are
        // reused. Setting them in only one case would leave a reused row with the previous order's
        // strikethrough or price.
        if(order.getModifyPrice() != null) {
            TextView textView = (TextView) holder.getView(R.id.tv4);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.getView(R.id.tv8).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv8 , order.getModifyPrice()+"");
        } else {
            holder.getView(R.id.tv8).setVisibility(View.GONE);
            TextView textView = (TextView) holder.getView(R.id.tv4);
            // setFlags replaces the whole flag set, so 0 clears the strikethrough set in the other
            // branch.
            textView.getPaint().setFlags(0);
        }


    }


}
