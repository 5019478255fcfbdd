package com.belvalin.smartcampus.teacher.model.rentcar;

/**
 * Reply of safetyCarRental/getCarRentalEvaluate: the stored evaluation of one rental order, four
 * star ratings and a comment.
 */
public class CarEvaluationModel {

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
     * The four ratings are whole stars; appraiseAndPropose is the free-text comment.
     */
    public static class BodyBean {

        private int carPunctuality;
        private int communicationSatisfaction;
        private int driverService;
        private int rideComfort;
        private String appraiseAndPropose;

        public int getCarPunctuality() {
            return carPunctuality;
        }

        public int getCommunicationSatisfaction() {
            return communicationSatisfaction;
        }

        public int getDriverService() {
            return driverService;
        }

        public int getRideComfort() {
            return rideComfort;
        }

        public String getAppraiseAndPropose() {
            return appraiseAndPropose;
        }
    }
}
