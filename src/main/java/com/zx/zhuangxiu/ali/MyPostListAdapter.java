/*
 * Binds a user's posts into a scrolling list, one item view per post, showing text, avatar, an
 * image grid and action rows. Selection mode is a shared flag: setiSEdit or exitEdit change it and
 * trigger a full rebind, and getSelected reads back the ids of the marked posts. Tapping the
 * collect label sends a GET to collect or a JSON POST to uncollect, and it flips the post's
 * collected flag only after the server returns result 1. Other taps open report, comment, share or
 * worker detail screens using the bound post's data.
 */
package com.zx.zhuangxiu.ali;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.CommentsActivity;
import com.zx.zhuangxiu.activity.FoundWorkerDetailsActivity;
import com.zx.zhuangxiu.activity.anew.ReportActivity;
import com.zx.zhuangxiu.activity.anew.model.MyReportData;
import com.zx.zhuangxiu.adapter.TimeAgoUtil;
import com.zx.zhuangxiu.model.PostListData;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.utils.ToastUtil;
import com.zx.zhuangxiu.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MyPostListAdapter extends RecyclerView.Adapter<MyPostListAdapter.ViewHolder> {
    private List<PostListData.DataBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * When true, every item shows its selection row. Only setiSEdit and exitEdit change it, and
     * both rebind all rows so the rows match the flag.
     */
    private boolean iSEdit = false;

    /**
     * The list is kept by reference, not copied, so updateData's clear and addAll change the
     * caller's list in place.
     */
    public MyPostListAdapter(Context mContext, List<PostListData.DataBean> tadaBeanList) {
        this.mContext = mContext;
        this.mList = tadaBeanList;
    }

    /**
     * Walks the whole list in order and collects the id of each post whose selected flag is set.
     * It returns an empty list when nothing is marked.
     */
    public List<Integer> getSelected() {
        List<Integer> ids = new ArrayList<>();
        for (PostListData.DataBean bean : mList) {
            if (bean.isSelected()) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    /**
     * Clears every post's selected flag as well as the mode, so turning edit mode on again starts
     * with no posts marked.
     */
    public void exitEdit() {
        iSEdit = false;
        for (PostListData.DataBean bean : mList) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void updateData(List<PostListData.DataBean> tadaBeanList) {
        mList.clear();
        mList.addAll(tadaBeanList);
        notifyDataSetChanged();
    }

    public void setiSEdit(boolean iSEdit) {
        this.iSEdit = iSEdit;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_post_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int positon = holder.getAbsoluteAdapterPosition();
        final PostListData.DataBean dataBean = mList.get(positon);
        holder.tvtime.setText(TimeAgoUtil.getTimeAgo(dataBean.getCreateTime()));
        holder.tvweizhi.setText(dataBean.getDistanceText());
        holder.tvtitile.setText(dataBean.getContent());
        holder.tvshouchang.setText(dataBean.getIsCollected());
        holder.tvnickname.setText(dataBean.getNickname());
        holder.tvnum.setText(dataBean.gettvNum());
        ImageUtils.loadImage(holder.worker_item_touxiang, dataBean.getUserUrl());
        // Both the row's visibility and its icon are set on every bind, because recycled holders
        // keep whatever state the previous post left.
        holder.llcheckbox.setVisibility(iSEdit ? View.VISIBLE : View.GONE);
        holder.checkBox.setImageResource(dataBean.isSelected() ? R.mipmap.icon_select_post : R.mipmap.icon_un_select_post);
        // Each grid cell is a third of the screen width after 90dp is taken off. For example, a
        // 1080px-wide screen at density 3 loses 270px, giving cells of (1080 - 270) / 3 = 270px. A
        // new image adapter and layout manager are attached on every bind.
        PostItemImageAdapter adapter = new PostItemImageAdapter(holder.rcvimage.getContext(), dataBean.getListImage(), (int) ((getScreenWidth(holder.llcheckbox.getContext()) - dp2px(90)) / 3));
        holder.rcvimage.setLayoutManager(new GridLayoutManager(holder.rcvimage.getContext(), 3));
        holder.rcvimage.setAdapter(adapter);

        // The request is chosen from the post's current collected state. The label only changes
        // after the server confirms and the list rebinds.
        holder.tvshouchang.setOnClickListener(v -> {
            actionShouchang(dataBean);
        });

        holder.llfengxian.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ReportActivity.class);
            // The report screen receives the post's phone number under the "phone" extra.
            intent.putExtra("phone", dataBean.getTelenumber());
            mContext.startActivity(intent);
        });

        holder.llshare.setOnClickListener(v -> {
            dataBean.share(mContext);
        });
        holder.llpinglun.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommentsActivity.class);
            intent.putExtra("dataID", mList.get(position).getId());
            // The comments screen gets the post id as "dataID" together with the fixed type value
            // 4.
            intent.putExtra("type", 4);
            mContext.startActivity(intent);
        });
        holder.llcheckbox.setOnClickListener(v -> {
            // Flips only this post's flag. The full rebind redraws the icon, and getSelected later
            // reads this flag.
            dataBean.setSelected(!dataBean.isSelected());
            notifyDataSetChanged();
        });
        holder.worker_item_touxiang.setOnClickListener(v -> {
            // The avatar opens worker details with the post's user id as "pkId", except when
            // userType is 2, where the tap does nothing.
            if (mList.get(position).getUserType() != 2) {
                Intent intent = new Intent(mContext, FoundWorkerDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pkId", mList.get(position).getUserId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Converts using the system display metrics, whereas getScreenWidth reads the metrics of the
     * context it is given.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    private void actionShouchang(PostListData.DataBean dataBean) {
        if (dataBean.isCollected()) {
            quxiaoshoucahng(dataBean);
        } else {
            shoucang(dataBean);
        }
    }

    /**
     * Sends a GET for this post id. A result of 1 marks the post collected and rebinds. Any other
     * result shows the server's msg, and a transport failure shows the exception message, leaving
     * the flag unchanged in both cases.
     */
    private void shoucang(PostListData.DataBean dataBean) {
        OkHttpUtils.get(URLS.shouchangPost(dataBean.getId()), new OkHttpUtils.ResultCallback<MyReportData>() {
            @Override
            public void onSuccess(MyReportData response) {
                if (response.result == 1) {
                    dataBean.setCollected(true);
                    notifyDataSetChanged();
                    ToastUtil.showShort(mContext, "收藏成功");
                } else {
                    ToastUtil.showShort(mContext, response.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(mContext, e.getMessage());
            }
        });
    }


    /**
     * Posts the id wrapped in a one-element JSON array, for example id 42 becomes the body [42].
     * The post is marked uncollected only when the server's result is 1.
     */
    private void quxiaoshoucahng(PostListData.DataBean dataBean) {
        Gson gson = new Gson();
        List<Integer> ids = new ArrayList<>();
        ids.add(dataBean.getId());
        String gsonids = gson.toJson(ids);
        RequestBody requestBody = RequestBody.create(Constants.JSON, gsonids);
        Log.e("qqq", "quxiaoshoucahng: " + gsonids);
        OkHttpUtils.post(URLS.deleshoucahngPostIds(), requestBody, new OkHttpUtils.ResultCallback<MyReportData>() {
            @Override
            public void onSuccess(MyReportData response) {
                if (response.result == 1) {
                    dataBean.setCollected(false);
                    notifyDataSetChanged();
                    ToastUtil.showShort(mContext, "取消收藏");
                } else {
                    ToastUtil.showShort(mContext, response.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(mContext, e.getMessage());
            }
        });
    }


    /**
     * Looks up every child view once, when the holder is created, so that binding only sets values
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView worker_item_touxiang;
        TextView tvtime;
        TextView tvweizhi;
        TextView tvtitile;
        TextView tvshouchang;
        TextView tvnickname;
        TextView tvnum;
        LinearLayout llshare;
        LinearLayout llfengxian;
        LinearLayout llpinglun;
        RecyclerView rcvimage;
        ImageView checkBox;
        LinearLayout llcheckbox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            worker_item_touxiang = itemView.findViewById(R.id.worker_item_touxiang);
            tvtime = itemView.findViewById(R.id.tv_time);
            tvweizhi = itemView.findViewById(R.id.tv_weizhi);
            tvtitile = itemView.findViewById(R.id.tv_title);
            tvshouchang = itemView.findViewById(R.id.tv_shoucang);
            llshare = itemView.findViewById(R.id.ll_share);
            llfengxian = itemView.findViewById(R.id.worker_llfengxian);
            llpinglun = itemView.findViewById(R.id.ll_pinglun);
            rcvimage = itemView.findViewById(R.id.rcv_image);
            tvnickname = itemView.findViewById(R.id.tv_nickname);
            checkBox = itemView.findViewById(R.id.cb);
            llcheckbox = itemView.findViewById(R.id.llcheckbox);
            tvnum = itemView.findViewById(R.id.tv_num);
        }
    }


}
