package com.belvalin.smartcampus.teacher.model.weekwork;

import java.util.List;

/**
 * Request body of weekWork/weekWorkSave, built by AddWorkActivity: the work item's content and
 * details, its day ("yyyy-MM-dd"), begin and end time ("HH:mm"), its place (an address id of
 * weekWork/schoolAddressList_v2) and its people (person ids of weekWork/getPersonGroupList).
 */
public class AddWeekWorkParam {

    private String accountId;
    private String schoolId;
    private String workContent;
    private String description;
    private String date;
    private String beginTime;
    private String endTime;
    private String addressId;
    private List<String> personIds;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setPersonIds(List<String> personIds) {
        this.personIds = personIds;
    }
}
