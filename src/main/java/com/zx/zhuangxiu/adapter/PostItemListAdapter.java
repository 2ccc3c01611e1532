/*
 * Shows a list of posts in a ListView. Each row has an avatar, a time, a distance, text, a
 * nickname, a count, a three-column image grid and buttons to collect, share, report and comment.
 * The caller fills the adapter's own list through updateData. getView then binds each row and
 * attaches click listeners that open other screens or call the collect and uncollect endpoints.
 * Those network callbacks flip the bean's collected flag and call notifyDataSetChanged, so the
 * next bind redraws the collect label from the same bean.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.zx.zhuangxiu.activity.MulitiImageActivity;
import com.zx.zhuangxiu.activity.Picture;
import com.zx.zhuangxiu.activity.anew.ReportActivity;
import com.zx.zhuangxiu.activity.anew.model.MyReportData;
import com.zx.zhuangxiu.ali.PostItemImageAdapter;
import com.zx.zhuangxiu.model.PostListData;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.utils.ToastUtil;
import com.zx.zhuangxiu.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class PostItemListAdapter extends BaseAdapter {
    /**
     * The adapter owns this list. It starts empty, so getCount returns 0 before the first
     * updateData, and updateData copies entries into it instead of adopting the caller's list.
     */
    private List<PostListData.DataBean> mList = new ArrayList<>();
    /**
     * This is a field, not a local. getView reassigns it at the start of every call, so it always
     * holds the holder of the row currently being bound.
     */
    ViewHolder holder;
    private Context mContext;

    public PostItemListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces all contents with the given entries and redraws the list. An empty list clears the
     * adapter, while a null list makes addAll throw.
     */
    public void updateData(List<PostListData.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row inflates the layout and caches its child views in a ViewHolder stored as the
        // view tag. A recycled row gets its holder back from the tag, which skips the findViewById
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.post_item_listview_item, null);
            holder.worker_item_touxiang = convertView.findViewById(R.id.worker_item_touxiang);
            holder.tvtime = convertView.findViewById(R.id.tv_time);
            holder.tvnum = convertView.findViewById(R.id.tv_num);
            holder.tvweizhi = convertView.findViewById(R.id.tv_weizhi);
            holder.tvtitile = convertView.findViewById(R.id.tv_title);
            holder.tvshouchang = convertView.findViewById(R.id.tv_shoucang);
            holder.llshare = convertView.findViewById(R.id.ll_share);
            holder.llfengxian = convertView.findViewById(R.id.worker_llfengxian);
            holder.llpinglun = convertView.findViewById(R.id.ll_pinglun);
            holder.rcvimage = convertView.findViewById(R.id.rcv_image);
            holder.tvnickname = convertView.findViewById(R.id.tv_nickname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty list the row is returned unbound, with no text or listeners set.
        if (mList.size() != 0) {
            final PostListData.DataBean dataBean = mList.get(position);

            holder.tvtime.setText(TimeAgoUtil.getTimeAgo(dataBean.getCreateTime()));
            holder.tvweizhi.setText(dataBean.getDistanceText());
            holder.tvtitile.setText(dataBean.getContent());
            holder.tvshouchang.setText(dataBean.getIsCollected());
            holder.tvnickname.setText(dataBean.getNickname());
            holder.tvnum.setText(dataBean.gettvNum());


            ImageUtils.loadImage(holder.worker_item_touxiang, dataBean.getUserUrl());
            // The cell width is the screen width minus 90dp, split three ways to match the
            // three-column grid. For example, 1080px at density 3 gives (1080 - 270) / 3 = 270px
            // per image. The image adapter and layout manager are rebuilt on every bind because a
            // recycled row may now show a different post.
            PostItemImageAdapter adapter = new PostItemImageAdapter
                    (holder.rcvimage.getContext(),
                            dataBean.getListImage(),
                            (int) (getScreenWidth(holder.worker_item_touxiang.getContext())
                                    - dp2px(90)) / 3);
            holder.rcvimage.setLayoutManager(new GridLayoutManager(holder.rcvimage.getContext(), 3));
            holder.rcvimage.setAdapter(adapter);

            // The listener captures the bean of this bind, so a recycled row always toggles the
            // post it currently shows.
            holder.tvshouchang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionShouchang(dataBean);
                }
            });

            // The report screen receives the post's telephone number as "phone".
            holder.llfengxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("phone", dataBean.getTelenumber());
                    mContext.startActivity(intent);
                }
            });


            // The comments screen receives the post id as "dataID" and a fixed type of 4. The id
            // is read from mList at click time through the captured position.
            holder.llpinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, CommentsActivity.class);
                    intent.putExtra("dataID", mList.get(position).getId());
                    intent.putExtra("type", 4);

                    mContext.startActivity(intent);
                }
            });
            holder.llshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.share(mContext);
                }
            });

            // Tapping the avatar opens the worker details screen with the author's user id as
            // "pkId". When the author's user type is 2, the tap does nothing.
            holder.worker_item_touxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList.get(position).getUserType() != 2) {
                        Intent intent = new Intent(mContext, FoundWorkerDetailsActivity.class);
                        Bundle bundle = new Bundle();//创建 bundle
                        bundle.putInt("pkId", mList.get(position).getUserId());//传入pkId
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    }
                }
            });
        }

        return convertView;
    }


    /**
     * Wraps each path in a Picture and opens the image viewer at index i. The cast to ArrayList
     * holds because the list is created as an ArrayList.
     */
    public void show(int i, List<String> strings) {
        //记录点击的查看图片在图片列表中的位置
        List<Picture> mPictureList = new ArrayList<>();
        for (String path : strings) {
            Picture picture = new Picture(path);
            mPictureList.add(picture);
        }
        MulitiImageActivity.actionStart(mContext, (ArrayList<Picture>) mPictureList, i);
    }

    /**
     * Caches a row's child views so rebinding avoids repeated lookups.
     */
    public class ViewHolder {
        CircleImageView worker_item_touxiang;
        TextView tvtime;
        TextView tvnum;
        TextView tvweizhi;
        TextView tvtitile;
        TextView tvnickname;
        RecyclerView rcvimage;
        TextView tvshouchang;
        LinearLayout llshare;
        LinearLayout llpinglun;
        LinearLayout llfengxian;
    }

    /**
     * Picks the request from the bean's current flag: an already collected post is uncollected,
     * and any other post is collected.
     */
    private void actionShouchang(PostListData.DataBean dataBean) {
        if (dataBean.isCollected()) {
            quxiaoshoucahng(dataBean);
        } else {
            shoucang(dataBean);
        }
    }

    /**
     * Sends a GET to a URL built from the post id. Only result 1 counts as success: it marks the
     * bean collected, redraws the list and shows a toast. Any other result shows the server's msg,
     * and a failed request shows the exception message.
     */
    private void shoucang(PostListData.DataBean dataBean) {
        String url = URLS.shouchangPost(dataBean.getId());
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<MyReportData>() {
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
     * Sends a POST whose JSON body is an array holding this single post id, so id 57 gives [57].
     * Result handling matches shoucang, except that success clears the collected flag.
     */
    private void quxiaoshoucahng(PostListData.DataBean dataBean) {
        Gson gson = new Gson();
        String url = URLS.deleshoucahngPostIds();
        List<Integer> ids = new ArrayList<>();
        ids.add(dataBean.getId());
        String json = gson.toJson(ids);
        RequestBody body = RequestBody.create(Constants.JSON, json);
        Log.e("qqq", "quxiaoshoucahng: " + json);
        OkHttpUtils.post(url, body, new OkHttpUtils.ResultCallback<MyReportData>() {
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
     * Converts dp to pixels with the system display metrics, not the context's.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns the width in pixels from the context's display metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        return width;
    }
}
