/*
 * Feeds an AdapterView from a list of invite records, one row per entry, recycling row views and
 * caching their three TextViews in a ViewHolder kept as the row's tag.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.InviteDetailBean;

import java.util.List;

/**
 * Rows of the people the user invited: name, phone and when they joined.
 */
public class InviteDetailAdapter extends BaseAdapter {

    private List<InviteDetailBean.DataBean> mList;
    private Context mContext;

    public InviteDetailAdapter(Context mContext, List<InviteDetailBean.DataBean> mList) {
        this.mContext = mContext;
        // The list is kept by reference, so later changes to it appear only after
        // notifyDataSetChanged is called.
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
        // Ids are positions, so they shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row; otherwise the recycled row's tag already holds its
        // ViewHolder, which skips three findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with false gives the row the parent's layout params without attaching
            // it; the AdapterView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_detail, parent, false);
            holder.tvName = convertView.findViewById(R.id.item_invite_name);
            holder.tvPhone = convertView.findViewById(R.id.item_invite_phone);
            holder.tvTime = convertView.findViewById(R.id.item_invite_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InviteDetailBean.DataBean dataBean = mList.get(position);
        // All three fields are set on each call, so a recycled row never keeps text from its last
        // entry.
        holder.tvName.setText(dataBean.getNickname());
        holder.tvPhone.setText(dataBean.getTelenumber());
        holder.tvTime.setText(dataBean.getCreateTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvTime;
    }
}
