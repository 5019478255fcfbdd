package com.belvalin.smartcampus.teacher.model.filesmanager;

/**
 * Reply of document/getUserStore: the user's document storage quota.
 */
public class FileUserStoreResult {

    private int code;
    private String desc;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Quota and used space, both in KB; uploads are refused when a file is larger than
     * maxSize - usedSize.
     */
    public static class BodyBean {

        private int maxSize;
        private int usedSize;

        public int getMaxSize() {
            return maxSize;
        }

        public int getUsedSize() {
            return usedSize;
        }
    }
}
