/*
 * Shows the line items of a single order as rows with a picture, name, price, spec and quantity.
 * Tapping any row opens the order detail screen. Every row uses the one order id given at
 * construction. The list is kept by reference, not copied, so the row count is whatever the
 * caller's list holds at the time of layout.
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
import com.zx.zhuangxiu.activity.NewOrderDetailActivity;
import com.zx.zhuangxiu.model.MyOrderBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {

  private Context mContext;
  private List<MyOrderBean.DataBean.ItemlistBean> mList;
  /**
   * Every row shares this id, because all items passed in belong to the same order.
   */
  private int orderId;

  public NewGoodsAdapter(Context context, List<MyOrderBean.DataBean.ItemlistBean> list, int orderId) {
    this.mContext = context;
    this.mList = list;
    this.orderId = orderId;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    //子项绑定布局
    View view = LayoutInflater.from(mContext).inflate(R.layout.new_order_fragment_goods_list_item, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    MyOrderBean.DataBean.ItemlistBean itemlistBean = mList.get(position);
    if (itemlistBean == null) return;
    // The image loader is called only for a non-empty URL.
    if (!TextUtils.isEmpty(itemlistBean.getPicUrl())) {
      ImageUtils.loadImage(viewHolder.imageView, itemlistBean.getPicUrl());
    }

    viewHolder.tv1.setText(itemlistBean.getCdname());
    // Price, spec and quantity get fixed prefixes; for example, a count of 2 is shown as "x2" and
    // a price of 15 as "¥15".
    viewHolder.tv2.setText("¥" + itemlistBean.getPrice());
    viewHolder.tv3.setText("规格:" + itemlistBean.getInfoName());
    viewHolder.tv4.setText("x" + itemlistBean.getCount());
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NewOrderDetailActivity.actionStart(mContext, orderId);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  @Override
  public long getItemId(int position) {
    // The adapter position is used as the item id.
    return position;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {


    ImageView imageView;

    /**
     * Filled in onBindViewHolder in this order: tv1 name, tv2 price, tv3 spec, tv4 count.
     */
    TextView tv1, tv2, tv3, tv4;

    public ViewHolder(View itemView) {
      super(itemView);
      tv1 = (TextView) itemView.findViewById(R.id.tv1);
      tv2 = (TextView) itemView.findViewById(R.id.tv2);
      tv3 = (TextView) itemView.findViewById(R.id.tv3);
      tv4 = (TextView) itemView.findViewById(R.id.tv4);
      imageView = (ImageView) itemView.findViewById(R.id.img);
    }
  }
}
