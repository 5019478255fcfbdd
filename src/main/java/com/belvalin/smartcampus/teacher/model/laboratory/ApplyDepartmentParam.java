/*
 * Collects the nine String values sent with a department application: the account, an uploaded
 * file address, a record id, the department, a work period, a reason and two tutor fields. It
 * performs no checks, and every value is null until set. Nothing here makes sure the start date
 * comes before the end date.
 */
package com.belvalin.smartcampus.teacher.model.laboratory;

public class ApplyDepartmentParam {

    private String accountId;//用户accountId
    private String commitmentBookUrl;//文件地址
    private String recordId;
    private String departmentId;
    /**
     * The dates are Strings here, unlike the long dates in ApplyDetailModel, so their format
     * depends on whoever sets them.
     */
    private String workStartDate;
    private String workEndDate;
    private String applyReason;
    /**
     * receiveTutor and tutor are separate fields, and no link between them is enforced.
     */
    private String receiveTutor;
    private String tutor;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCommitmentBookUrl() {
        return commitmentBookUrl;
    }

    public void setCommitmentBookUrl(String commitmentBookUrl) {
        this.commitmentBookUrl = commitmentBookUrl;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public String getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getReceiveTutor() {
        return receiveTutor;
    }

    public void setReceiveTutor(String receiveTutor) {
        this.receiveTutor = receiveTutor;
    }

    public String getTutor() {
        return tutor;
    }

    public void setTutor(String tutor) {
        this.tutor = tutor;
    }
}
