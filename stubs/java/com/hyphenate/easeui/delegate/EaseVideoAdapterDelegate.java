// Stand-in for the IM UI kit's EaseVideoAdapterDelegate (com.hyphenate.easeui.delegate), which needs the whole IM
// SDK: videos, drawn as their one-line digest.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseVideoAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.VIDEO;
    }
}
