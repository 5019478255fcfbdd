package com.belvalin.smartcampus.teacher.model.news;

/**
 * A member of a chat group: nickname and user name (the user name is shown as the phone number).
 */
public class GroupMembersPage {

    private String nickname;
    private String userName;

    public String getNickname() {
        return nickname;
    }

    public String getUserName() {
        return userName;
    }
}
