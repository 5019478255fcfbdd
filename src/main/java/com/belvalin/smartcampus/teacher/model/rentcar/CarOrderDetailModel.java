/*
 * Describes a response made of an integer code, a text desc and a single order record, the
 * BodyBean, which holds lists of destination entries and car entries as nested beans. Every level
 * implements Serializable, so the whole tree serializes together. Most fields that are Object in
 * CarOrderByDateModel are typed here as String, int, long, boolean or List, so values copied
 * across need conversion. The accessors only read and write fields.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so one is derived from the class shape. Any field change makes
 * copies serialized before it unreadable.
 */
public class CarOrderDetailModel implements Serializable {

    /**
     * This int reads 0 when never set.
     */
    private int code;
    private String desc;
    /**
     * This is a single record, unlike the list in CarOrderByDateModel. It stays null until set, so
     * callers reading detail fields must guard it.
     */
    private BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Every field has a concrete type, so values are held as String, number, boolean or list
     * rather than raw Object. Several fields of CarOrderByDateModel.BodyBean, such as travelName,
     * haveRead and changeNum, have no counterpart here.
     */
    public static class BodyBean implements Serializable {

        private String id;
        private String orderNo;
        private String schoolId;
        private String schoolName;
        /**
         * These long fields read 0 when unset, including kickbackDate, which in
         * CarOrderByDateModel is Object and can be null.
         */
        private long usecarDate;
        private long usecarDateStart;
        private long usecarDateEnd;
        private long departureDate;
        private long kickbackDate;
        private String departurePoint;
        private String dropOffPlace;
        /**
         * The int fields such as useCarLevel and busNum read 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int useCarLevel;
        /**
         * This field exists only in this model; CarOrderByDateModel.BodyBean has no
         * activityCategory.
         */
        private int activityCategory;
        private int busNum;
        private String note;
        private String activitySchedule;
        private String contactUnit;
        private String contact;
        private String contactMobile;
        private String fieldContact;
        private String fieldContactMobile;
        private String fieldOfficer;
        private String fieldOfficerMobiler;
        private String activityId;
        private String activityName;
        /**
         * This is an int here and an Object in CarOrderByDateModel. An int cannot hold null, so an
         * absent total reads as 0.
         */
        private int moneyTotal;
        /**
         * Paired with applicationStatusDesc, but the two are set separately and nothing here keeps
         * them consistent.
         */
        private int applicationStatus;
        private String applicationStatusDesc;
        private int paymentStatus;
        private String billUrl;
        private String scheduleNum;
        private long createDate;
        private long updateDate;
        private int state;
        /**
         * The field name starts with is, but its accessors are isEvaluate and setEvaluate, so
         * under JavaBeans naming the property is called evaluate. It reads false when unset.
         */
        private boolean isEvaluate;
        /**
         * The three list fields are null until set and hold the caller's list reference without
         * copying. Their elements must be serializable for the record to serialize.
         */
        private List<String> sceneIds;
        private List<DestinationInfoListBean> destinationInfoList;
        private List<CarInfoListBean> carInfoList;

        /**
         * The accessors are not in field order. Each reads or writes only the field of the same
         * name.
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

        public String getDeparturePoint() {
            return departurePoint;
        }

        public void setDeparturePoint(String departurePoint) {
            this.departurePoint = departurePoint;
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

        public long getKickbackDate() {
            return kickbackDate;
        }

        public void setKickbackDate(long kickbackDate) {
            this.kickbackDate = kickbackDate;
        }

        public long getUsecarDateEnd() {
            return usecarDateEnd;
        }

        public void setUsecarDateEnd(long usecarDateEnd) {
            this.usecarDateEnd = usecarDateEnd;
        }

        public long getUsecarDateStart() {
            return usecarDateStart;
        }

        public void setUsecarDateStart(long usecarDateStart) {
            this.usecarDateStart = usecarDateStart;
        }

        public int getBusNum() {
            return busNum;
        }

        public void setBusNum(int busNum) {
            this.busNum = busNum;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getActivitySchedule() {
            return activitySchedule;
        }

        public void setActivitySchedule(String activitySchedule) {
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

        public String getFieldOfficer() {
            return fieldOfficer;
        }

        public void setFieldOfficer(String fieldOfficer) {
            this.fieldOfficer = fieldOfficer;
        }

        public String getFieldOfficerMobiler() {
            return fieldOfficerMobiler;
        }

        public void setFieldOfficerMobiler(String fieldOfficerMobiler) {
            this.fieldOfficerMobiler = fieldOfficerMobiler;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this record.
         */
        public List<String> getSceneIds() {
            return sceneIds;
        }

        public void setSceneIds(List<String> sceneIds) {
            this.sceneIds = sceneIds;
        }

        public int getMoneyTotal() {
            return moneyTotal;
        }

        public void setMoneyTotal(int moneyTotal) {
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

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getBillUrl() {
            return billUrl;
        }

        public void setBillUrl(String billUrl) {
            this.billUrl = billUrl;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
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

        /**
         * Returns the same list instance that was stored, which may be null.
         */
        public List<DestinationInfoListBean> getDestinationInfoList() {
            return destinationInfoList;
        }

        public void setDestinationInfoList(List<DestinationInfoListBean> destinationInfoList) {
            this.destinationInfoList = destinationInfoList;
        }

        public List<CarInfoListBean> getCarInfoList() {
            return carInfoList;
        }

        public void setCarInfoList(List<CarInfoListBean> carInfoList) {
            this.carInfoList = carInfoList;
        }

        /**
         * Reads the isEvaluate field, which is false when never set.
         */
        public boolean isEvaluate() {
            return isEvaluate;
        }

        /**
         * Assigns the isEvaluate field. The parameter name drops the is prefix, so it does not
         * shadow the field and needs no this qualifier.
         */
        public void setEvaluate(boolean evaluate) {
            isEvaluate = evaluate;
        }

        /**
         * Holds one destination entry as two places plus an id. The record's own departurePoint
         * and dropOffPlace are stored separately, and nothing here derives them from these
         * entries.
         */
        public static class DestinationInfoListBean implements Serializable {
            private String departurePoint;
            private String dropOffPlace;
            private String destinationId;

            public String getDestinationId() {
                return destinationId;
            }

            public void setDestinationId(String destinationId) {
                this.destinationId = destinationId;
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
        }

        /**
         * Holds one vehicle entry. It is serializable so that carInfoList serializes with the
         * record.
         */
        public static class CarInfoListBean implements Serializable {

            private String carTypeId;
            private String typeName;
            /**
             * seatNum and rentalMoney are ints and read 0 when unset.
             */
            private int seatNum;
            private int rentalMoney;
            private String licensePlateNum;
            private String driverName;
            /**
             * This is separate from the record's own contactMobile, and each is set on its own.
             */
            private String contactMobile;

            public String getCarTypeId() {
                return carTypeId;
            }

            public void setCarTypeId(String carTypeId) {
                this.carTypeId = carTypeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public int getRentalMoney() {
                return rentalMoney;
            }

            public void setRentalMoney(int rentalMoney) {
                this.rentalMoney = rentalMoney;
            }

            public String getLicensePlateNum() {
                return licensePlateNum;
            }

            public void setLicensePlateNum(String licensePlateNum) {
                this.licensePlateNum = licensePlateNum;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }
        }
    }
}
