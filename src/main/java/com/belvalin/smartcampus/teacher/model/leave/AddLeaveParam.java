package com.belvalin.smartcampus.teacher.model.leave;

/**
 * Request body of the teacher leave calls (teacher/leave/...): a new leave (type, reviewing
 * teacher, dates as "yyyy-MM-dd" with half-day flags, reason, attachment addresses), a review of
 * one leave, or a page of the leave list or records (start is the 1-based page number).
 */
public class AddLeaveParam {

    private String accountId;
    private String reviewTeacherAccountId;
    private String leaveTypeId;
    private String leaveId;
    private String reviewResult;
    private String reviewDetail;
    private String startDate;
    private String endDate;
    private int startFlag;
    private int endFlag;
    private String detail;
    private String[] files;
    private int start;
    private int length;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getReviewTeacherAccountId() {
        return reviewTeacherAccountId;
    }

    public void setReviewTeacherAccountId(String reviewTeacherAccountId) {
        this.reviewTeacherAccountId = reviewTeacherAccountId;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public void setReviewDetail(String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Half-day flag of the first day: 1 morning, 2 afternoon.
     */
    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    /**
     * Half-day flag of the last day: 1 morning, 2 afternoon.
     */
    public void setEndFlag(int endFlag) {
        this.endFlag = endFlag;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
