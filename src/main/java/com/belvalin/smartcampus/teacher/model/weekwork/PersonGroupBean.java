package com.belvalin.smartcampus.teacher.model.weekwork;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of weekWork/getPersonGroupList: persons grouped under group names, for the grouped member
 * picker.
 */
public class PersonGroupBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One group and its persons.
     */
    public static class BodyBean {

        private String groupName;
        private List<PersonInfoBean> personInfo;

        public String getGroupName() {
            return groupName;
        }

        public List<PersonInfoBean> getPersonInfo() {
            return personInfo;
        }
    }

    /**
     * One person. select is the client's pick flag. The picked persons go back as the Parcelable
     * list extra "members".
     */
    public static class PersonInfoBean implements Parcelable {

        private String personId;
        private String realName;
        private boolean select;

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected PersonInfoBean(Parcel in) {
            personId = in.readString();
            realName = in.readString();
            select = in.readByte() != 0;
        }

        public static final Creator<PersonInfoBean> CREATOR = new Creator<PersonInfoBean>() {
            @Override
            public PersonInfoBean createFromParcel(Parcel in) {
                return new PersonInfoBean(in);
            }

            @Override
            public PersonInfoBean[] newArray(int size) {
                return new PersonInfoBean[size];
            }
        };

        public String getPersonId() {
            return personId;
        }

        public String getRealName() {
            return realName;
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
            dest.writeString(personId);
            dest.writeString(realName);
            dest.writeByte((byte) (select ? 1 : 0));
        }
    }
}
