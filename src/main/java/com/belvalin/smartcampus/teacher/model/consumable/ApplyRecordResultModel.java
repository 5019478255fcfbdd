package com.belvalin.smartcampus.teacher.model.consumable;

import java.util.List;

/**
 * Response wrapper of consumbles/apply/getApplyPageList: one page of my consumable applications
 * for a month.
 */
public class ApplyRecordResultModel {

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
     * awaitNum is the number of pending applications in this page and applyTotal the total number
     * of applications, which also drives paging. applyRecords is null when not sent.
     */
    public static class BodyBean {

        private int awaitNum;
        private int applyTotal;
        private List<ApplyRecordsBean> applyRecords;

        public int getAwaitNum() {
            return awaitNum;
        }

        public int getApplyTotal() {
            return applyTotal;
        }

        public List<ApplyRecordsBean> getApplyRecords() {
            return applyRecords;
        }

        /**
         * One application: applyTime in epoch milliseconds, the number of items applied for, and
         * state 0 pending, 1 issued, 2 refused.
         */
        public static class ApplyRecordsBean {

            private String id;
            private long applyTime;
            private int applyTotal;
            private int state;

            public String getId() {
                return id;
            }

            public long getApplyTime() {
                return applyTime;
            }

            public int getApplyTotal() {
                return applyTotal;
            }

            public int getState() {
                return state;
            }
        }
    }
}
