package com.belvalin.smartcampus.teacher.model.consumable;

import java.util.List;

/**
 * Response wrapper of consumbles/apply/getApplyRecordDetail: one consumable application with its
 * items.
 */
public class ConsumableDetailModel {

    private int code;
    private ConsumableBody body;

    public int getCode() {
        return code;
    }

    public ConsumableBody getBody() {
        return body;
    }

    /**
     * The application: applicant and time, state (0 pending, 2 refused, otherwise approved),
     * reviewer and review time, refuse reason and the applied items. Times are epoch milliseconds.
     */
    public static class ConsumableBody {

        private long applyTime;
        private String applicantName;
        private int state;
        private String provideName;
        private long provideTime;
        private String repulseCause;
        private List<Consumable> consumblesMapList;

        public long getApplyTime() {
            return applyTime;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public int getState() {
            return state;
        }

        public String getProvideName() {
            return provideName;
        }

        public long getProvideTime() {
            return provideTime;
        }

        public String getRepulseCause() {
            return repulseCause;
        }

        public List<Consumable> getConsumblesMapList() {
            return consumblesMapList;
        }

        /**
         * One applied item: name, quantity and unit.
         */
        public static class Consumable {

            private String consumblesName;
            private int applyNum;
            private String measureUnit;

            public String getConsumblesName() {
                return consumblesName;
            }

            public int getApplyNum() {
                return applyNum;
            }

            public String getMeasureUnit() {
                return measureUnit;
            }
        }
    }
}
