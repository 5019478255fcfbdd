package com.belvalin.smartcampus.teacher.model.consumable;

import java.util.List;

/**
 * Response wrapper of consumbles/manage/statisticsProvideList: issued quantities per consumable
 * for a month and person.
 */
public class StatisticsProvideModel {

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
     * total is the number of rows on the server, used for paging.
     */
    public static class BodyBean {

        private int total;
        private List<ProvideListBean> provideList;

        public int getTotal() {
            return total;
        }

        public List<ProvideListBean> getProvideList() {
            return provideList;
        }

        /**
         * One consumable: name, total issued and unit.
         */
        public static class ProvideListBean {

            private String consumblesName;
            private int totalNum;
            private String measureUnit;

            public String getConsumblesName() {
                return consumblesName;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getMeasureUnit() {
                return measureUnit;
            }
        }
    }
}
