/*
 * Shows the items of an order in a ListView, with an image, a name, a quantity and a line total
 * for each item.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.OrderEntity;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

public class ShopAdapter extends BaseAdapter{
	private Context context;
	private ViewHolder myHolder;
	private List<OrderEntity.DataBean.ListBean> list;
	public ShopAdapter(List<OrderEntity.DataBean.ListBean> list,Context context){
		this.list = list;
		this.context = context;
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never called for it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			myHolder = new ViewHolder();
			// A new row inflates listview_shop and caches its views in the tag. A recycled row
			// reuses that holder.
			convertView = View.inflate(context , R.layout.listview_shop, null);
			myHolder.image = (ImageView) convertView.findViewById(R.id.image);
			myHolder.name  = (TextView) convertView.findViewById(R.id.name);
			myHolder.num  = (TextView) convertView.findViewById(R.id.num);
			myHolder.price  = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) convertView.getTag();
		}
		myHolder.name.setText(list.get(position).getCdname());
		// Appending "" turns the count into text, so setText treats it as a string and not as a
		// resource id.
		myHolder.num.setText(list.get(position).getCount()+"");
		// The line total is the unit price times the count, with 元 appended. A price of 12.5 and a
		// count of 3 show as 37.5元.
		myHolder.price.setText(list.get(position).getPrice() * list.get(position).getCount() + "元");
		ImageUtils.loadImage(myHolder.image,list.get(position).getPicture());

		return convertView;
	}
	class ViewHolder {
		ImageView image;
		TextView  name;
		TextView  num;
		TextView  price;

	}
}
