/*
 * Carries one attendance row: an id, a name, a String and a boolean absence marker, and an
 * optional list of MealInfo choices. The row crosses Android component boundaries through
 * Parcelable. writeToParcel emits four values in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. MealInfo is a plain selectable
 * entry and is not parcelled.
 */
package com.belvalin.smartcampus.teacher.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttendanceListModel implements Parcelable {

    private String id;
    private String name;
    /**
     * The String and boolean markers are separate fields, and nothing here keeps one in step with
     * the other.
     */
    private String isAbsenteeism;
    private boolean absenteeism;
    // not written to the parcel
    private List<MealInfo> list;

    /**
     * This is the only constructor and it is protected, so code outside the package and its
     * subclasses gets new rows from CREATOR.
     */
    protected AttendanceListModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        isAbsenteeism = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        absenteeism = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(isAbsenteeism);
        dest.writeByte((byte) (absenteeism ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<MealInfo> getList() {
        return list;
    }

    public void setList(List<MealInfo> list) {
        this.list = list;
    }

    public boolean isAbsenteeism() {
        return absenteeism;
    }

    public void setAbsenteeism(boolean absenteeism) {
        this.absenteeism = absenteeism;
    }

    public String getIsAbsenteeism() {
        return isAbsenteeism;
    }

    public void setIsAbsenteeism(String isAbsenteeism) {
        this.isAbsenteeism = isAbsenteeism;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<AttendanceListModel> CREATOR = new Creator<AttendanceListModel>() {
        @Override
        public AttendanceListModel createFromParcel(Parcel in) {
            return new AttendanceListModel(in);
        }

        @Override
        public AttendanceListModel[] newArray(int size) {
            return new AttendanceListModel[size];
        }
    };

    public static class MealInfo{
        private String MealsId;
        private String MealsName;
        /**
         * A new entry starts unselected because the boolean defaults to false.
         */
        private boolean isSelect;

        public String getMealsId() {
            return MealsId;
        }

        public void setMealsId(String mealsId) {
            MealsId = mealsId;
        }

        public String getMealsName() {
            return MealsName;
        }

        public void setMealsName(String mealsName) {
            MealsName = mealsName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
