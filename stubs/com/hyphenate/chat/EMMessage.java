/*
 * Stand-in for Hyphenate's EMMessage (its chat server can't be had): one chat message with its
 * type, body, time, read state and string attributes.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, IMAGE
    }

    private final Type type;
    private final EMMessageBody body;
    private final long msgTime;
    private final Map<String, String> attributes = new HashMap<>();
    private boolean unread = true;

    EMMessage(Type type, EMMessageBody body, long msgTime) {
        this.type = type;
        this.body = body;
        this.msgTime = msgTime;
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
