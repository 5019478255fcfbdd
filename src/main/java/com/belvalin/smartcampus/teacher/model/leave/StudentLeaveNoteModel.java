package com.belvalin.smartcampus.teacher.model.leave;

/**
 * One row of a student leave record list: student, leave type, reason, start day in epoch
 * milliseconds and length in days (may be a half day).
 */
public class StudentLeaveNoteModel {

    private String id;
    private int appearStatus;//1: the row opens the leave detail
    private String studentName;
    private String leaveTypeName;
    private String detail;
    private long startDate;
    private double days;

    public String getId() {
        return id;
    }

    public int getAppearStatus() {
        return appearStatus;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public String getDetail() {
        return detail;
    }

    public long getStartDate() {
        return startDate;
    }

    public double getDays() {
        return days;
    }
}
