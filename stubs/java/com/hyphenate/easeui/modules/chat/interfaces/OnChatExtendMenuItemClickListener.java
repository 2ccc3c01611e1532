// Stand-in for the IM UI kit's OnChatExtendMenuItemClickListener (com.hyphenate.easeui.modules.chat.interfaces),
// which needs the whole IM SDK: taps on the "more" menu's items, by item id.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

public interface OnChatExtendMenuItemClickListener {

    void onChatExtendMenuItemClick(View view, int itemId);
}
