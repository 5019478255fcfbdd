package com.belvalin.smartcampus.teacher.model.laboratory;

/**
 * Reply of laboratory/getAccountInfo: the personal data shown on the guard-card screens.
 */
public class LaboratoryAccountInfo {

    private int code;
    private String desc;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * gender is "M" or "F" (other values are shown as they are). identity: 0 staff on the
     * establishment, 1 outside person, 2 other, 3 non-establishment teacher, 4 external teacher,
     * 5 undergraduate, 6 master student, 7 doctoral student, 8 postdoc.
     */
    public static class BodyBean {

        private String realName;
        private String gender;
        private String originalUnit;
        private String originalTutor;
        private String tutor;
        private int identity;
        private String headIcon;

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

        public int getIdentity() {
            return identity;
        }

        public String getHeadIcon() {
            return headIcon;
        }
    }
}
