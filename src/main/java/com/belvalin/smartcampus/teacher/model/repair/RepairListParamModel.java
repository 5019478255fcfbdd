package com.belvalin.smartcampus.teacher.model.repair;

/**
 * Request body of repair/findRepairApplyList and repair/findRepairAccountList: one page (start is
 * the 1-based page number, length the page size) of the account's repairs in one progress state
 * ("5" or "6").
 */
public class RepairListParamModel {

    private String accountId;
    private String progress;
    private int start;
    private int length;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
