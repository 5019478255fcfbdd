package com.belvalin.smartcampus.teacher.model.news;

import java.util.List;

/**
 * Reply of message/getMsgType: the types of notice a teacher can publish (type code and name).
 */
public class MessageTypeModel {

    private int code;
    private String desc;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
