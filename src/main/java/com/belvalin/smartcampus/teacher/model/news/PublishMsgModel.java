package com.belvalin.smartcampus.teacher.model.news;

/**
 * Reply of message/publishMsg: code 200 when the notice was published, otherwise desc says why not.
 */
public class PublishMsgModel {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
