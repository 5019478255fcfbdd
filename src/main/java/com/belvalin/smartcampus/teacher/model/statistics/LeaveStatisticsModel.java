package com.belvalin.smartcampus.teacher.model.statistics;

import java.util.List;

/**
 * Reply of leaveStatistics/leaveStatisticsList: the number of people on leave per school section.
 * One entry may be the whole school, named "全校".
 */
public class LeaveStatisticsModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One section: its id, name and count of people on leave.
     */
    public static class BodyBean {

        private String stuSecId;
        private String stuSecName;
        private int attCount;

        public String getStuSecId() {
            return stuSecId;
        }

        public String getStuSecName() {
            return stuSecName;
        }

        public int getAttCount() {
            return attCount;
        }
    }
}
