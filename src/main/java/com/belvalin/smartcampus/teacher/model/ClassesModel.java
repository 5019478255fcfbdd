package com.belvalin.smartcampus.teacher.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the teacher's classes (attendance/getClasses, teacher/homework/getClasses).
 * body is null when not sent.
 */
public class ClassesModel {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One class. Serializable because a list of them travels in an Intent as the extra
     * "classes_model". calssName keeps the server's spelling, since it is the JSON key.
     */
    public static class BodyBean implements Serializable {

        private String classesId;
        private String calssName;
        private String gradeName;

        public String getClassesId() {
            return classesId;
        }

        public String getCalssName() {
            return calssName;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
