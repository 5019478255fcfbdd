package com.belvalin.smartcampus.teacher.model.enroll;

import java.util.List;

/**
 * Request body shared by the activity sign-up endpoints. Each caller sets only the fields its
 * endpoint needs. start is the 1-based page and length the page size; searchTime is a "yyyy-MM"
 * month; activityObjects are grade ids; startTime and endTime are the date texts picked on screen.
 */
public class EnrollParam {

    private String accountId;
    private String schoolId;
    private String infoId;
    private int start;
    private int length;
    private String searchTime;
    private String activityName;
    private List<String> activityObjects;
    private String startTime;
    private String endTime;
    private String activityLocation;
    private String activityIntroduce;
    private String fileUrl;
    private String fileName;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityObjects(List<String> activityObjects) {
        this.activityObjects = activityObjects;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setActivityLocation(String activityLocation) {
        this.activityLocation = activityLocation;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
