// Stand-in for the IM SDK's EMTextMessageBody (com.hyphenate.chat), whose SDK can't run here: a text message's text.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
