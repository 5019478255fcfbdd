/*
 * Holds the duration of a leave request in days, stored as a double so fractional day counts fit,
 * together with its leave type name.
 */
package com.belvalin.smartcampus.teacher.model.leave;

/**
 * 教师请假申请返回参数(日期冲突及时长)
 */
public class ApproveLeaveModel {
    private double days;//时长(单位：天)
    private String leaveTypeName;//请假类型

    public double getDays() {
        return days;
    }
    public void setDays(double days) {
        this.days = days;
    }
    public String getLeaveTypeName() {
        return leaveTypeName;
    }
    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }
}
