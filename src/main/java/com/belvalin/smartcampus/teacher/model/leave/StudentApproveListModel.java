/*
 * Carries one reviewed student leave record as a Parcelable bean for moving between Android
 * components. It holds the student and parent names, the leave type and sub-type names, the
 * reason, the dates with period flags, the review outcome and reviewer, plus meal and attachment
 * string arrays. Its Parcel constructor and writeToParcel must stay mirror images, and CREATOR
 * rebuilds instances through that constructor. The review date here is a long, not a string as in
 * the teacher list model, so the two classes do not map field for field.
 */
package com.belvalin.smartcampus.teacher.model.leave;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  已审批学生列表实体类
 */
public class StudentApproveListModel implements Parcelable {
    private int startFlag;//{0：凌晨，1：上午，2：下午}
    private int endFlag;//（结束日）{0：凌晨，1：上午，2：下午}
    private String teacherName;
    private String reviewDetail;
    private String reviewResult;
    private String parentName;
    private String studentName;
    private String childLeaveTypeName;
    private String leaveId;
    private String leaveTypeName;
    private String reviewResultCode;
    private String detail;
    private long startDate;
    private long endDate;
    private long reviewDate;
    private String[] meals;//{默认格式"2017-04-27 morn"}
    private String[] files;

    /**
     * Reads in the exact write order: two ints, ten strings, three longs, then meals and files. A
     * mismatch on either side can silently misread every following field, because each value is
     * taken from its raw position in the parcel.
     */
    protected StudentApproveListModel(Parcel in) {
        startFlag = in.readInt();
        endFlag = in.readInt();
        teacherName = in.readString();
        reviewDetail = in.readString();
        reviewResult = in.readString();
        parentName = in.readString();
        studentName = in.readString();
        childLeaveTypeName = in.readString();
        leaveId = in.readString();
        leaveTypeName = in.readString();
        reviewResultCode = in.readString();
        detail = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        reviewDate = in.readLong();
        // meals must be read before files to match the write side; both are rebuilt as new arrays.
        meals = in.createStringArray();
        files = in.createStringArray();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * null slots for the caller to fill.
     */
    public static final Creator<StudentApproveListModel> CREATOR = new Creator<StudentApproveListModel>() {
        @Override
        public StudentApproveListModel createFromParcel(Parcel in) {
            return new StudentApproveListModel(in);
        }

        @Override
        public StudentApproveListModel[] newArray(int size) {
            return new StudentApproveListModel[size];
        }
    };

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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getReviewDetail() {
        return reviewDetail;
    }

    public void setReviewDetail(String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getChildLeaveTypeName() {
        return childLeaveTypeName;
    }

    public void setChildLeaveTypeName(String childLeaveTypeName) {
        this.childLeaveTypeName = childLeaveTypeName;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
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

    public long getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(long reviewDate) {
        this.reviewDate = reviewDate;
    }

    /**
     * Returns the stored array rather than a copy, so editing its elements changes this model; the
     * same holds for getFiles.
     */
    public String[] getMeals() {
        return meals;
    }

    public void setMeals(String[] meals) {
        this.meals = meals;
    }

    public String[] getFiles() {
        return files;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    /**
     * Mirror of the Parcel constructor: any field added here must be read back at the same
     * position there. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startFlag);
        dest.writeInt(endFlag);
        dest.writeString(teacherName);
        dest.writeString(reviewDetail);
        dest.writeString(reviewResult);
        dest.writeString(parentName);
        dest.writeString(studentName);
        dest.writeString(childLeaveTypeName);
        dest.writeString(leaveId);
        dest.writeString(leaveTypeName);
        dest.writeString(reviewResultCode);
        dest.writeString(detail);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeLong(reviewDate);
        dest.writeStringArray(meals);
        dest.writeStringArray(files);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
