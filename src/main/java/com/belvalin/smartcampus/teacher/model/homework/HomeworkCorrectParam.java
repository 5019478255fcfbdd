package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Request body of teacher/homework/correctHomework: one grade ("A" to "E") and comment given to
 * the listed students for one homework item.
 */
public class HomeworkCorrectParam {

    private String accountId;
    private String itemId;
    private String comment;
    private String score;
    private List<String> studentIds;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStudentIds(List<String> studentIds) {
        this.studentIds = studentIds;
    }
}
