package com.belvalin.smartcampus.teacher.model.message;

/**
 * Reply of message/sendMsgByCondittion: code 200 when the message was sent, otherwise desc says
 * why not.
 */
public class SendResultModel {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
