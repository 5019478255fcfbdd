package com.belvalin.smartcampus.teacher.model.leave;

/**
 * Request body of the student leave calls a teacher makes (leave/...): a review of one student
 * leave, or a page of the leave list or records (start is the 1-based page number, dates are
 * "yyyy-MM-dd").
 */
public class StudentLeaveParam {

    private String teacherAccountId;
    private String studentLeaveId;
    private String reviewResult;
    private String reviewDetail;
    private int start;
    private int length;
    private String startDate;
    private String endDate;

    public void setTeacherAccountId(String teacherAccountId) {
        this.teacherAccountId = teacherAccountId;
    }

    public void setStudentLeaveId(String studentLeaveId) {
        this.studentLeaveId = studentLeaveId;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public void setReviewDetail(String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
