/*
 * Carries one teacher leave record as a mutable Parcelable bean that Android can pass between
 * components: applicant, leave type, reason, attachment addresses, start and end day with their
 * period flags, and the review outcome. The Parcel constructor and writeToParcel form a pair, so
 * values must be read back in exactly the order they are written. CREATOR is the entry point the
 * framework uses to rebuild instances from that stream.
 */
package com.belvalin.smartcampus.teacher.model.leave;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  老师获取请假最新数据，冲突数据，需审批请假数据
 *  老师已审批列表实体类
 */
public class LeaveListModel implements Parcelable {
    private String teacherName;//姓名
    private String reviewResult;//审核结果文本：通过
    private String reviewDetail;//审批理由
    private String reviewTeacherName;//审核老师姓名
    private String reviewDate;//审核日；
    private String leaveTypeName;//假期类型：病假
    private String reviewResultCode;//审核结果代码
    private String detail;//请假理由
    private String leaveId;//假期ID;
    private String[] files;//附件数组地址
    private long startDate;//开始日
    private long endDate;//结束日
    private int startFlag;//(开始日){0：凌晨，1：上午，2：下午}
    private int endFlag;//（结束日）{0：凌晨，1：上午，2：下午}

    /**
     * Reads fields in the same sequence writeToParcel writes them: nine strings, two longs, the
     * files array, then the two flags. Parcel keeps no field names, so reordering or adding a
     * field on only one side shifts every later read onto the wrong value.
     */
    protected LeaveListModel(Parcel in) {
        teacherName = in.readString();
        reviewResult = in.readString();
        reviewDetail = in.readString();
        reviewTeacherName = in.readString();
        reviewDate = in.readString();
        leaveTypeName = in.readString();
        reviewResultCode = in.readString();
        detail = in.readString();
        leaveId = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        // createStringArray reads the length-prefixed array that writeStringArray produced and
        // allocates a new array on the receiving side.
        files = in.createStringArray();
        startFlag = in.readInt();
        endFlag = in.readInt();
    }

    /**
     * This static factory is what Parcelable consumers look up to recreate objects; newArray only
     * allocates a sized array whose slots start as null.
     */
    public static final Creator<LeaveListModel> CREATOR = new Creator<LeaveListModel>() {
        @Override
        public LeaveListModel createFromParcel(Parcel in) {
            return new LeaveListModel(in);
        }

        @Override
        public LeaveListModel[] newArray(int size) {
            return new LeaveListModel[size];
        }
    };

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getReviewDetail() {
        return reviewDetail;
    }

    public void setReviewDetail(String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public String getReviewTeacherName() {
        return reviewTeacherName;
    }

    public void setReviewTeacherName(String reviewTeacherName) {
        this.reviewTeacherName = reviewTeacherName;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public String getReviewResultCode() {
        return reviewResultCode;
    }

    public void setReviewResultCode(String reviewResultCode) {
        this.reviewResultCode = reviewResultCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are visible
     * through this model.
     */
    public String[] getFiles() {
        return files;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    public int getStartFlag() {
        return startFlag;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    public int getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(int endFlag) {
        this.endFlag = endFlag;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    /**
     * Keep this order in step with the Parcel constructor; the flags argument is not used because
     * no field needs special handling when written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teacherName);
        dest.writeString(reviewResult);
        dest.writeString(reviewDetail);
        dest.writeString(reviewTeacherName);
        dest.writeString(reviewDate);
        dest.writeString(leaveTypeName);
        dest.writeString(reviewResultCode);
        dest.writeString(detail);
        dest.writeString(leaveId);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeStringArray(files);
        dest.writeInt(startFlag);
        dest.writeInt(endFlag);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that needs flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
