package com.belvalin.smartcampus.teacher.model.login;

/**
 * Request body of account/mergeAccount (set a new password after SMS verification). The callers
 * read the fields back to build the signature, then set sign. Unset fields are left out of the
 * JSON.
 */
public class MessageVerifyModel {

    private String accountId;
    private String roleType;
    private String phone;
    private String verifyCode;
    private String newPassword;
    private String sign;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
