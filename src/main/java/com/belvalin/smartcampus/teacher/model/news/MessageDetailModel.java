package com.belvalin.smartcampus.teacher.model.news;

import java.util.List;

/**
 * Reply of message/msgDetail: the notice and the people who have and have not read it.
 */
public class MessageDetailModel {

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
     * A notice: title, text, picture, creation time in epoch milliseconds, read and unread counts,
     * and the readers and non-readers (both lists use ReadListBean).
     */
    public static class BodyBean {

        private String title;
        private String content;
        private String picUrl;
        private long createDate;
        private int readCount;
        private int unReadCount;
        private List<ReadListBean> readList;
        private List<ReadListBean> unReadList;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public List<ReadListBean> getReadList() {
            return readList;
        }

        public List<ReadListBean> getUnReadList() {
            return unReadList;
        }

        /**
         * A receiver of the notice: name and head picture address.
         */
        public static class ReadListBean {

            private String name;
            private String headIconUrl;

            public String getName() {
                return name;
            }

            public String getHeadIconUrl() {
                return headIconUrl;
            }
        }
    }
}
