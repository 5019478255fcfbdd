package com.belvalin.smartcampus.teacher.model.enroll;

/**
 * Reply of the sign-up write calls (activity/createActivity, activity/stopApply,
 * activity/deleteActivityInfo): only the code and the message are read.
 */
public class EnrollCreateResultModel {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
