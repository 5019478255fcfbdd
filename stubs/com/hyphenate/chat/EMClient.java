/*
 * Stand-in for the Hyphenate chat client (its chat server can't be had): an in-memory client that
 * keeps the login state of this process and one local chat manager.
 */
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Called at start; the stand-in has nothing to set up. */
    public void init(android.content.Context context) {
    }

    public void login(String userName) {
        currentUser = userName;
    }

    /** Ends the session and drops the local conversations; always succeeds (0). */
    public int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clearConversations();
        return 0;
    }

    /** The chat user of this session, or null when not logged in. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
