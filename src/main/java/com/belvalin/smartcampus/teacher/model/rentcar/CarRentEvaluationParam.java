/*
 * Carries one car-rental evaluation as a plain mutable bean with five text fields and five int
 * fields. Each field has a getter and setter pair that stores or returns the value exactly as
 * given, with no checks, defaults or conversion.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

/**
 * 租车评价参数
 */
public class CarRentEvaluationParam {

    /**
     *   additionalEvaluation (string, optional): 业务评价 ,
     *   applyOrderId (string, optional): 申请单id ,
     *   appraiseAndPropose (string, optional): 用车评价 ,
     *   appraiser (string, optional): 评价人 ,
     *   carPunctuality (integer, optional): 车辆准时率 ,
     *   communicationSatisfaction (integer, optional): 沟通满意度 ,
     *   driverService (integer, optional): 司机服务 ,
     *   id (string, optional): 租车评价id,修改时传,
     *   rideComfort (integer, optional): 乘车舒适度 ,
     *   state (integer, optional): 状态(1:正常,2:删除)
     *
     */
    private String additionalEvaluation;

    /**
     * Ties the evaluation to an application order by id; any string, including null or empty, is
     * kept unchanged.
     */
    private String applyOrderId;

    private String appraiseAndPropose;

    private String appraiser;

    /**
     * The ratings are primitive ints, so a rating that is never set reads back as 0 rather than
     * null. The setters accept any int, negative or large, without a range check.
     */
    private int carPunctuality;

    private int communicationSatisfaction;

    private int driverService;

    /**
     * Null on a fresh instance and stored exactly as set; nothing in this class behaves
     * differently whether it is filled or left null.
     */
    private String id;

    private int rideComfort;

    /**
     * Also a primitive int, so an instance whose state was never set holds 0, a value outside the
     * two the field doc lists.
     */
    private int state;

    public String getAdditionalEvaluation() {
        return additionalEvaluation;
    }

    public void setAdditionalEvaluation(String additionalEvaluation) {
        this.additionalEvaluation = additionalEvaluation;
    }

    public String getApplyOrderId() {
        return applyOrderId;
    }

    public void setApplyOrderId(String applyOrderId) {
        this.applyOrderId = applyOrderId;
    }

    public String getAppraiseAndPropose() {
        return appraiseAndPropose;
    }

    public void setAppraiseAndPropose(String appraiseAndPropose) {
        this.appraiseAndPropose = appraiseAndPropose;
    }

    public String getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(String appraiser) {
        this.appraiser = appraiser;
    }

    public int getCarPunctuality() {
        return carPunctuality;
    }

    public void setCarPunctuality(int carPunctuality) {
        this.carPunctuality = carPunctuality;
    }

    public int getCommunicationSatisfaction() {
        return communicationSatisfaction;
    }

    public void setCommunicationSatisfaction(int communicationSatisfaction) {
        this.communicationSatisfaction = communicationSatisfaction;
    }

    public int getDriverService() {
        return driverService;
    }

    public void setDriverService(int driverService) {
        this.driverService = driverService;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRideComfort() {
        return rideComfort;
    }

    public void setRideComfort(int rideComfort) {
        this.rideComfort = rideComfort;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
