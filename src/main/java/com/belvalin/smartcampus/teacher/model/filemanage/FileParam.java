package com.belvalin.smartcampus.teacher.model.filemanage;

/**
 * Request body of document/createFolder (folderName) and document/uploadDocument (docName,
 * uploadUrl, docSize in KB, docType, folderId). isPublic is "1" for my documents and "0" for
 * collection folders. Unset Strings are left out of the JSON; docSize and docType are always
 * sent, as 0 when unset.
 */
public class FileParam {

    private String accountId;
    private String folderName;
    private String folderId;
    private String docName;
    private String uploadUrl;
    private int docSize;
    private int docType;
    private String isPublic;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setDocSize(int docSize) {
        this.docSize = docSize;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }
}
