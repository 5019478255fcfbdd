package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Request body of teacher/homework/homeworkPage: one page (start is the 1-based page number,
 * length the page size) of the homework of the given classes.
 */
public class HomeworkListParam {

    private int start;
    private int length;
    private String accountId;
    private List<String> classesIds;

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClassesIds(List<String> classesIds) {
        this.classesIds = classesIds;
    }
}
