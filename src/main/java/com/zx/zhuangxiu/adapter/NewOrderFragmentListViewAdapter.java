/*
 * Lists orders in a ListView, where each row holds a nested RecyclerView of that order's items and
 * a set of action buttons chosen by order status. Close, refund and confirm-receipt buttons first
 * show a confirmation dialog, then send the request through OkHttpUtils. The pay button calls the
 * hosting NewOrderActivity, so the context must be that activity. setData swaps in a whole new
 * list and redraws. A successful receipt confirmation is the only request that changes the list,
 * by removing that order; close and refund only show a toast with the outcome.
 */
package com.zx.zhuangxiu.adapter;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.NewOrderActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.OderBean;
import com.zx.zhuangxiu.model.BaseBean;
import com.zx.zhuangxiu.model.MyOrderBean;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * listview适配器
 */
public class NewOrderFragmentListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyOrderBean.DataBean> mList;
    /**
     * Shared by all calls to getView and reassigned on each one, so it only points at the row
     * bound most recently.
     */
    ViewHolder holder;

    public NewOrderFragmentListViewAdapter(Context context, List<MyOrderBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The new list must be non-null, because its size is logged before it replaces the current one
     * and every row is redrawn.
     */
    public void setData(List<MyOrderBean.DataBean> list) {
        Log.e("qqq", "setData:mList.size()  " + list.size());
        this.mList = list;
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
        holder = new ViewHolder();
        // A recycled row already carries its ViewHolder as a tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            //加载成一个view
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_order_fragment_list_item, null);
            holder.goodsListView = (RecyclerView) convertView.findViewById(R.id.goods_list);
            holder.tvTotal = (TextView) convertView.findViewById(R.id.tv_total);
            holder.tvChangeTotal = (TextView) convertView.findViewById(R.id.tv_total_change);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv_3);
            holder.llcontetnt = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh NewGoodsAdapter and layout manager are set on every bind. This way a recycled
        // row shows this position's items, and item taps open this order's id.
        NewGoodsAdapter newGoodsAdapter = new NewGoodsAdapter(mContext, mList.get(position).getItemlist(), mList.get(position).getId());
        holder.goodsListView.setLayoutManager(new LinearLayoutManager(mContext));//布局链接管理者
        holder.goodsListView.setAdapter(newGoodsAdapter);

        MyOrderBean.DataBean dataBean = mList.get(position);
        holder.tvTotal.setText("实付款：¥" + dataBean.getTotalprice());
        // If there is a modified price, it is shown beside a struck-through total. Otherwise the
        // paint flags are reset to 0 so a recycled row drops a strike-through left by an earlier
        // order.
        if (dataBean.getModifyPrice() != null) {
            holder.tvChangeTotal.setVisibility(View.VISIBLE);
            holder.tvChangeTotal.setText(String.valueOf(dataBean.getModifyPrice()));
            holder.tvTotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            holder.tvChangeTotal.setVisibility(View.GONE);
            holder.tvTotal.getPaint().setFlags(0);
        }
        holder.tvStatus.setText(dataBean.getOrderString());
        holder.tvNickName.setText(TextUtils.isEmpty(dataBean.getNickname()) ? "" : dataBean.getNickname());
        // All three buttons are hidden and their listeners removed before the status branch runs,
        // so a recycled row never keeps a button or action from an order with a different status.
        holder.tv1.setVisibility(View.GONE);
        holder.tv2.setVisibility(View.GONE);
        holder.tv3.setVisibility(View.GONE);

        holder.tv1.setOnClickListener(null);
        holder.tv2.setOnClickListener(null);
        holder.tv3.setOnClickListener(null);

        // Status 1 shows close and pay, status 2 shows refund, and status 3 shows logistics and
        // confirm receipt. Statuses 4, 5 and any other value leave all three buttons hidden.
        if (dataBean.getOrderstatus() == 1) {

            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv1.setText("关闭交易");
            holder.tv3.setVisibility(View.VISIBLE);
            holder.tv3.setText("去支付");
            holder.tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCloseOrderDialog(mList.get(position));
                }
            });

            // Paying casts mContext to NewOrderActivity, so this button only works when the
            // adapter was built with that activity.
            holder.tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewOrderActivity) mContext).createDepositOrder(mList.get(position));
                }
            });
        } else if (dataBean.getOrderstatus() == 2) {

            holder.tv3.setVisibility(View.VISIBLE);
            holder.tv3.setText("申请退款");
            holder.tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefundOrderDialog(mList.get(position));
                }
            });

        } else if (dataBean.getOrderstatus() == 3) {

            holder.tv2.setVisibility(View.VISIBLE);
            holder.tv2.setText("查看物流");
            holder.tv3.setVisibility(View.VISIBLE);
            holder.tv3.setText("确认收货");
            holder.tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpBrowser(mList.get(position).getDelivercode());
                }
            });
            holder.tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed along so that a successful confirmation can remove
                    // this exact row from mList.
                    showComfiOrderDialog(mList.get(position), position);
                }
            });
        } else if (dataBean.getOrderstatus() == 5) {

        } else if (dataBean.getOrderstatus() == 4) {

        }
        return convertView;
    }

    /**
     * Sends the delivery code as the query of an ACTION_WEB_SEARCH intent. FLAG_ACTIVITY_NEW_TASK
     * lets startActivity run even when mContext is not an activity.
     */
    public void jumpBrowser(String num) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, num);
        mContext.startActivity(intent);
    }

    /**
     * Only the positive button sends the close request; the negative button just dismisses the
     * dialog.
     */
    private void showCloseOrderDialog(MyOrderBean.DataBean dataBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确定关闭该笔订单吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                close(dataBean);
            }
        });
        builder.create().show();
    }

    private void showComfiOrderDialog(MyOrderBean.DataBean dataBean, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确认收货?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmReceipt(dataBean.getId(), position);
            }
        });
        builder.create().show();
    }

    public void close(MyOrderBean.DataBean data) {
        // The order id goes out twice: once as a JSON body wrapped in OderBean, and once in the
        // URL built by URLS.postcloseOrder.
        String result = new Gson().toJson(new OderBean(data.getId() + ""));
        Log.e("qqq", "close: " + result);
        RequestBody body = RequestBody.create(Constants.JSON, result);

        OkHttpUtils.post(URLS.postcloseOrder(data.getId() + ""), body, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) throws PackageManager.NameNotFoundException {
                // Only a result of 1 counts as closed; the list is not changed.
                ToastUtil.showShort(mContext, response.getResult() == 1 ? "关闭成功" : response.getMsg());
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(mContext, "关闭失败");
            }
        });

    }

    public void Refund(MyOrderBean.DataBean data) {
        // Uses the same JSON body as close, but posts to the refund URL with the literal string
        // "remark" as its second argument.
        String result = new Gson().toJson(new OderBean(data.getId() + ""));
        Log.e("qqq", "close: " + result);
        RequestBody body = RequestBody.create(Constants.JSON, result);

        OkHttpUtils.post(URLS.refundOrder(data.getId() + "", "remark"), body, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) throws PackageManager.NameNotFoundException {
                // A result of 1 shows the success text; any other result shows the server's
                // message. The list is not changed either way.
                ToastUtil.showShort(mContext, response.getResult() == 1 ? "退款成功" : response.getMsg());
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(mContext, "退款失败");
            }
        });

    }

    /**
     * Refund is only sent after the positive button is pressed.
     */
    private void showRefundOrderDialog(MyOrderBean.DataBean data) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确定申请退款吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("退款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //申请退款
                Refund(data);
            }
        });
        builder.create().show();
    }

    /**
     * Sends the order id as a query parameter in a GET request. Only a result of 1 changes
     * anything: the order is set to status 4, removed from mList, and every row is redrawn, so the
     * list gets one row shorter. Any other result or a failure leaves the list unchanged and shows
     * no message.
     */
    public void confirmReceipt(int orderId, final int position) {
        OkHttpUtils.get("http://www.shop-server.example/api/order/conformOrder?orderId=" + orderId, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getResult() == 1) {
                    Toast.makeText(mContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                    mList.get(position).setOrderstatus(4);
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    /**
     * Caches the views of one inflated row. It is stored as the row's tag so getView can reuse it
     * without repeating the lookups.
     */
    public class ViewHolder {
        RecyclerView goodsListView;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tvTotal;
        TextView tvChangeTotal;
        TextView tvStatus;
        TextView tvNickName;
        LinearLayout llcontetnt;
    }
}
