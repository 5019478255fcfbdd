package com.belvalin.smartcampus.teacher.model.weekwork;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One person from weekWork/schoolPersonPage, shown in the member picker. select is the client's
 * pick flag. The picked members go back as the Parcelable list extra "members".
 */
public class MemberModel implements Parcelable {

    private String id;
    private String nickname;
    private boolean select;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MemberModel(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        select = in.readByte() != 0;
    }

    public static final Creator<MemberModel> CREATOR = new Creator<MemberModel>() {
        @Override
        public MemberModel createFromParcel(Parcel in) {
            return new MemberModel(in);
        }

        @Override
        public MemberModel[] newArray(int size) {
            return new MemberModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
