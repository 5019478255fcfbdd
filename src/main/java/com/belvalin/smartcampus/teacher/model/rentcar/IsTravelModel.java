package com.belvalin.smartcampus.teacher.model.rentcar;

import java.io.Serializable;

/**
 * Reply of safetyCarRental/istravel: whether the user belongs to a travel agency and, if so, which
 * one.
 */
public class IsTravelModel {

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
     * isTravel is the JSON key; travelInfo is null when the user is not an agency user.
     */
    public static class BodyBean {

        private boolean isTravel;
        private TravelInfoBean travelInfo;

        public boolean isIsTravel() {
            return isTravel;
        }

        public TravelInfoBean getTravelInfo() {
            return travelInfo;
        }

        /**
         * The agency. It is passed as the Serializable extra "travelInfo".
         */
        public static class TravelInfoBean implements Serializable {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
