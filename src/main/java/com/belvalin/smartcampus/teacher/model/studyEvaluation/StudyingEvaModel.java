package com.belvalin.smartcampus.teacher.model.studyEvaluation;

import java.util.List;

/**
 * Reply of studying/teacher/studyingEvaPageList: one page of students with their self, teacher and
 * parent evaluations for the chosen viewpoint.
 */
public class StudyingEvaModel {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One student. An evaluation not yet written is empty or null.
     */
    public static class BodyBean {

        private String realName;
        private String selfEvaluation;
        private String teacherEvaluation;
        private String parentEvaluation;

        public String getRealName() {
            return realName;
        }

        public String getSelfEvaluation() {
            return selfEvaluation;
        }

        public String getTeacherEvaluation() {
            return teacherEvaluation;
        }

        public String getParentEvaluation() {
            return parentEvaluation;
        }
    }
}
