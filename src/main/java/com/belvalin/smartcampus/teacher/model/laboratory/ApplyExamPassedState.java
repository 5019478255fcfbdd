package com.belvalin.smartcampus.teacher.model.laboratory;

/**
 * Reply of laboratory/getExamPassedState and laboratory/getExamPassedStateByWorkNo: the safety
 * exam state of a guard-card application and a reminder text to show.
 */
public class ApplyExamPassedState {

    private int code;
    private String desc;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * examStatus: 0 and 1 are still waiting for the exam (remind is shown), 2 means the exam result
     * has been updated.
     */
    public static class BodyBean {

        private int examStatus;
        private String remind;

        public int getExamStatus() {
            return examStatus;
        }

        public String getRemind() {
            return remind;
        }
    }
}
