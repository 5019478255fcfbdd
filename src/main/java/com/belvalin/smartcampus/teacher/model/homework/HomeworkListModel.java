package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Reply of teacher/homework/homeworkPage: a total count and one page of homework items.
 */
public class HomeworkListModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * One page of homework; total counts all of it on the server.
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
         * A homework item: content, how many of how many students submitted, and the creation and
         * end times in epoch milliseconds (an endDate of 0 means no end).
         */
        public static class ListBean {

            private String itemId;
            private String content;
            private int commitTotal;
            private int countTotal;
            private long createDate;
            private long endDate;

            public String getItemId() {
                return itemId;
            }

            public String getContent() {
                return content;
            }

            public int getCommitTotal() {
                return commitTotal;
            }

            public int getCountTotal() {
                return countTotal;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getEndDate() {
                return endDate;
            }
        }
    }
}
