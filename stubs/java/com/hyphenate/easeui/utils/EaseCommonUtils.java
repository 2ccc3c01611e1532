// Stand-in for the IM UI kit's EaseCommonUtils (com.hyphenate.easeui.utils), which can't run here: the members the
// app calls, and the one-line digest of a message that the kit's rows show.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    public static float dip2px(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    /** The stand-in has single chats only (EaseConstant.CHATTYPE_SINGLE). */
    public static int getChatType(EMConversation conversation) {
        return 1;
    }

    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case LOCATION:
                return "[位置]" + ((EMLocationMessageBody) message.getBody()).getAddress();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件]" + ((EMFileMessageBody) message.getBody()).getFileName();
            case VOICE:
                return "[语音]";
            default:
                return "[自定义消息]";
        }
    }
}
