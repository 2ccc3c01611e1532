/*
 * Shows a history of points entries in a ListView. Each row has a type text, a time text, a points
 * text and an optional price. Rows are bound straight from the list passed to the constructor, and
 * the adapter keeps that reference. Changes the caller makes to the list therefore appear after
 * notifyDataSetChanged.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.ScoreDetailBean;

import java.util.List;

public class ScoreDetailAdapter extends BaseAdapter {

    /**
     * This is held by reference and dereferenced in getCount, so it must not be null.
     */
    private List<ScoreDetailBean.DataBean> mList;
    private Context mContext;

    public ScoreDetailAdapter(Context mContext, List<ScoreDetailBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates score_detail_item and stores its view holder as the tag. A recycled
        // row reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.score_detail_item, null);
            holder.tvScore = convertView.findViewById(R.id.tv_score);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvTitle = convertView.findViewById(R.id.tv_type);
            holder.tvShengyu = convertView.findViewById(R.id.tv_shengyu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mList.size() != 0) {
            ScoreDetailBean.DataBean dataBean = mList.get(position);
            holder.tvTitle.setText(dataBean.getPointsTypeText());
            holder.tvTime.setText(dataBean.getCreateTimeText());
            holder.tvScore.setText(dataBean.getPointsText());
            // A null price is set to an empty string explicitly, because a recycled row may still
            // show the previous row's price. Any other price is prefixed, so a value printing as
            // 12.5 shows as "¥: 12.5".
            if (dataBean.getTotalprice() == null) {
                holder.tvShengyu.setText("");
            } else {
                holder.tvShengyu.setText("¥: " + dataBean.getTotalprice());
            }
        }

        return convertView;
    }

    /**
     * Holds the four text views of one row.
     */
    public class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvScore;
        TextView tvShengyu;

    }
}
