/*
 * Shows the items of a WlBean order in a RecyclerView, one row per item with picture, name, price,
 * specification and quantity. The list passed to the constructor or to setmList is kept as given,
 * and setmList redraws every row. Each ViewHolder looks up its views once when created, and
 * onBindViewHolder fills them for each position.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.WlBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

public class DetailGoodsAdapter extends RecyclerView.Adapter<DetailGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<WlBean.DataBean.OrderItemsBean> mList;

    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public DetailGoodsAdapter(Context mContext,List<WlBean.DataBean.OrderItemsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the reference and redraws all rows; no per-item change events are sent.
     */
    public void setmList(List<WlBean.DataBean.OrderItemsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_goods_list_item, parent, false);
        return new ViewHolder(view);
    }


    // 将数据绑定到Item上
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WlBean.DataBean.OrderItemsBean bean = mList.get(position);

        // A null entry returns early, leaving whatever the recycled holder last showed.
        if (bean == null) {
            return;
        }
        //插图
        if (!TextUtils.isEmpty(bean.getPicture())) {
            ImageUtils.loadImage(holder.imageView, bean.getPicture());
        } else {
            // Clearing the image stops a recycled holder from keeping the previous item's picture.
            holder.imageView.setImageDrawable(null);
        }
        holder.tv1.setText(bean.getCdname());
        // Values are joined by plain string concatenation, so a count of 3 shows as x3 and the
        // price appears in its default text form after ¥.
        holder.tv2.setText("¥"+bean.getBuyprice());
        holder.tv3.setText("规格:"+bean.getInfoName());
        holder.tv4.setText("x"+bean.getCount());

        // 点击事件响应
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //列表点击
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which bind as described above.
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        ImageView imageView;

        /**
         * Runs once per created holder, so view lookups are not repeated on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            imageView = itemView.findViewById(R.id.img);
        }
    }
}
