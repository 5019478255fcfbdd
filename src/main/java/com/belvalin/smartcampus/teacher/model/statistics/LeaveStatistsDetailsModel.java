package com.belvalin.smartcampus.teacher.model.statistics;

import java.util.List;

/**
 * Reply of leaveStatistics/leaveStatisticsDetailsList: one page of per-person leave totals and the
 * overall number of persons.
 */
public class LeaveStatistsDetailsModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * total counts all persons; list holds the current page.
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
         * One person: how many leaves and how many days in total (days may be fractional).
         */
        public static class ListBean {

            private String realName;
            private int attendanceTimes;
            private double attendanceDays;

            public String getRealName() {
                return realName;
            }

            public int getAttendanceTimes() {
                return attendanceTimes;
            }

            public double getAttendanceDays() {
                return attendanceDays;
            }
        }
    }
}
