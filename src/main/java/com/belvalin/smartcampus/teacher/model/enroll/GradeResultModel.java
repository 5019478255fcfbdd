package com.belvalin.smartcampus.teacher.model.enroll;

import java.util.List;

/**
 * Reply of activity/getActivityList: the grades an activity can be launched for. body is null when
 * not sent.
 */
public class GradeResultModel {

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
     * One grade. choose is not from the server: the grade picker keeps the user's selection in it.
     */
    public static class BodyBean {

        private String id;
        private String gradeName;
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
