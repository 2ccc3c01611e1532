/*
 * Shows bargain goods in a RecyclerView, one row per entry in mList with the goods name, picture
 * and struck-through original price. Tapping a row opens DetailsActivity for that goods. Tapping
 * the row's button either starts a bargain or, when Constants.userType is not above zero, sends
 * the user to PersonInfoActivity. Starting a bargain goes through getBargainGoods, which sends a
 * GET request and, on a result of 1, opens VedioActivity with a page URL built from bargainUrl and
 * the id the server returns. The click listeners and the network callback all look up mList by the
 * position captured when the row was bound.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.ItemClickListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.DetailsActivity;
import com.zx.zhuangxiu.activity.VedioActivity;
import com.zx.zhuangxiu.activity.anew.PersonInfoActivity;
import com.zx.zhuangxiu.model.BarGainGoods;
import com.zx.zhuangxiu.model.BargainGoodsSubmit;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.view.RoundImageView;

import java.util.List;

import module.base.baseframwork.untils.LogUtils;

public class FoundBargainGoodsListViewAdapter extends RecyclerView.Adapter<FoundBargainGoodsListViewAdapter.ViewHolder> {
    private List<BarGainGoods.DataBean> mList;
    private Context mContext;

    private String imgUrl;
    private int pkId;
    private Bitmap bitmap;

    /**
     * Prefix of the bargain page URL, completed by the id the server returns: a returned data
     * value of 57 ends the URL with "userBargainGoodsId=57".
     */
    private String bargainUrl = "http://www.bargain-shop.example/api/bargain/toBargainGoodsView?userBargainGoodsId=";

    /**
     * The caller's list is kept as the same reference with no copy, so the caller's later changes
     * to it show up here once the adapter is notified.
     */
    public FoundBargainGoodsListViewAdapter(Context mContext, List<BarGainGoods.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
        this.listener = listener;


    }

    ViewHolder holder;
    ItemClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so any layout_* attributes on the item layout's
        // root are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.found_bargaingoods_item, null);
        return new ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The adapter position is read once here and captured by both click listeners, so a click
        // acts on the position the row had when it was bound.
        int pos = holder.getBindingAdapterPosition();

        if (mList.size() != 0) {
            BarGainGoods.DataBean dataBean = mList.get(pos);
            String goodsName = dataBean.getGoodsName();
            // A null name leaves whatever title a recycled holder last showed.
            if (goodsName != null) {
                holder.bargaingoods_title.setText(goodsName);
            }

            Long data = dataBean.getCreateTime();

            String goodsPicture = dataBean.getGoodsPicture();
            ImageUtils.loadImage(holder.work_img, goodsPicture);

            //给原价加删除线
            holder.bargain_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置一条删除线
            // The strike-through flag set above crosses out this text, which is the label followed
            // by the item's price field.
            holder.bargain_yuanjia.setText("原价" + dataBean.price);

            //设置抗锯齿效果
            holder.bargain_yuanjia.getPaint().setAntiAlias(true);

            holder.bargaingoods_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userType = Constants.userType;
                    // Only a userType above zero may start a bargain; any other value opens the
                    // personal info screen and shows a long toast asking the user to complete
                    // their profile.
                    if (userType > 0) {
                        // The bargain entry's id, turned into a string, is what getBargainGoods
                        // puts in the request URL.
                        getBargainGoods(mList.get(pos).getId() + "", pos);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PersonInfoActivity.class);
                        mContext.startActivity(intent);
                        Toast.makeText(mContext, "请完善个人信息，才能发起砍价", Toast.LENGTH_LONG).show();
                    }
                }
            });
            holder.bargaingoods_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen gets the goods id, not the bargain entry id, under the
                    // key "pkId", with "shangpin" fixed at 0.
                    int id = mList.get(pos).getGoodsId();
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    intent.putExtra("pkId", id);
                    intent.putExtra("shangpin", 0);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    private void getBargainGoods(final String goodsId, final int position) {
        // The request URL is built by URLS from the goods id, and the response is parsed as
        // BargainGoodsSubmit.
        String url = URLS.getBargainGoods(goodsId);
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<BargainGoodsSubmit>() {

            @Override
            public void onSuccess(BargainGoodsSubmit response) {

                // Only a result of 1 counts as success; getData() then holds the id of the user's
                // new bargain record.
                if (response.getResult() == 1) {
                    Intent intent = new Intent(mContext, VedioActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("vedio_url", bargainUrl + response.getData());
                    // The list is indexed again when the response arrives, using the position
                    // captured at click time.
                    BarGainGoods.DataBean data = mList.get(position);
                    bundle.putString("imageUrl", data.getGoodsPicture());
                    bundle.putString("goodName", data.getGoodsName());
                    bundle.putInt("ID", response.getData());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // On any other result the server's message is shown as it is.
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.e(e.toString());
                // A network or parse failure is logged and reported with a generic toast; nothing
                // is retried.
                Toast.makeText(mContext, "发起砍价失败", Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public long getItemId(int position) {
        // Each item id equals its row position, so an item's id changes whenever rows shift.
        return position;
    }


    /**
     * Holds the five row views, looked up once when the row is inflated and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bargain_yuanjia;
        TextView bargaingoods_title;
        RoundImageView work_img;
        TextView bargaingoods_bt;
        LinearLayout bargaingoods_item_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bargain_yuanjia = itemView.findViewById(R.id.bargain_yuanjia);
            bargaingoods_title = itemView.findViewById(R.id.bargaingoods_title);
            work_img = itemView.findViewById(R.id.shouye_work_item_img);
            bargaingoods_bt = itemView.findViewById(R.id.bargaingoods_bt);
            bargaingoods_item_ll = itemView.findViewById(R.id.bargaingoods_item_ll);
        }
    }


}
