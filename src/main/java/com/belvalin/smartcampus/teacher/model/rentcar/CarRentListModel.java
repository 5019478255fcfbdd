/*
 * Describes the parsed order-list reply in three nested levels: a wrapper with code, desc and
 * body, a body with the total and the current page, and one entry per order. No setter or
 * constructor is declared, so every field is filled by whatever deserializes the reply, and the
 * getters only read it back.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

import java.util.List;

/**
 * Reply of safetyCarRental/getCarRentalLsit: one page of rental orders with the overall total.
 */
public class CarRentListModel {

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
     * total counts all matching orders; data holds the current page.
     */
    public static class BodyBean {

        private int total;
        /**
         * An absent key leaves data null and total 0 by Java defaults, so iterate only after a
         * null check.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One order. applicationStatus runs from 0 to 7; haveRead is 0 (not read) or 1 (read).
         */
        public static class DataBean {

            private String id;
            private String orderNo;
            private String activityName;
            private String contact;
            private String contactMobile;
            private String contactUnit;
            private String travelName;
            /**
             * The numeric status and applicationStatusDesc arrive as separate keys, and nothing
             * here keeps them in step.
             */
            private int applicationStatus;
            private String applicationStatusDesc;
            /**
             * Kept as an int, so test it against 1 rather than treating it as a flag.
             */
            private int haveRead;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getContact() {
                return contact;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public String getContactUnit() {
                return contactUnit;
            }

            public String getTravelName() {
                return travelName;
            }

            public int getApplicationStatus() {
                return applicationStatus;
            }

            public String getApplicationStatusDesc() {
                return applicationStatusDesc;
            }

            public int getHaveRead() {
                return haveRead;
            }
        }
    }
}
