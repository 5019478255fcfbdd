/*
 * Mutable holder for one member account's profile strings: ids, school, names, contact details and
 * head icon URL. Each setter stores its argument as given and each getter returns it, with no
 * checks, so null or empty values pass through unchanged.
 */
package com.belvalin.smartcampus.teacher.model;

/**
 * The logged-in member as stored in the local account table: filled from the login reply and read
 * back by ISmileDBImpl.queryMemberContent. Every field is a String and null until set.
 */
public class AccountModel {

    /**
     * The id is kept as a String, so a numeric id keeps any leading zeros exactly as it was set.
     */
    private String id;
    private String email;
    private String schoolName;
    /**
     * The type is free text here; nothing in this class restricts or converts its values.
     */
    private String type;
    private String nickname;
    private String username;
    private String headIconUrl;
    private String mobile;
    /**
     * schoolId and schoolName are set separately, and changing one leaves the other as it was.
     */
    private String schoolId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
