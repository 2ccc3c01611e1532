// Stand-in for the IM UI kit's EaseChatInputMenu (com.hyphenate.easeui.modules.chat), which needs the whole IM SDK:
// the input row over the "more" menu, which the row's "more" button shows and hides. The stand-in has no emoticon
// menu.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatEmojiconMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatExtendMenuItemClickListener;
import com.zx.zhuangxiu.R;

public class EaseChatInputMenu extends LinearLayout {

    private EaseChatPrimaryMenu primaryMenu;
    private EaseChatExtendMenu extendMenu;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        primaryMenu = findViewById(R.id.primary_menu);
        extendMenu = findViewById(R.id.extend_menu);
        findViewById(R.id.btn_more).setOnClickListener(v ->
                extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public IChatEmojiconMenu getEmojiconMenu() {
        return null;
    }

    void setOnExtendMenuItemClickListener(OnChatExtendMenuItemClickListener listener) {
        extendMenu.setOnItemClickListener(listener);
    }
}
