/*
 * Shows goods taken off sale, each row offering to publish the item again or to delete it. Publish
 * opens FabuSpActivity carrying the item. Delete sends a GET to the delete URL and removes the
 * item from datas and redraws only on a reply with result 1. The list shown is the one passed in
 * at construction, which datas keeps by reference.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.FabuSpActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.PublishGoodsManagerBean;
import com.zx.zhuangxiu.model.BaseBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class PublishGoodsOffManagerAdapter extends BaseRecycleAdapter<PublishGoodsManagerBean.DataDTOX.DataDTO> {

    private List<PublishGoodsManagerBean.DataDTOX.DataDTO> datas = new ArrayList<>();


    public PublishGoodsOffManagerAdapter(Context mContext, List<PublishGoodsManagerBean.DataDTOX.DataDTO> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);
        this.datas = datas;

    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, PublishGoodsManagerBean.DataDTOX.DataDTO data) {

        if (!TextUtils.isEmpty(data.cdname)) {
            holder.setText(R.id.publish_goods_name, data.cdname);
        }
        holder.setText(R.id.publish_goods_number, "库存" + data.sumStock + " 已售" + data.pin);
        holder.setText(R.id.publish_goods_price, "￥" + data.price);
        holder.getView(R.id.publish_image);
        ImageUtils.loadImage((ImageView) holder.getView(R.id.publish_image), data.picture);


        holder.getView(R.id.publish_goods_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item goes inside a Bundle under the key good, and that Bundle goes under the
                // extra data, so the receiving activity has to read both keys in that nesting. The
                // item type must implement Serializable for putSerializable to accept it.
                Intent mIntent = new Intent(mContext, FabuSpActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("good", data);
                mIntent.putExtra("data", mBundle);
                mContext.startActivity(mIntent);
            }
        });


        // Delete sends the request at once, with no confirmation step here.
        holder.getView(R.id.publish_goods_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deletePublishGoods(data);
            }
        });

    }


    public void deletePublishGoods(PublishGoodsManagerBean.DataDTOX.DataDTO data) {


        OkHttpUtils.get(URLS.postDeleteGoods(data.id), new OkHttpUtils.ResultCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                // Any other result leaves the row in the list, and a failure is only logged.
                if (response.result == 1) {
                    datas.remove(data);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("getPublishGoods", String.valueOf(e.getMessage()));
            }
        });
    }

}
