// Stand-in for the IM UI kit's EaseChatExtendMenu (com.hyphenate.easeui.modules.chat), which needs the whole IM SDK:
// a grid of items (icon over name) with the kit's built-in ones first; each item's view id is its item id.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatExtendMenuItemClickListener;
import com.zx.zhuangxiu.R;

/**
 * onFinishInflate adds the built-in items, so any item registered later follows them; taps are
 * ignored while no listener is set, and the listener arrives through EaseChatInputMenu because its
 * setter is package-private.
 */
public class EaseChatExtendMenu extends GridLayout implements IChatExtendMenu {

    private OnChatExtendMenuItemClickListener itemClickListener;

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic, R.id.extend_item_take_picture);
        registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image, R.id.extend_item_picture);
        registerMenuItem(R.string.attach_location, R.drawable.ease_chat_location, R.id.extend_item_location);
        registerMenuItem(R.string.attach_video, R.drawable.ease_chat_video, R.id.extend_item_video);
        registerMenuItem(R.string.attach_file, R.drawable.ease_chat_file, R.id.extend_item_file);
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, this, false);
        ((ImageView) item.findViewById(R.id.extend_item_image)).setImageResource(drawableRes);
        ((TextView) item.findViewById(R.id.extend_item_name)).setText(nameRes);
        item.setId(itemId);
        item.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onChatExtendMenuItemClick(v, itemId);
            }
        });
        addView(item);
    }

    void setOnItemClickListener(OnChatExtendMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
