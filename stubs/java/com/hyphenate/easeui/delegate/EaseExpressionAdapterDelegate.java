// Stand-in for the IM UI kit's EaseExpressionAdapterDelegate (com.hyphenate.easeui.delegate), which needs the whole IM
// SDK: big emoticons (text messages marked em_is_big_expression), drawn as their one-line digest.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseExpressionAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT && item.getBooleanAttribute("em_is_big_expression", false);
    }
}
