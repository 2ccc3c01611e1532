/*
 * Binds a list of DepositBean records to reusable list rows, each showing status, order number, an
 * optional receiver phone, remark, creation time and amount, with copy buttons that put the order
 * number or phone on the system clipboard. setmList swaps in a new list and refreshes the view,
 * and getView inflates a row once and then reuses it through the ViewHolder kept in its tag. The
 * action buttons depend on the order status and hand the row's bean to one of three callback
 * interfaces set through setters. Each click handler reads its callback when clicked, so callbacks
 * set after the list is shown still take effect.
 */
package com.zx.zhuangxiu.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.DepositBean;
import com.zx.zhuangxiu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DepositDetailAdapter extends BaseAdapter {

    /**
     * Used only to inflate row layouts in getView.
     */
    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before the first setmList call.
     */
    private List<DepositBean> mList = new ArrayList<>();
    private DepositBean selectedBean;



    /**
     * Only keeps the context; rows come from setmList and button actions from the three setters.
     */
    public DepositDetailAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Until a callback is set its field stays null, and the matching button then does nothing when
     * clicked.
     */
    public void setDongjieClick(DongjieClick dongjieClick) {
        this.dongjieClick = dongjieClick;
    }

    public void setTixianClick(TixianClick tixianClick) {
        this.tixianClick = tixianClick;
    }
    public void setToPayClick(ToPayClick toPayClick) {
        this.toPayClick = toPayClick;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits by the caller appear only
     * after another refresh; a null list throws at the size() call in the log line.
     */
    public void setmList(List<DepositBean> mList) {
        this.mList = mList;
        Log.e("qqq", "setmList: "+mList.size() );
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
        // The position doubles as the ID, so IDs refer to slots, not to particular beans, and
        // change meaning after setmList.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
         ViewHolder holder = null;
        // 复用
        if (convertView == null) {
            holder = new ViewHolder();
            // The inflated root is attached to no parent here; the list view adds it after getView
            // returns.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.deposit_detail_item, null);
            holder.tv1 = convertView.findViewById(R.id.tv_1);
            holder.tv2 = convertView.findViewById(R.id.tv_2);
            holder.tv3 = convertView.findViewById(R.id.tv_3);
            holder.tvStatus = convertView.findViewById(R.id.tv_status);
            holder.tv_phone_number_left = convertView.findViewById(R.id.tv_phone_number_left);
            holder.tv_order_no = convertView.findViewById(R.id.tv_order_no);
            holder.tv_copy_oderno = convertView.findViewById(R.id.tv_copy_oderno);
            holder.tv_remark = convertView.findViewById(R.id.tv_remark);
            holder.ll_phone = convertView.findViewById(R.id.ll_phone);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_copy_phone = convertView.findViewById(R.id.tv_copy_phone);
            holder.tv_dingjin = convertView.findViewById(R.id.tv_dingjin);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups
            // above.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The lambdas below need an effectively final variable, and holder is assigned in both
        // branches, so it gets this final alias.
        final ViewHolder finalHolder = holder;

        // With an empty list nothing is bound and the row is returned as inflated.
        if (mList.size() != 0) {
            DepositBean bean = mList.get(position);

            holder.tvStatus.setText(bean.getStatus());
            // The phone row appears whenever the phone is non-null, including when it is an empty
            // string.
            if (bean.getReceiverphone() != null) {
                holder.ll_phone.setVisibility(View.VISIBLE);
                holder.tv_phone.setText(bean.getReceiverphone());
                // Copies the text currently shown in tv_phone, which was set from this bean just
                // above.
                holder.tv_copy_phone.setOnClickListener(v -> {
                    //复制到剪切板
                    copyText(finalHolder.tv_copy_phone.getContext(),finalHolder.tv_phone.getText().toString());
                });
            } else {
                holder.ll_phone.setVisibility(View.GONE);
            }
            holder.tv_order_no.setText(bean.getOrderno());
            // The order-number copy button is bound on every row, whatever the status.
            holder.tv_copy_oderno.setOnClickListener(v -> {
                //复制到剪切板
                copyText(finalHolder.tv_copy_oderno.getContext(),finalHolder.tv_order_no.getText().toString());
            });

            holder.tv_phone_number_left.setText(bean.getphoneText());
            holder.tv_remark.setText(bean.getRemark());
            holder.tv_remark.setText(bean.getRemark());
            holder.tv_time.setText(bean.getCreateTimeText());
            // The amount goes through StringUtil.getZeroDouble and then gets a yen prefix.
            holder.tv_dingjin.setText("¥ " + StringUtil.getZeroDouble(bean.getTotalprice()));
            // Recycled rows keep the previous row's button state, so all three buttons are hidden
            // and their listeners cleared before the status branch decides what to show; without
            // this a reused row could keep another order's 去支付 button and bean.
            holder.tv1.setVisibility(View.GONE);
            holder.tv2.setVisibility(View.GONE);
            holder.tv3.setVisibility(View.GONE);

            holder.tv1.setOnClickListener(null);
            holder.tv2.setOnClickListener(null);
            holder.tv3.setOnClickListener(null);
            // Status 1 shows tv1 for toPayClick. Status 2 shows tv1 for dongjieClick, and tv2 for
            // tixianClick only when isfukuan() is false. Any other status, or none, leaves all
            // buttons hidden.
            if (bean.getOrderstatus()==null) {
                // no status yet: every button stays hidden
            } else if (bean.getOrderstatus()==1) {
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tv1.setText("去支付");
                // The listener captures this row's bean, so a click reports the bean bound at that
                // moment, not whatever the row shows after later recycling.
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toPayClick != null) {
                            toPayClick.toPay(bean);
                        }
                    }
                });
            } else if (bean.getOrderstatus()==2) {
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tv1.setText("冻结");
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dongjieClick != null) {
                            dongjieClick.dongjie(bean);
                        }
                    }
                });
                // For status 2 the 提现 button is shown only while isfukuan() is false.
                if (!bean.isfukuan()) {
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv2.setText("提现");
                    holder.tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tixianClick != null) {
                                tixianClick.tixian(bean);
                            }
                        }
                    });
                } else {
                    holder.tv2.setVisibility(View.GONE);
                }

            } else if (bean.getOrderstatus()==8 || bean.getOrderstatus()==9) {

            } else if (bean.getOrderstatus()==10) {

            }

        }

        return convertView;
    }

    /**
     * Caches one row's views; created once per inflated row and reused through the view tag.
     */
    public class ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tvStatus;
        TextView tv_phone_number_left;
        TextView tv_order_no;
        TextView tv_copy_oderno;
        TextView tv_remark;
        TextView tv_phone;
        TextView tv_copy_phone;
        LinearLayout ll_phone;
        TextView tv_dingjin;
        TextView tv_time;
    }

    /**
     * Static helper: gets the clipboard service from the given context, stores the text as plain
     * text with no label and shows a short 已复制 toast.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData= ClipData.newPlainText(null, text);
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each callback receives the bean of the row whose button was clicked.
     */
    public interface DongjieClick {
        /**
         *   冻结
         */
        void dongjie(DepositBean bean);
    }

    public interface TixianClick {
        /**
         *   提现
         */
        void tixian(DepositBean bean);
    }

    public interface ToPayClick {
        /**
         *   去支付
         */
        void toPay(DepositBean bean);
    }

    /**
     * Callback fields default to null until their setters are called.
     */
    private DongjieClick dongjieClick;
    private TixianClick tixianClick;
    private ToPayClick toPayClick;
}
