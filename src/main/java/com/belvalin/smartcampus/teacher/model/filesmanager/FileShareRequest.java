package com.belvalin.smartcampus.teacher.model.filesmanager;

import java.util.List;

/**
 * Request body of document/shareDocument: shares the chosen documents (docIds) into one collection
 * folder (folderId).
 */
public class FileShareRequest {

    private String accountId;
    private String folderId;
    private List<String> docIds;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setDocIds(List<String> docIds) {
        this.docIds = docIds;
    }
}
