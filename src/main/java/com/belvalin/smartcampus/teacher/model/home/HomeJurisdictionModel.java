/*
 * Holds four named lists of Strings, one per group, with no logic beyond getters and setters. Each
 * list stays null until it is set. The getters return the stored list itself, so edits by a caller
 * change this object.
 */
package com.belvalin.smartcampus.teacher.model.home;

import java.util.List;

public class HomeJurisdictionModel {

    /**
     * These are the same four group names that HomeTeacherModel uses, but here the entries are
     * plain Strings.
     */
    private List<String> teachingTeacher;
    private List<String> teachingStudent;
    private List<String> teachingLeader;
    private List<String> teachingQuick;

    public List<String> getTeachingTeacher() {
        return teachingTeacher;
    }

    public void setTeachingTeacher(List<String> teachingTeacher) {
        this.teachingTeacher = teachingTeacher;
    }

    public List<String> getTeachingStudent() {
        return teachingStudent;
    }

    public void setTeachingStudent(List<String> teachingStudent) {
        this.teachingStudent = teachingStudent;
    }

    public List<String> getTeachingLeader() {
        return teachingLeader;
    }

    public void setTeachingLeader(List<String> teachingLeader) {
        this.teachingLeader = teachingLeader;
    }

    public List<String> getTeachingQuick() {
        return teachingQuick;
    }

    public void setTeachingQuick(List<String> teachingQuick) {
        this.teachingQuick = teachingQuick;
    }
}
