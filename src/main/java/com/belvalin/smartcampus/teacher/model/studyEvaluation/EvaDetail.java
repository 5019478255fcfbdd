/*
 * Holds eight string fields for one evaluation record (realName, classesName, subjectName,
 * dimensionName, vipointName and the self, parent and teacher evaluation texts) and makes it
 * Parcelable so it can be passed between Android components. The public constructor or the setters
 * fill the fields. writeToParcel writes them in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. No field is validated, so any of them may
 * be null.
 */
package com.belvalin.smartcampus.teacher.model.studyEvaluation;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaDetail implements Parcelable{
    private String realName;
    private String classesName;
    private String subjectName;
    private String dimensionName;
    private String vipointName;
    private String selfEvaluation;
    private String parentEvaluation;
    private String teacherEvaluation;
    /**
     * Stores each argument as given, with no null checks. Strings are immutable, so sharing the
     * references is harmless.
     */
    public EvaDetail(String realName,String classesName,String subjectName,String dimensionName,String vipointName,String selfEvaluation,
                     String parentEvaluation,String teacherEvaluation){
        this.realName = realName;
        this.classesName = classesName;
        this.subjectName = subjectName;
        this.dimensionName = dimensionName;
        this.vipointName = vipointName;
        this.selfEvaluation = selfEvaluation;
        this.parentEvaluation = parentEvaluation;
        this.teacherEvaluation = teacherEvaluation;
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering one side without
     * the other would silently put values into the wrong fields.
     */
    protected EvaDetail(Parcel in) {
        realName = in.readString();
        classesName = in.readString();
        subjectName = in.readString();
        dimensionName = in.readString();
        vipointName = in.readString();
        selfEvaluation = in.readString();
        parentEvaluation = in.readString();
        teacherEvaluation = in.readString();
    }

    /**
     * Android's unparceling looks up a public static final field named CREATOR, so renaming it or
     * making it non-static breaks reading this class from a Parcel.
     */
    public static final Creator<EvaDetail> CREATOR = new Creator<EvaDetail>() {
        @Override
        public EvaDetail createFromParcel(Parcel in) {
            return new EvaDetail(in);
        }

        @Override
        public EvaDetail[] newArray(int size) {
            return new EvaDetail[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public String getVipointName() {
        return vipointName;
    }

    public void setVipointName(String vipointName) {
        this.vipointName = vipointName;
    }

    public String getSelfEvaluation() {
        return selfEvaluation;
    }

    public void setSelfEvaluation(String selfEvaluation) {
        this.selfEvaluation = selfEvaluation;
    }

    public String getParentEvaluation() {
        return parentEvaluation;
    }

    public void setParentEvaluation(String parentEvaluation) {
        this.parentEvaluation = parentEvaluation;
    }

    public String getTeacherEvaluation() {
        return teacherEvaluation;
    }

    public void setTeacherEvaluation(String teacherEvaluation) {
        this.teacherEvaluation = teacherEvaluation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(classesName);
        dest.writeString(subjectName);
        dest.writeString(dimensionName);
        dest.writeString(vipointName);
        dest.writeString(selfEvaluation);
        dest.writeString(parentEvaluation);
        dest.writeString(teacherEvaluation);
    }
}
