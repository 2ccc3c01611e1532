package com.zx.zhuangxiu.im;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseEvent;
import com.zx.zhuangxiu.ECApplication;

import java.util.List;

/**
 * Posts "message_change" when messages reach the logged-in user, so the conversation list reloads.
 */
public class IMMessageListener implements EMMessageListener {

    private final MessageViewModel messageViewModel = new MessageViewModel(ECApplication.getApplication());

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        messageViewModel.setMessageChange(EaseEvent.create("message_change", EaseEvent.TYPE.MESSAGE));
    }
}
