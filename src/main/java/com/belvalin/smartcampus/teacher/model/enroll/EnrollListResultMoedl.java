package com.belvalin.smartcampus.teacher.model.enroll;

import java.util.List;

/**
 * Reply of activity/getActivityInfoListPage: one page of sign-up activities. The class name keeps
 * its original spelling because callers use it.
 */
public class EnrollListResultMoedl {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * total is the number of activities on the server, used for paging; list is null when not
     * sent.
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
         * One activity: activeState 0 means sign-up is open, activityObjects are the grade names,
         * times are epoch milliseconds and applyNum is the number signed up.
         */
        public static class ListBean {

            private String id;
            private String activityName;
            private List<String> activityObjects;
            private long startTime;
            private long endTime;
            private int activeState;
            private int applyNum;

            public String getId() {
                return id;
            }

            public String getActivityName() {
                return activityName;
            }

            public List<String> getActivityObjects() {
                return activityObjects;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getActiveState() {
                return activeState;
            }

            public int getApplyNum() {
                return applyNum;
            }
        }
    }
}
