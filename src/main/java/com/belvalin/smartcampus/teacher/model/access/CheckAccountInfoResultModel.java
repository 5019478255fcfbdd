package com.belvalin.smartcampus.teacher.model.access;

import java.io.Serializable;

/**
 * Holder for the reply of account/checkEgAccount. FuDanHomePageFragment reads the code, the
 * certNo/mobile flags and the egAccount object straight from the JsonObject, and parses only
 * egAccount with Gson into EgAccountBean, so the outer classes declare no fields.
 */
public class CheckAccountInfoResultModel {

    /**
     * The reply body; only its nested egAccount type is used.
     */
    public static class BodyBean {

        /**
         * The access-control account as stored so far, used to pre-fill CompleteInformationActivity.
         * Serializable because it travels in an Intent as the extra "egAccountBean". gender is
         * "M" or "F".
         */
        public static class EgAccountBean implements Serializable {

            private String realName;
            private String gender;
            private String originalUnit;
            private String originalTutor;
            private String tutor;
            private String email;
            private String mobile;

            public String getRealName() {
                return realName;
            }

            public String getGender() {
                return gender;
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

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
