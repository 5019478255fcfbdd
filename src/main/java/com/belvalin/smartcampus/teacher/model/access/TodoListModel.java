package com.belvalin.smartcampus.teacher.model.access;

import java.util.List;

/**
 * Response wrapper of account/getTodoItem: the to-do entries on the FuDan home page. body is null
 * when not sent.
 */
public class TodoListModel {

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

    /**
     * One to-do. A code containing "to" opens forwardUrl with the button text; other entries are
     * routed by name (e.g. "实验室准入待培训"). dname and dcode are the lab (department) name and
     * code, and number is the badge count (0 hides it).
     */
    public static class BodyBean {

        private String name;
        private String code;
        private String button;
        private String forwardUrl;
        private String dname;
        private String dcode;
        private int number;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getButton() {
            return button;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public String getDname() {
            return dname;
        }

        public String getDcode() {
            return dcode;
        }

        public int getNumber() {
            return number;
        }
    }
}
