package com.belvalin.smartcampus.teacher.model.filesmanager;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of document/findGatherFolderListPage: one page of collection folders.
 */
public class FilesCollectResult {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * total is the number of folders on the server, used for paging; list is null when not sent.
     */
    public static class BodyBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One collection folder: who started it, when (epoch milliseconds) and how many documents
         * it holds. Serializable because FilesCollectActivity gets it as the extra "listBean".
         */
        public static class ListBean implements Serializable {

            private String folderId;
            private String folderName;
            private String nickName;
            private long createTime;
            private int docNum;

            public String getFolderId() {
                return folderId;
            }

            public String getFolderName() {
                return folderName;
            }

            public String getNickName() {
                return nickName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getDocNum() {
                return docNum;
            }
        }
    }
}
