package com.belvalin.smartcampus.teacher.model.rentcar;

import java.util.List;

/**
 * Reply of safetyCarRental/getCarRentalFlow: the steps an order has gone through.
 */
public class CarOrderFlowModel {

    private int code;
    private String desc;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One step: its operating code (the screen marks 0 and 6 with their own icons), its time in
     * epoch milliseconds, a description and who acted.
     */
    public static class BodyBean {

        private int operatingCode;
        private long createDate;
        private String operatingMode;
        private String operationObjects;

        public int getOperatingCode() {
            return operatingCode;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getOperatingMode() {
            return operatingMode;
        }

        public String getOperationObjects() {
            return operationObjects;
        }
    }
}
