// Stand-in for the IM UI kit's EaseSystemMsgManager (com.hyphenate.easeui.manager), which needs the whole IM SDK:
// tells the kit's system-message conversation ("em_system") from chats.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMConversation;

public class EaseSystemMsgManager {

    private static final EaseSystemMsgManager INSTANCE = new EaseSystemMsgManager();

    public static EaseSystemMsgManager getInstance() {
        return INSTANCE;
    }

    public boolean isSystemConversation(EMConversation conversation) {
        return "em_system".equals(conversation.conversationId());
    }
}
