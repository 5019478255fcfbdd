/*
 * Stand-in for Hyphenate's EMMessage (its chat server can't be had): one chat message with its
 * type, body, time, read state and string attributes. A message this process sends is made by
 * createTxtSendMessage (from the current chat user to a user or group id) and counts as read.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, IMAGE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final Type type;
    private final EMMessageBody body;
    private final long msgTime;
    private final Map<String, String> attributes = new HashMap<>();
    private boolean unread = true;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.RECEIVE;
    private String from;
    private String to;

    EMMessage(Type type, EMMessageBody body, long msgTime) {
        this.type = type;
        this.body = body;
        this.msgTime = msgTime;
    }

    /** A text message from the current chat user to a user or group id, to hand to sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, new EMTextMessageBody(content), System.currentTimeMillis());
        message.direct = Direct.SEND;
        message.unread = false;
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** Send time in epoch milliseconds. */
    public long getMsgTime() {
        return msgTime;
    }

    /** The string attribute under this name; throws if the message has none. */
    public String getStringAttribute(String name) throws HyphenateException {
        String value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException("attribute " + name + " not found");
        }
        return value;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }
}
