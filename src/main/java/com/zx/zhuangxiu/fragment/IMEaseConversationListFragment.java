/*
 * Shows the conversation list, reloads it when a LiveDataBus from MessageViewModel reports
 * message, contact, group or chat-room changes, and opens ImChatActivity for tapped conversations.
 * initData runs again on every resume, and the observers are tied to the view lifecycle, so they
 * stop when the view is destroyed.
 */
package com.zx.zhuangxiu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.zx.zhuangxiu.activity.ImChatActivity;
import com.zx.zhuangxiu.im.MessageViewModel;
import com.zx.zhuangxiu.im.livedatas.LiveDataBus;

public class IMEaseConversationListFragment extends EaseConversationListFragment {

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both keys feed the same filter in loadList; the ViewModel is obtained with this fragment
        // as its owner.
        LiveDataBus messageChange = new ViewModelProvider(this)
                .get(MessageViewModel.class).getMessageChange();  //消息改变
        messageChange.with("message_change", EaseEvent.class)
                .observe(getViewLifecycleOwner(), this::loadList);

        messageChange.with("contact_update", EaseEvent.class)
                .observe(getViewLifecycleOwner(), this::loadList);
    }


    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        EMConversation conversation = null;

        // Only items whose info is an EMConversation are opened, and system-message conversations
        // are not opened here.
        Object itemInfo = conversationListLayout.getItem(position).getInfo();
        if (itemInfo instanceof EMConversation) {
            conversation = (EMConversation) itemInfo;
            if (!EaseSystemMsgManager.getInstance().isSystemConversation(conversation)) {
                ImChatActivity.actionStart(mContext, conversation.conversationId(), EaseCommonUtils.getChatType(conversation));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so coming back from a chat refreshes unread counts and last
        // messages.
        initData();
    }

    private void loadList(EaseEvent event){
        // A null event from the bus is ignored; any event kind not listed below also leaves the
        // list untouched.
        if(event == null) {
            return;
        }
        if(event.isMessageChange() || event.isNotifyChange()
                || event.isGroupLeave() || event.isChatRoomLeave()
                || event.isContactChange() ||  event.type == EaseEvent.TYPE.CHAT_ROOM  || event.isGroupChange()) {
            conversationListLayout.loadDefaultData();  //加载会话列表数据
        }
    }


}
