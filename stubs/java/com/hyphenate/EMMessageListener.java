// Stand-in for the IM SDK's EMMessageListener (com.hyphenate), whose SDK can't run here: told of the messages that
// reach the logged-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
