/*
 * Holds four lists of HomeItemModel entries under the same group names that HomeJurisdictionModel
 * uses for its String lists. It has no logic, and each list is null until its setter runs. Getters
 * return the stored list rather than a copy, so callers share it.
 */
package com.belvalin.smartcampus.teacher.model.home;

import java.util.List;

public class HomeTeacherModel {

    private List<HomeItemModel> teachingTeacher;
    private List<HomeItemModel> teachingStudent;
    private List<HomeItemModel> teachingLeader;
    private List<HomeItemModel> teachingQuick;

    public List<HomeItemModel> getTeachingTeacher() {
        return teachingTeacher;
    }

    public void setTeachingTeacher(List<HomeItemModel> teachingTeacher) {
        this.teachingTeacher = teachingTeacher;
    }

    public List<HomeItemModel> getTeachingStudent() {
        return teachingStudent;
    }

    public void setTeachingStudent(List<HomeItemModel> teachingStudent) {
        this.teachingStudent = teachingStudent;
    }

    public List<HomeItemModel> getTeachingLeader() {
        return teachingLeader;
    }

    public void setTeachingLeader(List<HomeItemModel> teachingLeader) {
        this.teachingLeader = teachingLeader;
    }

    public List<HomeItemModel> getTeachingQuick() {
        return teachingQuick;
    }

    public void setTeachingQuick(List<HomeItemModel> teachingQuick) {
        this.teachingQuick = teachingQuick;
    }

}
