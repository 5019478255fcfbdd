package com.belvalin.smartcampus.teacher.model.login;

/**
 * The body of a successful account/fudanUserLogin reply: the account, its school, its account type
 * and its access-control profile. The nested objects are null when the server leaves them out.
 */
public class LoginAccount {

    private String id;
    private String username;
    private String nickname;
    private String mobile;
    private String email;
    private String headIconUrl;
    private School school;
    private BaseAccountType baseAccountType;
    private EntranceGuardAccount entranceGuardAccount;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public School getSchool() {
        return school;
    }

    public BaseAccountType getBaseAccountType() {
        return baseAccountType;
    }

    public EntranceGuardAccount getEntranceGuardAccount() {
        return entranceGuardAccount;
    }

    /**
     * The account's school; code is the school code (e.g. "fudanyixueyuan").
     */
    public static class School {

        private String id;
        private String schoolName;
        private String code;

        public String getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * The account type; type is the text shown after the nickname on the home page.
     */
    public static class BaseAccountType {

        private String type;

        public String getType() {
            return type;
        }
    }

    /**
     * The access-control profile. identity is the identity code (0 在编教职工 … 8 博士后).
     */
    public static class EntranceGuardAccount {

        private String realName;
        private String originalUnit;
        private int identity;
        private String portraitUrl;

        public String getRealName() {
            return realName;
        }

        public String getOriginalUnit() {
            return originalUnit;
        }

        public int getIdentity() {
            return identity;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }
    }
}
