/*
 * Groups a class id and name with a list of PaymentEvent items and makes the whole group
 * parcelable. The nested list is written with writeTypedList and rebuilt with createTypedArrayList
 * through PaymentEvent.CREATOR, so each element goes through PaymentEvent's own field order.
 */
package com.belvalin.smartcampus.teacher.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentEventModel implements Parcelable{

    private String classId;
    private String className;
    private List<PaymentEvent> list;

    protected PaymentEventModel(Parcel in) {
        classId = in.readString();
        className = in.readString();
        // The list is read last because writeToParcel writes it last. The rebuilt list is a new
        // ArrayList, not the instance that was written.
        list = in.createTypedArrayList(PaymentEvent.CREATOR);
    }

    public static final Creator<PaymentEventModel> CREATOR = new Creator<PaymentEventModel>() {
        @Override
        public PaymentEventModel createFromParcel(Parcel in) {
            return new PaymentEventModel(in);
        }

        @Override
        public PaymentEventModel[] newArray(int size) {
            return new PaymentEventModel[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<PaymentEvent> getList() {
        return list;
    }

    /**
     * Stores the reference as given, with no copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setList(List<PaymentEvent> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeTypedList(list);
    }


}
