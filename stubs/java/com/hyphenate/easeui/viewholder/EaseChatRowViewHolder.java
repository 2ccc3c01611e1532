// Stand-in for the IM UI kit's EaseChatRowViewHolder (com.hyphenate.easeui.viewholder), which needs the whole IM SDK:
// holds a chat row; a tap on the message goes to the chat's listener first, then to onBubbleClick.
package com.hyphenate.easeui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {

    private final MessageListItemClickListener itemClickListener;

    public EaseChatRowViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
    }

    public void setData(EMMessage message, int position) {
        ((EaseChatRow) itemView).setUpView(message, position);
        itemView.setOnClickListener(v -> {
            if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                onBubbleClick(message);
            }
        });
    }

    public void onBubbleClick(EMMessage message) {
    }
}
