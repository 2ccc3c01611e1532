/*
 * Shows a list of posts, each with the author's avatar, name, time, distance, text, a nested
 * three-column image grid, and actions to collect, report, comment, share or open the author's
 * profile. onBindViewHolder fills each row and attaches the click listeners. The collect toggle
 * goes through actionShouchang to either a GET that collects or a JSON POST that removes the
 * collection. When the server returns result 1, the callback flips the bean's collected flag and
 * rebinds the whole list. The constructor's isFromGeren flag decides which id the removal request
 * sends.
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
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class MyPostCollectListAdapter extends RecyclerView.Adapter<MyPostCollectListAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument. The adapter then holds the
     * caller's list object, so updateData also changes that list.
     */
    private List<PostListData.DataBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Selects which id identifies the post when removing a collection: id when true, postId when
     * false.
     */
    private boolean isFromGeren = false;

    public MyPostCollectListAdapter(Context context, List<PostListData.DataBean> list, boolean isFromGeren) {
        this.mContext = context;
        this.mList = list;
        this.isFromGeren = isFromGeren;
    }

    /**
     * Clears the held list, refills it from the argument and rebinds every row.
     */
    public void updateData(List<PostListData.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyPostCollectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_post_collect_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyPostCollectListAdapter.ViewHolder holder, int position) {
        PostListData.DataBean bean = mList.get(position);

        // The creation time is shown as a relative age produced by TimeAgoUtil.
        holder.tvtime.setText(TimeAgoUtil.getTimeAgo(bean.getCreateTime()));
        holder.tvweizhi.setText(bean.getDistanceText());
        holder.tvtitile.setText(bean.getContent());
        // The collect label is read from the bean on each bind, so after a toggle the rebind shows
        // the new state.
        holder.tvshouchang.setText(bean.getIsCollected());

        holder.tvnickname.setText(bean.getNickname());
        holder.tvnum.setText(bean.gettvNum());

        ImageUtils.loadImage(holder.worker_item_touxiang, bean.getUserUrl());

        // Each image cell is a third of the screen width minus 90dp. For example, a 1080 px screen
        // at density 3 gives (1080 - 270) / 3 = 270 px. A new image adapter and grid manager are
        // created on every bind.
        PostItemImageAdapter adapter = new PostItemImageAdapter(holder.rcvimage.getContext(), bean.getListImage(), (int) (getScreenWidth(holder.worker_item_touxiang.getContext()) - dp2px(15 * 6)) / 3);
        GridLayoutManager manager = new GridLayoutManager(holder.rcvimage.getContext(), 3);
        holder.rcvimage.setLayoutManager(manager);
        holder.rcvimage.setAdapter(adapter);
        // The listener captures this bean, so the toggle acts on the item bound to this row at
        // bind time.
        holder.tvshouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionShouchang(bean);
            }
        });
        holder.llfengxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                // The report screen receives the poster's phone number under the key phone.
                intent.putExtra("phone",bean.getTelenumber());
                mContext.startActivity(intent);
            }
        });
        holder.llpinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommentsActivity.class);
                // The item is looked up by the position captured at bind time. Its id is sent with
                // type 4 to the comments screen.
                intent.putExtra("dataID", mList.get(position).getId());
                intent.putExtra("type", 4);
                mContext.startActivity(intent);

            }
        });
        holder.llshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is handed to the bean itself with the adapter's context.
                bean.share(mContext);
            }
        });
        holder.worker_item_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The profile screen opens only when the poster's user type is not 2, with the
                // user id passed in a bundle as pkId.
                if (mList.get(position).getUserType()!=2){
                    Intent intent = new Intent(mContext, FoundWorkerDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pkId", mList.get(position).getUserId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }


            }
        });

    }

    /**
     * The bean's current collected flag decides the request: a collected post is removed, any
     * other post is collected.
     */
    private void actionShouchang(PostListData.DataBean bean) {
        if (bean.isCollected()) {
            quxiaoshoucahng(bean);
        } else {
            shoucang(bean);
        }
    }

    /**
     * Collects with a GET to a URL built from the post id. Only result 1 counts as success; any
     * other result shows the server message, and a failed request shows the exception message.
     */
    private void shoucang(PostListData.DataBean bean) {
        String url = URLS.shouchangPost(bean.getId());
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<MyReportData>() {
            @Override
            public void onSuccess(MyReportData response) {
                if (response.result == 1) {
                    // The local flag is flipped only after the server confirms. The full rebind
                    // then refreshes the label on screen.
                    bean.setCollected(true);
                    notifyDataSetChanged();
                    ToastUtil.showShort(mContext , "收藏成功");
                } else {
                    ToastUtil.showShort(mContext , response.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(mContext , e.getMessage());
            }
        });

    }

    /**
     * Removal posts a JSON array holding one id, for example [42], as the request body.
     */
    private void quxiaoshoucahng(PostListData.DataBean bean) {
        Gson gson = new Gson();
        List<Integer> list = new ArrayList<>();
        // From the personal side (isFromGeren true) the bean's own id is sent; otherwise its
        // postId is sent.
        list.add(this.isFromGeren ? bean.getId() : bean.getPostId());
        String s = gson.toJson(list);
        RequestBody body = RequestBody.create(Constants.JSON, s);
        Log.e("qqq", "quxiaoshoucahng: " + s);
        OkHttpUtils.post(URLS.deleshoucahngPostIds(), body,
                new OkHttpUtils.ResultCallback<MyReportData>() {
                    @Override
                    public void onSuccess(MyReportData response) {
                        if (response.result == 1) {
                            // On confirmation the bean is marked not collected and every row is
                            // rebound.
                            bean.setCollected(false);
                            notifyDataSetChanged();
                            ToastUtil.showShort(mContext , "取消收藏");
                        } else {
                            ToastUtil.showShort(mContext , response.msg);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showShort(mContext , e.getMessage());
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count is the size of the held list, which updateData can change.
        return mList.size();
    }


    /**
     * Holds the child views found once when a row is inflated, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView worker_item_touxiang;
        TextView tvtime, tvweizhi, tvtitile, tvshouchang;
        LinearLayout llfengxian, llpinglun, llshare;

        TextView tvnickname, tvnum;


        RecyclerView rcvimage;

        public ViewHolder(View itemView) {
            super(itemView);
            worker_item_touxiang = (CircleImageView) itemView.findViewById(R.id.worker_item_touxiang);
            tvtime = (TextView) itemView.findViewById(R.id.tv_time);
            tvweizhi = (TextView) itemView.findViewById(R.id.tv_weizhi);
            tvtitile = (TextView) itemView.findViewById(R.id.tv_title);
            tvshouchang = (TextView) itemView.findViewById(R.id.tv_shoucang);
            llshare = (LinearLayout) itemView.findViewById(R.id.ll_share);
            llfengxian = (LinearLayout) itemView.findViewById(R.id.worker_llfengxian);
            llpinglun = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            rcvimage = (RecyclerView) itemView.findViewById(R.id.rcv_image);
            tvnickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvnum = (TextView) itemView.findViewById(R.id.tv_num);


        }
    }

    /**
     * Converts dp to pixels with the system display metrics; it is used above for the grid cell
     * width.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
