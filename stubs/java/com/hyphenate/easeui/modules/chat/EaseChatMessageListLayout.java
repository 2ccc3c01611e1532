// Stand-in for the IM UI kit's EaseChatMessageListLayout (com.hyphenate.easeui.modules.chat), which needs the whole
// IM SDK: the messages of the logged-in user's conversation, oldest first, each drawn by the delegates of
// EaseMessageTypeSetManager. While on screen (attached to its window) it listens for messages and shows, on the main
// thread, those that reach the logged-in user from the conversation's peer.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each view type packs a delegate index with a direction as index * 2, plus 1 for a sent message.
 * A sent message taken by the delegate at index 2 gets type 5, and onCreateViewHolder then calls
 * delegate 5 / 2 = 2 with outgoing true. A message that no delegate takes falls to the last one,
 * which is the default when one is set. The adapter exists only after init. Each refresh reloads
 * the whole conversation, and a received batch posts one refresh at most.
 */
public class EaseChatMessageListLayout extends RecyclerView {

    private final List<EMMessage> messages = new ArrayList<>();
    private List<EaseAdapterDelegate<?, ?>> delegates = new ArrayList<>();
    private String conversationId;
    private final EMMessageListener listener = received -> {
        for (EMMessage message : received) {
            if (message.getFrom().equals(conversationId)) {
                post(this::refreshToLatest);
                return;
            }
        }
    };

    public EaseChatMessageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    void init(String conversationId, MessageListItemClickListener itemClickListener) {
        this.conversationId = conversationId;
        delegates = EaseMessageTypeSetManager.getInstance().createDelegates();
        for (EaseAdapterDelegate<?, ?> delegate : delegates) {
            if (delegate instanceof EaseMessageAdapterDelegate) {
                ((EaseMessageAdapterDelegate<?, ?>) delegate).setListItemClickListener(itemClickListener);
            }
        }
        setAdapter(new MessageAdapter());
        refreshToLatest();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }

    public void refreshToLatest() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    private EaseAdapterDelegate<EMMessage, ViewHolder> delegate(int index) {
        return (EaseAdapterDelegate<EMMessage, ViewHolder>) delegates.get(index);
    }

    private class MessageAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            EMMessage message = messages.get(position);
            int index = delegates.size() - 1;
            for (int i = 0; i < delegates.size(); i++) {
                if (delegate(i).isForViewType(message, position)) {
                    index = i;
                    break;
                }
            }
            return index * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return delegate(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            delegate(holder.getItemViewType() / 2).onBindViewHolder(holder, position, messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
