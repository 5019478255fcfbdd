package com.belvalin.smartcampus.teacher.model.weekwork;

/**
 * Request body of weekWork/weekWorkList_v2. dayIndex is the day filter (the screens send 7 when no
 * single day is chosen); weekIndex is the week offset from the current one (0 this week). Unset
 * strings are left out of the JSON.
 */
public class WeekWorkListParam {

    private int dayIndex;
    private int weekIndex;
    private String accountId;
    private String timeInterval;
    private String sectionId;
    private String schoolId;

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
