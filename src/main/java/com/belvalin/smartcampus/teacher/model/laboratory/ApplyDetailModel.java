/*
 * Models an application detail result as an int code, a description and one BodyBean. BodyBean
 * records one department application across its review stages: tutor review, training, exam,
 * saftOfficer, department head, college review and a final result. Most stages have a result and a
 * date, and some also have an opinion. It is a passive bean with no Parcelable support and no
 * logic. Progress is read from applyState and currentStep, but this code does not define their
 * values.
 */
package com.belvalin.smartcampus.teacher.model.laboratory;

import java.util.List;

public class ApplyDetailModel {

    private int code;
    private String desc;
    /**
     * The body is null until set, so callers should check it before reading any BodyBean fields.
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
     * The class is static and nested, so instances can exist without the outer wrapper. Numeric
     * values are primitives, so any value never assigned reads as 0 rather than null. As a result,
     * a 0 date or result cannot be told apart from one that was never set.
     */
    public static class BodyBean {
        private String id;
        private String applyAccountId;
        /**
         * startDate, endDate and applyDate are longs. This code does not state their unit or
         * epoch, so check the source before converting them.
         */
        private long startDate;
        private long endDate;
        private long applyDate;
        private String applyReason;
        /**
         * ApplyDepartmentParam holds the work period as Strings, but these are longs, so moving
         * values between the two classes needs a conversion.
         */
        private long workStartDate;
        private long workEndDate;
        private String commitmentBook;
        private String receiveTutor;
        /**
         * Review results are shorts. This class does not fix which value means what, and an unset
         * result reads as 0.
         */
        private short tutorReviewResult;
        private String tutorReviewOpinion;
        private long tutorReviewDate;
        /**
         * Training and exam each have a date and a short result but no opinion text.
         */
        private long trainDate;
        private short trainResult;
        private long examDate;
        private short examResult;
        /**
         * The saftOfficer and departmentHead groups each hold a result, a date and an opinion, and
         * their getters and setters keep these exact names.
         */
        private short saftOfficerResult;
        private long saftOfficerDate;
        private String saftOfficerOpinion;
        /**
         * headCollectionUrl is a String with no format check, and nothing in this class ties it to
         * a particular stage.
         */
        private String headCollectionUrl;
        private short departmentHeadResult;
        private long departmentHeadDate;
        private String departmentHeadOpinion;
        /**
         * finalReviewResult has no date or opinion field beside it.
         */
        private short finalReviewResult;
        private String departmentId;
        private String departmentName;
        /**
         * applyState and currentStep are ints whose ranges this code does not check, so any int,
         * including a negative one, is accepted.
         */
        private int applyState;
        private int currentStep;
        /**
         * This is the only collection field. It stays null until set, and its getter returns the
         * stored list itself, so edits by a caller change this bean.
         */
        private List<String> entranceGuards;
        /**
         * These are the college review fields. The opinion field and its accessors are named
         * colleReviewOpinion, which differs from the collegeReview prefix of the other two.
         */
        private short collegeReviewResult;
        private long collegeReviewDate;
        private String colleReviewOpinion;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyAccountId() {
            return applyAccountId;
        }

