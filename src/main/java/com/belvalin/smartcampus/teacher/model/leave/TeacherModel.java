package com.belvalin.smartcampus.teacher.model.leave;

/**
 * A teacher who can review a leave: name and account id.
 */
public class TeacherModel {

    private String name;
    private String accountId;

    public String getName() {
        return name;
    }

    public String getAccountId() {
        return accountId;
    }
}
