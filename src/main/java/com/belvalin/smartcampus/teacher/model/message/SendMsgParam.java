/*
 * Collects what a message send needs in one Serializable object: the text, a picture url, the
 * sender account, the recipient group type, and the account, class and group ids to deliver to.
 * Callers fill it through setters or by adding to the lists the getters return.
 */
package com.belvalin.smartcampus.teacher.model.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *   发送消息公共实体类
 */
public class SendMsgParam implements Serializable {
    private String content;//:消息内容,
    private String picUrl;//:图片的url,
    private String sendAccountId;//发送人账号ID,
    private int sendToMsgType;//发送的群组类型0：家长，1：教师，2：机构,
    private List<String> receiveAccountIds;//接收人账号ID数组,
    private List<String> receiveClassesIds;//接收的班级ID数组
    private List<String> receiveGroupIds;//接收的组ID数组

    /**
     * Starts all three id lists empty, so callers can add ids straight to the lists the getters
     * return without a null check; a setter given null undoes this.
     */
    public SendMsgParam() {
        receiveAccountIds = new ArrayList<>();
        receiveClassesIds = new ArrayList<>();
        receiveGroupIds = new ArrayList<>();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSendAccountId() {
        return sendAccountId;
    }

    public void setSendAccountId(String sendAccountId) {
        this.sendAccountId = sendAccountId;
    }

    public int getSendToMsgType() {
        return sendToMsgType;
    }

    public void setSendToMsgType(int sendToMsgType) {
        this.sendToMsgType = sendToMsgType;
    }

    /**
     * Returns the live list, so adding to it changes this object directly.
     */
    public List<String> getReceiveAccountIds() {
        return receiveAccountIds;
    }

    public void setReceiveAccountIds(List<String> receiveAccountIds) {
        this.receiveAccountIds = receiveAccountIds;
    }

    public List<String> getReceiveClassesIds() {
        return receiveClassesIds;
    }

    public void setReceiveClassesIds(List<String> receiveClassesIds) {
        this.receiveClassesIds = receiveClassesIds;
    }

    public List<String> getReceiveGroupIds() {
        return receiveGroupIds;
    }

    public void setReceiveGroupIds(List<String> receiveGroupIds) {
        this.receiveGroupIds = receiveGroupIds;
    }
}
