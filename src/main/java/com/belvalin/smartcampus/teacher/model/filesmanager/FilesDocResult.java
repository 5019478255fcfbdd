package com.belvalin.smartcampus.teacher.model.filesmanager;

import java.util.List;

/**
 * Reply of document/findDocListByFolderId: the documents in one of my folders. body is null when
 * not sent.
 */
public class FilesDocResult {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One entry. docType picks the icon (0 folder, 1 doc, 2 pdf, 3 jpg, 4 video),
     * uploadUrl is the file address and createTime is in epoch milliseconds.
     */
    public static class BodyBean {

        private String id;
        private String docName;
        private String uploadUrl;
        private int docType;
        private long createTime;

        public String getId() {
            return id;
        }

        public String getDocName() {
            return docName;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public int getDocType() {
            return docType;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
