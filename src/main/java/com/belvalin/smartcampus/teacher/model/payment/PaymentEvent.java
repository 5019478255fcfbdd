/*
 * Holds six string attributes of one payment item and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must always change together.
 */
package com.belvalin.smartcampus.teacher.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentEvent implements Parcelable {

    private String typeIcon;
    private String sectionName;
    private String itemId;
    private String itemName;
    private String childrenTypeName;
    private String parentTypeName;

    /**
     * This is the only constructor, so outside this package and its subclasses an instance can
     * only come from CREATOR. Each readString must sit at the same position as its writeString in
     * writeToParcel, or values land in the wrong fields. A string written as null reads back as
     * null.
     */
    protected PaymentEvent(Parcel in) {
        typeIcon = in.readString();
        sectionName = in.readString();
        itemId = in.readString();
        itemName = in.readString();
        childrenTypeName = in.readString();
        parentTypeName = in.readString();
    }

    /**
     * The Parcelable contract looks up this static field by the name CREATOR to rebuild objects.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PaymentEvent> CREATOR = new Creator<PaymentEvent>() {
        @Override
        public PaymentEvent createFromParcel(Parcel in) {
            return new PaymentEvent(in);
        }

        @Override
        public PaymentEvent[] newArray(int size) {
            return new PaymentEvent[size];
        }
    };

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getChildrenTypeName() {
        return childrenTypeName;
    }

    public void setChildrenTypeName(String childrenTypeName) {
        this.childrenTypeName = childrenTypeName;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is typeIcon, sectionName, itemId, itemName, childrenTypeName,
     * parentTypeName, which the Parcel constructor expects. flags is unused because every field is
     * a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeIcon);
        dest.writeString(sectionName);
        dest.writeString(itemId);
        dest.writeString(itemName);
        dest.writeString(childrenTypeName);
        dest.writeString(parentTypeName);
    }
}
