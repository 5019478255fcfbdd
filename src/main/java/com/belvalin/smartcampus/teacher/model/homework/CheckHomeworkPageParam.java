package com.belvalin.smartcampus.teacher.model.homework;

/**
 * Request body of teacher/homework/checkHomeworkPage: one page (start is the 1-based page number,
 * length the page size) of the students of one homework item, filtered by state (1 corrected,
 * 2 not yet done).
 */
public class CheckHomeworkPageParam {

    private String accountId;
    private int start;
    private int length;
    private int state;
    private String itemId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
