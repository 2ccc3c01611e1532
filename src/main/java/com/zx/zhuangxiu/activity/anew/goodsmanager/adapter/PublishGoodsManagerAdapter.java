/*
 * Shows goods currently on sale with name, stock, sold count, price and picture, plus a button on
 * each row that takes the item off sale. The take-off request goes to the server by GET. Only a
 * reply with result 1 removes the item from datas and redraws the list, so a failed request leaves
 * the row in place.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.PublishGoodsManagerBean;
import com.zx.zhuangxiu.model.BaseBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class PublishGoodsManagerAdapter extends BaseRecycleAdapter<PublishGoodsManagerBean.DataDTOX.DataDTO> {

    public List<PublishGoodsManagerBean.DataDTOX.DataDTO> datas = new ArrayList<>();


    public PublishGoodsManagerAdapter(Context mContext, List<PublishGoodsManagerBean.DataDTOX.DataDTO> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);
        // datas keeps the same list reference handed to the base constructor, and offPublishGoods
        // removes items from it.
        this.datas = datas;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, PublishGoodsManagerBean.DataDTOX.DataDTO data) {

        // An empty cdname skips the call and leaves the name view as last set, which for a reused
        // row is the earlier item's text.
        if (!TextUtils.isEmpty(data.cdname)) {
            holder.setText(R.id.publish_goods_name, data.cdname);
        }
        holder.setText(R.id.publish_goods_number, "库存" + data.sumStock + " 已售" + data.pin);
        holder.setText(R.id.publish_goods_price, "￥" + data.price);
        holder.getView(R.id.publish_image);
        ImageUtils.loadImage((ImageView) holder.getView(R.id.publish_image), data.picture);


        holder.getView(R.id.publish_goods_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offPublishGoods(data);
            }
        });


    }


    public void offPublishGoods(PublishGoodsManagerBean.DataDTOX.DataDTO data) {


        OkHttpUtils.get(URLS.offPublishGoods(data.id), new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {

                if (response.result == 1) {
                    //下架
                    datas.remove(data);
                    notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Exception e) {
                // String.valueOf turns a null message into the text null, so Log.e always gets a
                // non-null string.
                Log.e("getPublishGoods", String.valueOf(e.getMessage()));
            }
        });
    }

}
