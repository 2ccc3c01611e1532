// Stand-in for the IM UI kit's IChatExtendMenu (com.hyphenate.easeui.modules.chat.interfaces), which needs the whole
// IM SDK: the chat's "more" menu, which takes the app's own items.
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
