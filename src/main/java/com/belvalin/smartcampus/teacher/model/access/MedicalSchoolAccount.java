package com.belvalin.smartcampus.teacher.model.access;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.belvalin.smartcampus.teacher.BR;

/**
 * Response wrapper of laboratory/getAccountInfo: the profile of the logged-in person at the
 * medical school.
 */
public class MedicalSchoolAccount {

    private int code;
    private AccountBody body;

    public int getCode() {
        return code;
    }

    public AccountBody getBody() {
        return body;
    }

    /**
     * The profile, bound to activity_individual_bind. gender comes as "M"/"F" and the screen
     * replaces it with 男/女 through setGender, which notifies the binding (BR.gender). identity is
     * the identity code 0 to 8 and peopleSource is 1 for people from outside. nullValue is not
     * from the server: the screen sets the text shown for any missing field.
     */
    public static class AccountBody extends BaseObservable {

        private String accountId;
        private String realName;
        private String gender;
        private int identity;
        private int peopleSource;
        private String certNo;
        private String workNo;
        private String mobile;
        private String email;
        private String originalUnit;
        private String originalTutor;
        private String tutor;
        private String nullValue;

        public String getAccountId() {
            return accountId;
        }

        public String getRealName() {
            return realName;
        }

        @Bindable
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
            notifyPropertyChanged(BR.gender);
        }

        @Bindable
        public int getIdentity() {
            return identity;
        }

        public int getPeopleSource() {
            return peopleSource;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getWorkNo() {
            return workNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getOriginalUnit() {
            return originalUnit;
        }

        public String getOriginalTutor() {
            return originalTutor;
        }

        public String getTutor() {
            return tutor;
        }

        public String getNullValue() {
            return nullValue;
        }

        public void setNullValue(String nullValue) {
            this.nullValue = nullValue;
        }
    }
}
