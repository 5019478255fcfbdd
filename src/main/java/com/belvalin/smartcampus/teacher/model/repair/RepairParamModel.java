/*
 * Carries the parameters of a repair application, including paging start and length and a set of
 * image strings, as a Parcelable bean. It can be built empty through the public constructor and
 * filled by setters, or rebuilt from a Parcel. In that case the protected constructor must read
 * the thirteen fields in exactly the order writeToParcel writes them. All getters and setters pass
 * values through unchanged.
 */
package com.belvalin.smartcampus.teacher.model.repair;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的申请列表---维修申请---参数
 */
public class RepairParamModel implements Parcelable{
    private String accountId;
    private String applyId;
    private String date;
    private String locationId;
    private String note;
    private String progress;
    private String repairId;
    private String schoolId;
    private String shapeCode;
    private String typeId;
    private int length;   // 长度
    private int start;   // 开始的位置
    /**
     * Null until set. The setter keeps the caller's array itself, so writes into it, or into the
     * one getRepairImages returns, change this object.
     */
    private String[] repairImages;

    /**
     * Leaves every string and the array null and both ints 0, the starting state for filling in by
     * setters.
     */
    public RepairParamModel() {
    }

    /**
     * Mirrors writeToParcel field for field: ten strings, then length and start, then the array.
     * Swapping any two reads here gives wrong values.
     */
    protected RepairParamModel(Parcel in) {
        accountId = in.readString();
        applyId = in.readString();
        date = in.readString();
        locationId = in.readString();
        note = in.readString();
        progress = in.readString();
        repairId = in.readString();
        schoolId = in.readString();
        shapeCode = in.readString();
        typeId = in.readString();
        length = in.readInt();
        start = in.readInt();
        // writeStringArray stores a null array as a -1 length, which createStringArray reads back
        // as null, so a missing image set stays missing after a round trip.
        repairImages = in.createStringArray();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getShapeCode() {
        return shapeCode;
    }

    public void setShapeCode(String shapeCode) {
        this.shapeCode = shapeCode;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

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
    public String[] getRepairImages() {
        return repairImages;
    }

    public void setRepairImages(String[] repairImages) {
        this.repairImages = repairImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(applyId);
        dest.writeString(date);
        dest.writeString(locationId);
        dest.writeString(note);
        dest.writeString(progress);
        dest.writeString(repairId);
        dest.writeString(schoolId);
        dest.writeString(shapeCode);
        dest.writeString(typeId);
        // The two ints go between the strings and the array, matching the constructor's read
        // order.
        dest.writeInt(length);
        dest.writeInt(start);
        dest.writeStringArray(repairImages);
    }

    /**
     * Rebuilds instances for Parcel and Intent code; newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<RepairParamModel> CREATOR = new Creator<RepairParamModel>() {
        @Override
        public RepairParamModel createFromParcel(Parcel in) {
            return new RepairParamModel(in);
        }

        @Override
        public RepairParamModel[] newArray(int size) {
            return new RepairParamModel[size];
        }
    };
}
