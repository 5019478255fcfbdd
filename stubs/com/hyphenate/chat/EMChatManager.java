/*
 * Stand-in for Hyphenate's EMChatManager (its chat server can't be had): the local conversations
 * of this process, by conversation id. With no server, nothing arrives, so lookups find only what
 * this process holds.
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

    synchronized void clearConversations() {
        conversations.clear();
    }
}
