package com.belvalin.smartcampus.teacher.model.news;

/**
 * Request body of message/publishMsg: the sender, the type of notice, its title and text.
 */
public class MessagePublishParam {

    private String sendAccountId;
    private String msgType;
    private String title;
    private String content;

    public void setSendAccountId(String sendAccountId) {
        this.sendAccountId = sendAccountId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
