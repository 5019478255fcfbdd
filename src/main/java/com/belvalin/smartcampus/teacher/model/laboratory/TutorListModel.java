package com.belvalin.smartcampus.teacher.model.laboratory;

import java.util.List;

/**
 * Reply of laboratory/getTutorList: the tutors of a department that can receive an application.
 * The body is the list itself.
 */
public class TutorListModel {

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
     * A tutor: the id sent as receiveTutor and the name shown in the list.
     */
    public static class BodyBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
