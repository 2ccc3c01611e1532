/*
 * Lists the specs entered for a product being published, showing stock, price, cost price,
 * freight, shipping method and score on each row, with a delete button on each. Deleting removes
 * the spec from data at once and redraws the list through a Handler message. notifyDataSetChanged
 * therefore runs on the handler's thread after the click handler has returned.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.GoodsSpaces;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class PublishGoodsSpacesAdapter extends BaseRecycleAdapter<GoodsSpaces> {
    public List<GoodsSpaces>  data = new ArrayList<>();
    public int count = 0;
    public int type = 0;
    public double price = 0.00;
    public ArrayList<Integer> typeList = new ArrayList<>();


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. The
     * adapter must therefore be created on a thread with a Looper, such as the main thread;
     * otherwise construction throws.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };
    public void setData(List<GoodsSpaces> datas) {
        data = datas;
    }


    public PublishGoodsSpacesAdapter(Context context, List<GoodsSpaces> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        // data starts as the same list reference given to the base class; setData later replaces
        // only this field.
        data = mDatas;
    }



    @Override
    protected void convert(Context mContext, BaseViewHolder holder, GoodsSpaces spaces) {

        if(spaces == null ) {
            return;
        }

        holder.setText(R.id.goods_num_show,""+spaces.stock);
        holder.setText(R.id.goods_price_show,"￥"+spaces.price);
        holder.setText(R.id.goods_spaces_show,""+spaces.name);
        holder.setText(R.id.goods_price_true_show,""+spaces.costPrice);
        holder.setText(R.id.goods_price_driver_show,""+spaces.freight);

        // Only value 1 counts as free shipping, and below only 1 enables score; any other value
        // shows the opposite label.
        if(spaces.freightPaymentMethod ==1) {
            holder.setText(R.id.goods_price_method_show,"包邮");
        } else {
            holder.setText(R.id.goods_price_method_show,"不包邮");
        }

        if(spaces.enableScore ==1) {
            holder.setText(R.id.goods_score_show,""+spaces.goodsScore);
        } else {
            holder.setText(R.id.goods_score_show,"不允许");
        }


        holder.getView(R.id.goods_spaces_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the spec this row shows, so a delete before the posted refresh has
                // redrawn the rows still takes the right one.
                data.remove(spaces);
                Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(0);
            }
        });
    }
}
