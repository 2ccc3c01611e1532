/*
 * Supplies a fixed list of deposit status filters, each a code with a label, to a list view and
 * draws the entry whose code matches the selected StatusBean in red and every other entry in
 * black. The list is built once in the constructor by getData. setSelectedStatusBean must be
 * called before rows are drawn, because getView reads its status field.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.StatusBean;

import java.util.ArrayList;
import java.util.List;

public class DepositStatusAdapter extends BaseAdapter {

    private Context mContext;
    private List<StatusBean> mList;
    private StatusBean selectedStatusBean;

    /**
     * Does not refresh the list; the caller has to call notifyDataSetChanged for the new highlight
     * to show.
     */
    public void setSelectedStatusBean(StatusBean selectedStatusBean) {
        this.selectedStatusBean = selectedStatusBean;
    }

    public DepositStatusAdapter(Context mContext) {
        this.mContext = mContext;
        // Filled once here; the adapter offers no way to replace the entries later.
        this.mList=getData();
    }

    /**
     * Codes are not contiguous (1, 2, 3, 7, 8, 9, 10, with -1 on the 全部 entry), so rows are
     * matched by code and the list order only sets display order.
     */
    public List<StatusBean> getData() {
        List<StatusBean> dataBeans = new ArrayList<>();
        dataBeans.add(new StatusBean(-1,"全部"));
        dataBeans.add(new StatusBean(1,"未支付"));
        dataBeans.add(new StatusBean(2,"已支付"));
        dataBeans.add(new StatusBean(3,"未提取"));
        dataBeans.add(new StatusBean(7,"已被提取"));
        dataBeans.add(new StatusBean(8,"已提取"));
        dataBeans.add(new StatusBean(9,"冻结"));
        dataBeans.add(new StatusBean(10,"退回"));
        return dataBeans;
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
        ViewHolder holder = null;
        // 复用
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.staus_item, null);
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvSelected = convertView.findViewById(R.id.tv_selected);
            // The holder in the tag lets recycled rows skip the findViewById calls.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mList.size() != 0) {
            StatusBean bean = mList.get(position);
            holder.tvType.setText(bean.statusString);

            // Matches by status code rather than object identity, so a separate StatusBean with
            // code 2 still turns the 已支付 row red.
            if (selectedStatusBean.status==bean.status) {
                holder.tvType.setTextColor(Color.RED);
            } else {
                holder.tvType.setTextColor(Color.BLACK);
            }
        }

        return convertView;
    }

    public class ViewHolder {
        TextView tvType;
        TextView tvSelected;

    }
}
