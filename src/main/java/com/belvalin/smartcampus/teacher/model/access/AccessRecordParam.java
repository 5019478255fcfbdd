package com.belvalin.smartcampus.teacher.model.access;

/**
 * Request body for the paged lab access lists (laboratory/getApplyRecordPageList,
 * laboratory/getPortraitPageList). start is the 1-based page number and length the page size.
 */
public class AccessRecordParam {

    private String accountId;
    private int start;
    private int length;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
