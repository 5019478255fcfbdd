package com.belvalin.smartcampus.teacher.model.filesmanager;

import java.util.List;

/**
 * Reply of document/findGatherDocListByFolderId: the documents in one collection folder. body is
 * null when not sent.
 */
public class FilesCollectDocResult {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One collected document. gatherId identifies it for deletion and accountId is the uploader
     * (only own uploads may be deleted). docType picks the icon (1 doc, 2 pdf, 3 jpg, 4 video) and
     * gatherTime is in epoch milliseconds.
     */
    public static class BodyBean {

        private String gatherId;
        private String accountId;
        private String nickName;
        private String docName;
        private String docUrl;
        private int docType;
        private long gatherTime;

        public String getGatherId() {
            return gatherId;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public int getDocType() {
            return docType;
        }

        public long getGatherTime() {
            return gatherTime;
        }
    }
}
