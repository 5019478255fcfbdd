package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Request body of teacher/homework/createHomework: the content, the addresses of the uploaded
 * pictures and the end time (epoch milliseconds) of one homework given to the chosen classes.
 */
public class HomeworkParam {

    private String accountId;
    private List<String> classesIds;
    private String content;
    private List<String> picUrl;
    private long endDate;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClassesIds(List<String> classesIds) {
        this.classesIds = classesIds;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
