// Stand-in for the IM SDK's EMChatManager (com.hyphenate.chat), whose SDK can't run here. A sent message goes
// into the conversation of both sides; it reaches the receiver's message listeners at once when the receiver is
// the logged-in user, otherwise when the receiver next logs in.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final Map<String, List<EMMessage>> waiting = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null) {
            return;
        }
        boolean receiverOnline;
        synchronized (this) {
            conversation(from, to).add(message);
            if (!to.equals(from)) {
                conversation(to, from).add(message);
            }
            receiverOnline = to.equals(EMClient.getInstance().getCurrentUser());
            if (!receiverOnline) {
                waiting.computeIfAbsent(to, user -> new ArrayList<>()).add(message);
            }
        }
        if (receiverOnline) {
            tell(Collections.singletonList(message));
        }
    }

    /** The logged-in user's conversation with a peer, null when they have none. */
    public synchronized EMConversation getConversation(String conversationId) {
        Map<String, EMConversation> mine = conversations.get(EMClient.getInstance().getCurrentUser());
        return mine == null ? null : mine.get(conversationId);
    }

    /** The logged-in user's conversations by peer. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> mine = conversations.get(EMClient.getInstance().getCurrentUser());
        return mine == null ? new LinkedHashMap<>() : new LinkedHashMap<>(mine);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void removeListeners() {
        listeners.clear();
    }

    void deliverWaiting(String user) {
        List<EMMessage> messages;
        synchronized (this) {
            messages = waiting.remove(user);
        }
        if (messages != null) {
            tell(messages);
        }
    }

    private void tell(List<EMMessage> messages) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }

    private EMConversation conversation(String owner, String peer) {
        return conversations.computeIfAbsent(owner, user -> new LinkedHashMap<>())
                .computeIfAbsent(peer, EMConversation::new);
    }
}
