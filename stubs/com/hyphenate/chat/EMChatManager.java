/*
 * Stand-in for Hyphenate's EMChatManager (its chat server can't be had): the local conversations
 * of this process, by conversation id. With no server, nothing arrives, so lookups find only what
 * this process holds; a message sent goes into the conversation of its receiver id.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** The local conversation with this id, or null if there is none. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    /** The local conversation with this id; made empty when there is none and createIfNotExists. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Sends the message: it joins the conversation of its receiver (user or group) id. */
    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo(), null, true).appendMessage(message);
    }

    synchronized void clearConversations() {
        conversations.clear();
    }
}
