package com.belvalin.smartcampus.teacher.model.consumable;

import java.util.Map;

/**
 * Request body shared by the consumable apply endpoints. Each caller sets only the fields its
 * endpoint needs; unset fields are left out of the JSON (Gson skips nulls) or sent as 0 (start,
 * length). consumblesMap maps consumable id to quantity, and searchTime is a "yyyy-MM" month.
 */
public class ConsumableRequestModel {

    private String accountId;
    private int start;
    private int length;
    private String searchTime;
    private String recordId;
    private String applyDesc;
    private Map<String, Integer> consumblesMap;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public void setConsumblesMap(Map<String, Integer> consumblesMap) {
        this.consumblesMap = consumblesMap;
    }
}
