/*
 * Describes a response made of an integer code, a text desc and a list of order records, each a
 * BodyBean with many plain fields. Both levels implement Serializable, so an instance can travel
 * whole through Java serialization as long as every value it holds is itself serializable. Nothing
 * here checks or converts values: the getters and setters only read and write fields.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and copies serialized under the earlier shape then
 * fail to deserialize.
 */
public class CarOrderByDateModel implements Serializable {

    /**
     * This is a primitive int, so it reads 0 when never set, and a missing code cannot be told
     * apart from a code of 0.
     */
    private int code;
    private String desc;
    /**
     * This is null until set, so callers that iterate it need a null check. getBody returns the
     * same list object that was stored.
     */
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * The class is static, so records can be created and serialized without an outer instance.
     * Many fields are typed Object, so the class fixes no shape for them, and callers must check
     * the runtime type before casting.
     */
    public static class BodyBean implements Serializable {

        private String id;
        private String orderNo;
        private String schoolId;
        private String schoolName;
        private String travelName;
        /**
         * Declared Object. The detail model's BodyBean has no travelId field, so this value has
         * nowhere to go there.
         */
        private Object travelId;
        /**
         * The long date fields default to 0, so an unset date reads as 0 rather than null.
         */
        private long usecarDate;
        private long usecarDateStart;
        private long usecarDateEnd;
        /**
         * This field is separate from usecarDateEnd: this one is Object and that one is long, and
         * each is set on its own.
         */
        private Object endUsecarDate;
        private long departureDate;
        /**
         * Typed Object here but long in CarOrderDetailModel.BodyBean, so copying between the two
         * classes needs a conversion, and a null here has no long counterpart.
         */
        private Object kickbackDate;
        private String departurePoint;
        private String dropOffPlace;
        private int useCarLevel;
        private String activityName;
        private int busNum;
        /**
         * Object here, while the detail model stores note as a String. The same split applies to
         * activitySchedule, the four field contact and officer fields, activityId, billUrl and
         * scheduleNum.
         */
        private Object note;
        private Object activitySchedule;
        private String contactUnit;
        private String contact;
        private String contactMobile;
        private Object fieldContact;
        private Object fieldContactMobile;
        private Object fieldOfficer;
        private Object fieldOfficerMobiler;
        private Object activityId;
        /**
         * Object here, while the detail model types sceneIds as List<String>.
         */
        private Object sceneIds;
        /**
         * Object here but int in the detail model, as is paymentStatus. A null held here must be
         * handled before converting to int.
         */
        private Object moneyTotal;
        /**
         * Paired with applicationStatusDesc, but the two are set independently and nothing here
         * keeps the number and the text in step.
         */
        private int applicationStatus;
        private String applicationStatusDesc;
        private Object paymentStatus;
        private Object billUrl;
        private Object scheduleNum;
        private long createDate;
        private long updateDate;
        private int state;
        /**
         * The three list-like fields are plain Object, so their element type is not fixed here.
         * Only destinationInfoList and carInfoList also exist in the detail model, where they are
         * typed lists.
         */
        private Object destinationInfoList;
        private Object carInfoList;
        private Object carApplyNumInfoList;
        /**
         * This field is separate from the evaluate field below. Both are Object, and each has its
         * own accessor pair, getIsEvaluate and getEvaluate.
         */
        private Object isEvaluate;
        private Object baseTravelAgency;
        /**
         * haveRead and changeNum are ints and read 0 when never set.
         */
        private int haveRead;
        private int changeNum;
        /**
         * The boolean accessor uses the is prefix, so under JavaBeans naming the property is
         * called travelRequest. It reads false when unset.
         */
        private boolean travelRequest;
        private Object evaluate;

        /**
         * The accessors below are not in field order. Each one reads or writes exactly the field
         * of the same name, with no conversion.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getUsecarDate() {
            return usecarDate;
        }

        public void setUsecarDate(long usecarDate) {
            this.usecarDate = usecarDate;
        }

        public long getUsecarDateStart() {
            return usecarDateStart;
        }

        public void setUsecarDateStart(long usecarDateStart) {
            this.usecarDateStart = usecarDateStart;
        }

        public long getUsecarDateEnd() {
            return usecarDateEnd;
        }

        public void setUsecarDateEnd(long usecarDateEnd) {
            this.usecarDateEnd = usecarDateEnd;
        }

        /**
         * Returns whatever object was assigned, possibly null. There is no typed variant of this
         * getter.
         */
        public Object getEndUsecarDate() {
            return endUsecarDate;
        }

