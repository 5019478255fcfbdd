package com.belvalin.smartcampus.teacher.model.statistics;

import java.util.List;

/**
 * Reply of socialActivity/statistics: social-activity counts per month, per grade, per person and
 * per activity type (levelName).
 */
public class StatisticsActivityInfo {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * The four breakdowns. Each entry has a count; all but the month entries also have a name.
     */
    public static class BodyBean {

        private List<MonthBean> month;
        private List<GradeNameBean> gradeName;
        private List<RealNameBean> realName;
        private List<LevelNameBean> levelName;

        public List<MonthBean> getMonth() {
            return month;
        }

        public List<GradeNameBean> getGradeName() {
            return gradeName;
        }

        public List<RealNameBean> getRealName() {
            return realName;
        }

        public List<LevelNameBean> getLevelName() {
            return levelName;
        }

        /**
         * One month of the trend line.
         */
        public static class MonthBean {

            private int count;

            public int getCount() {
                return count;
            }
        }

        /**
         * One grade and its count.
         */
        public static class GradeNameBean {

            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }

        /**
         * One person and their count.
         */
        public static class RealNameBean {

            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }

        /**
         * One level or category and its count of people.
         */
        public static class LevelNameBean {

            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
