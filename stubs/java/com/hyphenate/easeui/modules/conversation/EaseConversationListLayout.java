// Stand-in for the IM UI kit's EaseConversationListLayout (com.hyphenate.easeui.modules.conversation), which needs
// the whole IM SDK: the logged-in user's conversations, latest message first; each row shows the peer's nickname
// from EaseIM's user provider (else the peer's id) and the last message's digest.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.zx.zhuangxiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * loadDefaultData drops conversations that have no last message and sorts the rest by that
 * message's time, newest first, so times 100, 300 and 200 give the order 300, 200, 100. A tap
 * reports the row's current adapter position, and only while that position is valid and a listener
 * is set; getItem turns the position back into its row. The nickname is looked up again on every
 * bind.
 */
public class EaseConversationListLayout extends RecyclerView {

    private final List<EaseConversationInfo> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void loadDefaultData() {
        items.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                items.add(new EaseConversationInfo(conversation, last.getMsgTime()));
            }
        }
        items.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        getAdapter().notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class ConversationAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_item_row_conversation, parent, false);
            ViewHolder holder = new ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (itemClickListener != null && position != NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EMConversation conversation = (EMConversation) items.get(position).getInfo();
            EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null
                    : EaseIM.getInstance().getUserProvider().getUser(conversation.conversationId());
            ((TextView) holder.itemView.findViewById(R.id.conversation_name)).setText(
                    user == null || user.getNickname() == null ? conversation.conversationId() : user.getNickname());
            ((TextView) holder.itemView.findViewById(R.id.conversation_message)).setText(
                    EaseCommonUtils.getMessageDigest(conversation.getLastMessage()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
