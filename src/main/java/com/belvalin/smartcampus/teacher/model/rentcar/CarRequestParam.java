/*
 * Gathers the inputs of a car-rental request into one Serializable bean: contact and trip details,
 * dates, type and state codes, paging, requested vehicle types, destinations and scenes. Every
 * member is a plain field reached through a getter and setter that store or return it as is, with
 * no validation or defaulting. Three nested static beans hold the structured parts, and each of
 * them is Serializable too. A whole request, lists included, can therefore go through Java
 * serialization as long as the list objects set on it are serializable. Dates travel as strings,
 * so their format is whatever the caller puts in.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

import java.io.Serializable;
import java.util.List;

public class CarRequestParam implements Serializable{

    private String accountId;
    private String activityId;
    private String activitySchedule;
    /**
     * A primitive int like the other counts and codes here, so it reads 0 until set and the setter
     * takes any int without a range check.
     */
    private int busNum;
    private String contact;
    private String contactMobile;
    private String contactUnit;
    private String departureDate;
    private String departurePoint;
    private String dropOffPlace;
    private String fieldContactMobile;
    private String fieldContact;
    private String id;
    private String kickbackDate;
    private String note;
    private int operationType;
    /**
     * Null until set, so a request built without it carries no paging object at all rather than a
     * pair of zeros.
     */
    private PaginationParamVoBean paginationParamVo;
    private String payTypeId;
    private String schoolId;
    /**
     * Three separate date strings, a single use date plus a start and end pair. Nothing here keeps
     * them consistent with each other or checks that the start comes before the end.
     */
    private String usecarDate;
    private String usecarDateStart;
    private String usecarDateEnd;
    /**
     * Like operationType, state, useCarLevel and activityCategory, this is a bare int code with no
     * constants or checks in this class, so any int is carried through.
     */
    private int searchType;
    private int state;
    private String travelId;
    private String unitId;
    private int useCarLevel;
    private int activityCategory;
    /**
     * Each element pairs an int applyNum with a carTypeid string. The list may be null, empty or
     * hold repeated type ids, since nothing here filters it.
     */
    private List<CarTypeListBean> carTypeList;//车辆类型
    private List<DestinationListBean> destinationList;
    /**
     * The three lists are null on a new instance, and their setters keep the caller's list object
     * itself. Later changes to that list, or to the one a getter returns, therefore show up in
     * this request.
     */
    private List<String> sceneArr;

    public List<String> getSceneArr() {
        return sceneArr;
    }

    public void setSceneArr(List<String> sceneArr) {
        this.sceneArr = sceneArr;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivitySchedule() {
        return activitySchedule;
    }

    public void setActivitySchedule(String activitySchedule) {
        this.activitySchedule = activitySchedule;
    }

    public int getBusNum() {
        return busNum;
    }

    public void setBusNum(int busNum) {
        this.busNum = busNum;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactUnit() {
        return contactUnit;
    }

    public void setContactUnit(String contactUnit) {
        this.contactUnit = contactUnit;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDeparturePoint() {
        return departurePoint;
    }

    public void setDeparturePoint(String departurePoint) {
        this.departurePoint = departurePoint;
    }

    public String getDropOffPlace() {
        return dropOffPlace;
    }

    public void setDropOffPlace(String dropOffPlace) {
        this.dropOffPlace = dropOffPlace;
    }

    public String getFieldContact() {
        return fieldContact;
    }

    public void setFieldContact(String fieldContact) {
        this.fieldContact = fieldContact;
    }

    public String getFieldContactMobile() {
        return fieldContactMobile;
    }

    public void setFieldContactMobile(String fieldContactMobile) {
        this.fieldContactMobile = fieldContactMobile;
    }

    public String getKickbackDate() {
        return kickbackDate;
    }

    public void setKickbackDate(String kickbackDate) {
        this.kickbackDate = kickbackDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public PaginationParamVoBean getPaginationParamVo() {
        return paginationParamVo;
    }

    public void setPaginationParamVo(PaginationParamVoBean paginationParamVo) {
        this.paginationParamVo = paginationParamVo;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUsecarDateStart() {
        return usecarDateStart;
    }

    public void setUsecarDateStart(String usecarDateStart) {
        this.usecarDateStart = usecarDateStart;
    }

    public String getUsecarDateEnd() {
        return usecarDateEnd;
    }

    public void setUsecarDateEnd(String usecarDateEnd) {
        this.usecarDateEnd = usecarDateEnd;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getUseCarLevel() {
        return useCarLevel;
    }

    public void setUseCarLevel(int useCarLevel) {
        this.useCarLevel = useCarLevel;
    }

    public int getActivityCategory() {
        return activityCategory;
    }

    public void setActivityCategory(int activityCategory) {
        this.activityCategory = activityCategory;
    }

    public String getUsecarDate() {
        return usecarDate;
    }

    public void setUsecarDate(String usecarDate) {
        this.usecarDate = usecarDate;
    }

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList;
    }

    public void setCarTypeList(List<CarTypeListBean> carTypeList) {
        this.carTypeList = carTypeList;
    }

    public List<DestinationListBean> getDestinationList() {
        return destinationList;
    }

    public void setDestinationList(List<DestinationListBean> destinationList) {
        this.destinationList = destinationList;
    }

    /**
     * Paging pair of two ints that both default to 0, as the comment inside shows. They are stored
     * as given, and nothing here rejects negative values.
     */
    public static class PaginationParamVoBean implements Serializable {
        /**
         * length : 0
         * start : 0
         */

        private int length;
        private int start;

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * One requested vehicle type: an int applyNum that is 0 until set and a carTypeid string that
     * is null until set.
     */
    public static class CarTypeListBean implements Serializable {

        private int applyNum;
        private String carTypeid;

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public String getCarTypeid() {
            return carTypeid;
        }

        public void setCarTypeid(String carTypeid) {
            this.carTypeid = carTypeid;
        }
    }

    /**
     * One leg of the trip, with the same two place fields the outer request has at top level. The
     * two sets are stored independently, and nothing here copies values between them.
     */
    public static class DestinationListBean implements Serializable {
        public String getDeparturePoint() {
            return departurePoint;
        }

        public void setDeparturePoint(String departurePoint) {
            this.departurePoint = departurePoint;
        }

        public String getDropOffPlace() {
            return dropOffPlace;
        }

        public void setDropOffPlace(String dropOffPlace) {
            this.dropOffPlace = dropOffPlace;
        }

        /**
         * These fields sit after the accessors, which changes nothing for behavior or for Java
         * serialization, since that matches fields by name.
         */
        private String departurePoint;
        private String dropOffPlace;
    }
}
