package com.belvalin.smartcampus.teacher.model.news;

import java.util.List;

/**
 * Reply of message/messageList: a total count and one page of school or system notices.
 */
public class NewsSystemModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * One page of notices; total counts all of them on the server.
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
         * A notice: id, type (4 school notice, 5 system notice), text and creation time in epoch
         * milliseconds.
         */
        public static class ListBean {

            private String id;
            private int type;
            private String content;
            private long createDate;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
