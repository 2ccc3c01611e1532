/*
 * Supplies EaseUI's message list with a row type for transfer messages. isForViewType decides
 * which messages this delegate takes, and getEaseChatRow builds a TransferRow for the sender or
 * receiver side. The row binds its TextView in onFindViewById and fills it in onSetUpView, so the
 * lookup must run before setup.
 */
package com.zx.zhuangxiu.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.zx.zhuangxiu.R;

/**
 * Transfer messages: text messages that IMEaseChatFragment.sendTxtNewMessage marks, their text the amount.
 */
public class ChatTxtNewAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // The attribute key is the literal string shown, so the sender must set exactly this name;
        // a message without it reads as false and is not taken here.
        return item.getType() == EMMessage.Type.TXT
                && item.getBooleanAttribute("EaseConstant.MESSAGE_ATTR_IS_TXT_NEW", false);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new TransferRow(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseChatRowViewHolder(view, itemClickListener);
    }

    static class TransferRow extends EaseChatRow {

        private TextView money;

        TransferRow(Context context, boolean isSender) {
            super(context, isSender);
        }

        @Override
        protected void onInflateView() {
            inflater.inflate(R.layout.row_chat_transfer, this);
        }

        @Override
        protected void onFindViewById() {
            money = findViewById(R.id.chat_transfer_money);
        }

        @Override
        protected void onSetUpView() {
            // The cast relies on isForViewType having accepted only TXT messages; a body of "100"
            // shows as ¥100.
            money.setText("¥" + ((EMTextMessageBody) message.getBody()).getMessage());
        }
    }
}
