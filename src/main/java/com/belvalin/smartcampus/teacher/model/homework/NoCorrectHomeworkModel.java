package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Reply of teacher/homework/noCorrectHomeworkList: the students of one homework item whose work is
 * not corrected yet. The body is the list itself.
 */
public class NoCorrectHomeworkModel {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A student; select is the app's own check mark, not sent by the server.
     */
    public static class BodyBean {

        private String studentId;
        private String realName;
        private boolean select;

        public String getStudentId() {
            return studentId;
        }

        public String getRealName() {
            return realName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
