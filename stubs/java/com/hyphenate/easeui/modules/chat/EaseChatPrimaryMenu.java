// Stand-in for the IM UI kit's EaseChatPrimaryMenu (com.hyphenate.easeui.modules.chat), which needs the whole IM SDK:
// the input row (text field, "more" button, send button) of the chat's layout.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zx.zhuangxiu.R;

public class EaseChatPrimaryMenu extends LinearLayout {

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        return findViewById(R.id.et_sendmessage);
    }
}