        public void setApplyAccountId(String applyAccountId) {
            this.applyAccountId = applyAccountId;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public long getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(long applyDate) {
            this.applyDate = applyDate;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public long getWorkStartDate() {
            return workStartDate;
        }

        public void setWorkStartDate(long workStartDate) {
            this.workStartDate = workStartDate;
        }

        public long getWorkEndDate() {
            return workEndDate;
        }

        public void setWorkEndDate(long workEndDate) {
            this.workEndDate = workEndDate;
        }

        public String getCommitmentBook() {
            return commitmentBook;
        }

        public void setCommitmentBook(String commitmentBook) {
            this.commitmentBook = commitmentBook;
        }

        public String getReceiveTutor() {
            return receiveTutor;
        }

        public void setReceiveTutor(String receiveTutor) {
            this.receiveTutor = receiveTutor;
        }

        public short getTutorReviewResult() {
            return tutorReviewResult;
        }

        public void setTutorReviewResult(short tutorReviewResult) {
            this.tutorReviewResult = tutorReviewResult;
        }

        public String getTutorReviewOpinion() {
            return tutorReviewOpinion;
        }

        public void setTutorReviewOpinion(String tutorReviewOpinion) {
            this.tutorReviewOpinion = tutorReviewOpinion;
        }

        public long getTutorReviewDate() {
            return tutorReviewDate;
        }

        public void setTutorReviewDate(long tutorReviewDate) {
            this.tutorReviewDate = tutorReviewDate;
        }

        public long getTrainDate() {
            return trainDate;
        }

        public void setTrainDate(long trainDate) {
            this.trainDate = trainDate;
        }

        public short getTrainResult() {
            return trainResult;
        }

        public void setTrainResult(short trainResult) {
            this.trainResult = trainResult;
        }

        public long getExamDate() {
            return examDate;
        }

        public void setExamDate(long examDate) {
            this.examDate = examDate;
        }

        public short getExamResult() {
            return examResult;
        }

        public void setExamResult(short examResult) {
            this.examResult = examResult;
        }

        public short getSaftOfficerResult() {
            return saftOfficerResult;
        }

        public void setSaftOfficerResult(short saftOfficerResult) {
            this.saftOfficerResult = saftOfficerResult;
        }

        public long getSaftOfficerDate() {
            return saftOfficerDate;
        }

        public void setSaftOfficerDate(long saftOfficerDate) {
            this.saftOfficerDate = saftOfficerDate;
        }

        public String getSaftOfficerOpinion() {
            return saftOfficerOpinion;
        }

        public void setSaftOfficerOpinion(String saftOfficerOpinion) {
            this.saftOfficerOpinion = saftOfficerOpinion;
        }

        public String getHeadCollectionUrl() {
            return headCollectionUrl;
        }

        public void setHeadCollectionUrl(String headCollectionUrl) {
            this.headCollectionUrl = headCollectionUrl;
        }

        public short getDepartmentHeadResult() {
            return departmentHeadResult;
        }

        public void setDepartmentHeadResult(short departmentHeadResult) {
            this.departmentHeadResult = departmentHeadResult;
        }

        public long getDepartmentHeadDate() {
            return departmentHeadDate;
        }

        public void setDepartmentHeadDate(long departmentHeadDate) {
            this.departmentHeadDate = departmentHeadDate;
        }

        public String getDepartmentHeadOpinion() {
            return departmentHeadOpinion;
        }

        public void setDepartmentHeadOpinion(String departmentHeadOpinion) {
            this.departmentHeadOpinion = departmentHeadOpinion;
        }

        public short getFinalReviewResult() {
            return finalReviewResult;
        }

        public void setFinalReviewResult(short finalReviewResult) {
            this.finalReviewResult = finalReviewResult;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public int getApplyState() {
            return applyState;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }

        public int getCurrentStep() {
            return currentStep;
        }

        public void setCurrentStep(int currentStep) {
            this.currentStep = currentStep;
        }

        public List<String> getEntranceGuards() {
            return entranceGuards;
        }

        public void setEntranceGuards(List<String> entranceGuards) {
            this.entranceGuards = entranceGuards;
        }

        public short getCollegeReviewResult() {
            return collegeReviewResult;
        }

        public void setCollegeReviewResult(short collegeReviewResult) {
            this.collegeReviewResult = collegeReviewResult;
        }

        public long getCollegeReviewDate() {
            return collegeReviewDate;
        }

        public void setCollegeReviewDate(long collegeReviewDate) {
            this.collegeReviewDate = collegeReviewDate;
        }

        public String getColleReviewOpinion() {
            return colleReviewOpinion;
        }

        /**
         * Like every setter here, this one accepts any value, including null, without a check.
         */
        public void setColleReviewOpinion(String colleReviewOpinion) {
            this.colleReviewOpinion = colleReviewOpinion;
        }
    }
}
