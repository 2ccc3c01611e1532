// Stand-in for the IM UI kit's EaseConversationInfo (com.hyphenate.easeui.modules.conversation.model), which needs
// the whole IM SDK: one row of the conversation list, holding its conversation.
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {

    private final Object info;
    private final long timestamp;

    public EaseConversationInfo(Object info, long timestamp) {
        this.info = info;
        this.timestamp = timestamp;
    }

    public Object getInfo() {
        return info;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
