package com.belvalin.smartcampus.teacher.model.filesmanager;

import java.util.List;

/**
 * Reply of document/findDocListPage: one page of my documents and folders.
 */
public class FilesResult {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * total is the number of entries on the server, used for paging; docList is null when not
     * sent.
     */
    public static class BodyBean {

        private int total;
        private List<DocListBean> docList;

        public int getTotal() {
            return total;
        }

        public List<DocListBean> getDocList() {
            return docList;
        }

        /**
         * One entry. A docUrl of "0" marks a folder, opened by its id; anything else is a file
         * URL. docType is a String here ("0" folder, "1" doc, "2" pdf, "3" jpg, "4" video) and
         * createTime is in epoch milliseconds.
         */
        public static class DocListBean {

            private String id;
            private String name;
            private String docUrl;
            private String docType;
            private long createTime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDocUrl() {
                return docUrl;
            }

            public String getDocType() {
                return docType;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
