// Stand-in for the IM SDK's EMMessageBody (com.hyphenate.chat), whose SDK can't run here: the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
