// Stand-in for the IM UI kit's EaseFileAdapterDelegate (com.hyphenate.easeui.delegate), which needs the whole IM
// SDK: files, drawn as their one-line digest.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseFileAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.FILE;
    }
}