        public void setEndUsecarDate(Object endUsecarDate) {
            this.endUsecarDate = endUsecarDate;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getTravelName() {
            return travelName;
        }

        public void setTravelName(String travelName) {
            this.travelName = travelName;
        }

        public Object getTravelId() {
            return travelId;
        }

        public void setTravelId(Object travelId) {
            this.travelId = travelId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(long departureDate) {
            this.departureDate = departureDate;
        }

        public Object getKickbackDate() {
            return kickbackDate;
        }

        public void setKickbackDate(Object kickbackDate) {
            this.kickbackDate = kickbackDate;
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

        public int getUseCarLevel() {
            return useCarLevel;
        }

        public void setUseCarLevel(int useCarLevel) {
            this.useCarLevel = useCarLevel;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getBusNum() {
            return busNum;
        }

        public void setBusNum(int busNum) {
            this.busNum = busNum;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getActivitySchedule() {
            return activitySchedule;
        }

        public void setActivitySchedule(Object activitySchedule) {
            this.activitySchedule = activitySchedule;
        }

        public String getContactUnit() {
            return contactUnit;
        }

        public void setContactUnit(String contactUnit) {
            this.contactUnit = contactUnit;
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

        public Object getFieldContact() {
            return fieldContact;
        }

        public void setFieldContact(Object fieldContact) {
            this.fieldContact = fieldContact;
        }

        public Object getFieldContactMobile() {
            return fieldContactMobile;
        }

        public void setFieldContactMobile(Object fieldContactMobile) {
            this.fieldContactMobile = fieldContactMobile;
        }

        public Object getFieldOfficer() {
            return fieldOfficer;
        }

        public void setFieldOfficer(Object fieldOfficer) {
            this.fieldOfficer = fieldOfficer;
        }

        public Object getFieldOfficerMobiler() {
            return fieldOfficerMobiler;
        }

        public void setFieldOfficerMobiler(Object fieldOfficerMobiler) {
            this.fieldOfficerMobiler = fieldOfficerMobiler;
        }

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public Object getSceneIds() {
            return sceneIds;
        }

        public void setSceneIds(Object sceneIds) {
            this.sceneIds = sceneIds;
        }

        /**
         * Returns the raw Object. Checking for a number and casting is left to the caller.
         */
        public Object getMoneyTotal() {
            return moneyTotal;
        }

        public void setMoneyTotal(Object moneyTotal) {
            this.moneyTotal = moneyTotal;
        }

        public int getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(int applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getApplicationStatusDesc() {
            return applicationStatusDesc;
        }

        public void setApplicationStatusDesc(String applicationStatusDesc) {
            this.applicationStatusDesc = applicationStatusDesc;
        }

        public Object getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(Object paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public Object getBillUrl() {
            return billUrl;
        }

        public void setBillUrl(Object billUrl) {
            this.billUrl = billUrl;
        }

        public Object getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(Object scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getDestinationInfoList() {
            return destinationInfoList;
        }

        public void setDestinationInfoList(Object destinationInfoList) {
            this.destinationInfoList = destinationInfoList;
        }

        public Object getCarInfoList() {
            return carInfoList;
        }

        public void setCarInfoList(Object carInfoList) {
            this.carInfoList = carInfoList;
        }

        public Object getCarApplyNumInfoList() {
            return carApplyNumInfoList;
        }

        public void setCarApplyNumInfoList(Object carApplyNumInfoList) {
            this.carApplyNumInfoList = carApplyNumInfoList;
        }

        /**
         * Reads the isEvaluate field, not evaluate; getEvaluate further down reads the other
         * field.
         */
        public Object getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(Object isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public Object getBaseTravelAgency() {
            return baseTravelAgency;
        }

        public void setBaseTravelAgency(Object baseTravelAgency) {
            this.baseTravelAgency = baseTravelAgency;
        }

        public int getHaveRead() {
            return haveRead;
        }

        public void setHaveRead(int haveRead) {
            this.haveRead = haveRead;
        }

        public int getChangeNum() {
            return changeNum;
        }

        public void setChangeNum(int changeNum) {
            this.changeNum = changeNum;
        }

        public boolean isTravelRequest() {
            return travelRequest;
        }

        public void setTravelRequest(boolean travelRequest) {
            this.travelRequest = travelRequest;
        }

        /**
         * Reads evaluate, which is independent of the value behind getIsEvaluate.
         */
        public Object getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(Object evaluate) {
            this.evaluate = evaluate;
        }
    }
}
