/*
 * Supplies EaseUI's message list with an order-card row for text messages flagged as orders. On
 * every bind the message text is parsed back into an OrderChangeBean. Its picture, name, count,
 * total and optional changed price then fill the views found in onFindViewById, so those lookups
 * must have run before onSetUpView.
 */
package com.zx.zhuangxiu.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.OrderChangeBean;
import com.zx.zhuangxiu.utils.ImageUtils;

/**
 * Order cards: text messages that IMEaseChatFragment.sendTxtORDERMessage marks, their text an OrderChangeBean as
 * JSON.
 */
public class ChatTxtOrderNewAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Uses its own literal attribute key, separate from the transfer flag, and treats a
        // missing attribute as false.
        return item.getType() == EMMessage.Type.TXT
                && item.getBooleanAttribute("EaseConstant.MESSAGE_ATTR_IS_TXT_NEW_ORDER", false);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new OrderRow(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseChatRowViewHolder(view, itemClickListener);
    }

    static class OrderRow extends EaseChatRow {

        private ImageView picture;
        private TextView name;
        private TextView count;
        private TextView price;
        private TextView modifyPrice;

        OrderRow(Context context, boolean isSender) {
            super(context, isSender);
        }

        @Override
        protected void onInflateView() {
            inflater.inflate(R.layout.row_chat_order, this);
        }

        @Override
        protected void onFindViewById() {
            picture = findViewById(R.id.chat_order_img);
            name = findViewById(R.id.chat_order_name);
            count = findViewById(R.id.chat_order_count);
            price = findViewById(R.id.chat_order_price);
            modifyPrice = findViewById(R.id.chat_order_modify_price);
        }

        @Override
        protected void onSetUpView() {
            // A fresh Gson parses the body each time the row is set up, so nothing is cached
            // between binds.
            OrderChangeBean order = new Gson().fromJson(((EMTextMessageBody) message.getBody()).getMessage(),
                    OrderChangeBean.class);
            ImageUtils.loadImage(picture, order.getPicUrl());
            name.setText(order.getInfoName());
            // A total count of 3 shows as x3.
            count.setText("x" + order.getTotalcount());
            // Prefixes the total with its label and ¥, so the number appears in its string form.
            price.setText("总价：¥" + order.getTotalprice());
            // A null changed price hides the line; the text below is still set, and a Double of
            // 88.0 would read 改价：¥88.0.
            modifyPrice.setVisibility(order.getModifyPrice() == null ? View.GONE : View.VISIBLE);
            modifyPrice.setText("改价：¥" + order.getModifyPrice());
        }
    }
}
