package com.belvalin.smartcampus.teacher.model.news;

import java.util.List;

/**
 * Reply of message/msgLsit (notices sent by this account): a total count and one page of notices.
 */
public class MessageListModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * One page of notices; total counts all of them on the server.
     */
    public static class BodyBean {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A sent notice: id, title, text, creation time in epoch milliseconds, read and unread
         * counts.
         */
        public static class DataBean {

            private String id;
            private String title;
            private String content;
            private long createDate;
            private int readCount;
            private int unReadCount;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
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
        }
    }
}
