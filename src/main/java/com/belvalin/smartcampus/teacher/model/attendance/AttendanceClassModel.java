/*
 * Plain mutable holder for six String values that link a class to a grade, an account and a
 * teacher. It has no logic, only paired getters and setters, so every field stays null until a
 * setter assigns it.
 */
package com.belvalin.smartcampus.teacher.model.attendance;

public class AttendanceClassModel {

    private String gradeName;
    /**
     * The field is spelled this way, and getCalssName and setCalssName use the same spelling.
     */
    private String calssName;
    private String accountId;
    private String classesId;
    private String gradeId;
    private String teacherId;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCalssName() {
        return calssName;
    }

    public void setCalssName(String calssName) {
        this.calssName = calssName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
