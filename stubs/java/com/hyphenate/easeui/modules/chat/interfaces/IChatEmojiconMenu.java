// Stand-in for the IM UI kit's IChatEmojiconMenu (com.hyphenate.easeui.modules.chat.interfaces), which needs the
// whole IM SDK: the emoticon menu, which the stand-in's chat has not.
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatEmojiconMenu {
}
