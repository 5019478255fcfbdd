/*
 * Holds the fields of a pushed notice asking staff to approve a leave: who applied, the leave type
 * and reason, the start day with its period flag, and the length in days. It is a plain bean with
 * getters and setters, neither Parcelable nor Serializable, so passing it between Android
 * components needs its fields copied out.
 */
package com.belvalin.smartcampus.teacher.model.leave;

/**
 * 【职工】APP接收推送，通知职工请假审批（实体类）
 */
public class TeacherLeaveNoteModel {
    private String leaveId;//假期ID
    private int appearStatus;//出现状态 0:老师发起 1：学生发起
    private int startFlag;//(开始日){0：凌晨，1：上午，2：下午}
    private double days;//天数
    /**
     * Only the start is carried; the extent of the leave comes from days rather than from an end
     * date.
     */
    private long startDate;//开始日
    private String teacherName;
    private String leaveTypeName;
    private String detail;//请假理由

    public String getLeaveId() {
        return leaveId;
    }
    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }
    public int getAppearStatus() {
        return appearStatus;
    }
    public void setAppearStatus(int appearStatus) {
        this.appearStatus = appearStatus;
    }
    public int getStartFlag() {
        return startFlag;
    }
    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }
    public double getDays() {
        return days;
    }
    public void setDays(double days) {
        this.days = days;
    }
    public long getStartDate() {
        return startDate;
    }
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
    public String getTeacherName() {
        return teacherName;
    }
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
    public String getLeaveTypeName() {
        return leaveTypeName;
    }
    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
}
