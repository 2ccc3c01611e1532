// Stand-in for the IM UI kit's MessageListItemClickListener (com.hyphenate.easeui.interfaces), which needs the whole
// IM SDK: taps on the chat's messages; true from onBubbleClick means the tap was handled.
package com.hyphenate.easeui.interfaces;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {

    boolean onBubbleClick(EMMessage message);
}
