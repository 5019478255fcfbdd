package com.belvalin.smartcampus.teacher.model.attendance;

import java.util.List;

/**
 * Request body of attendance/addFCBybatch: marks one student absent or present on a day, with the
 * meals eaten or not. leaveDate is the date text the dialog was opened with.
 */
public class AddAttendanceParam {

    private String classId;
    private String studentId;
    private String teacherId;
    private String schoolId;
    private String leaveDate;
    private boolean absenteeism;
    private List<MealInfo> mealList;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public boolean isAbsenteeism() {
        return absenteeism;
    }

    public void setAbsenteeism(boolean absenteeism) {
        this.absenteeism = absenteeism;
    }

    public void setMealList(List<MealInfo> mealList) {
        this.mealList = mealList;
    }

    /**
     * One meal and whether the student eats it. MealsId and MealsName keep the capitalised keys
     * that AttendanceListModel.MealInfo receives from the server for the same meals.
     */
    public static class MealInfo {

        private String MealsId;
        private String MealsName;
        private boolean eating;

        public void setMealsId(String mealsId) {
            MealsId = mealsId;
        }

        public void setMealsName(String mealsName) {
            MealsName = mealsName;
        }

        public void setEating(boolean eating) {
            this.eating = eating;
        }
    }
}
