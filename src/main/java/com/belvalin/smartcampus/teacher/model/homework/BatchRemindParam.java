package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Request body of teacher/homework/batchRemind: the teacher's account id and the person ids of the
 * students to remind.
 */
public class BatchRemindParam {

    private String accountId;
    private List<String> personIds;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setPersonIds(List<String> personIds) {
        this.personIds = personIds;
    }
}
