package com.belvalin.smartcampus.teacher.model.statistics;

import java.util.List;

/**
 * Reply of leaveStatistics/yealLeaveStatisticsList: the leave count per period, in the order drawn
 * on the trend chart.
 */
public class LeaveStatisticsYearModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One point of the trend line.
     */
    public static class BodyBean {

        private int leaveCount;

        public int getLeaveCount() {
            return leaveCount;
        }
    }
}
