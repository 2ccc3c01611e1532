// Stand-in for the IM UI kit's EaseChatLayout (com.hyphenate.easeui.modules.chat), which needs the whole IM SDK: the
// message list over the input menu; it sends what the menu gives to the conversation's peer and shows it.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatExtendMenuItemClickListener;
import com.zx.zhuangxiu.R;

/**
 * onFinishInflate finds the list and the menu and wires the send button, which clears the field
 * and sends the trimmed text unless it is empty. init must run before any send, because the send
 * helpers address conversationId; every send then reloads the list to its newest message.
 */
public class EaseChatLayout extends LinearLayout {

    private EaseChatMessageListLayout messageListLayout;
    private EaseChatInputMenu inputMenu;
    private String conversationId;

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageListLayout = findViewById(R.id.message_list);
        inputMenu = findViewById(R.id.layout_menu);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            EditText editText = inputMenu.getPrimaryMenu().getEditText();
            String content = editText.getText().toString().trim();
            if (!content.isEmpty()) {
                editText.setText("");
                sendTextMessage(content);
            }
        });
    }

    public void init(String conversationId, MessageListItemClickListener itemClickListener) {
        this.conversationId = conversationId;
        messageListLayout.init(conversationId, itemClickListener);
    }

    public void setOnChatExtendMenuItemClickListener(OnChatExtendMenuItemClickListener listener) {
        inputMenu.setOnExtendMenuItemClickListener(listener);
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTextSendMessage(content, conversationId));
    }

    public void sendLocationMessage(double latitude, double longitude, String locationAddress, String buildingName) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, buildingName, conversationId));
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, conversationId));
    }

    public void sendVideoMessage(Uri videoUri) {
        sendMessage(EMMessage.createVideoSendMessage(videoUri, null, 0, conversationId));
    }

    public void sendFileMessage(Uri fileUri) {
        sendMessage(EMMessage.createFileSendMessage(fileUri, conversationId));
    }

    public void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshToLatest();
    }
}
