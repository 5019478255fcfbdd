/*
 * Holds the five string fields of one feedback submission, each with a getter and setter that
 * store and return the value unchanged; a new instance has all five null.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

public class FeedBackParams {

    /**
     * carRentalApplyOrder (object, optional): 租车申请单 ,
     content (string, optional): 内容 ,
     feedbackCategoryfId (string, optional): 反馈类别ID ,
     feedbackor (string, optional): 反馈人 ,
     id (string, optional): id
     */
    private String carRentalApplyOrder;
    private String content;
    private String feedbackCategoryfId;
    private String feedbackor;
    private String id;

    /**
     * The related application order is kept as a plain String. The caller supplies whatever text
     * represents it, and nothing in this class builds or parses an object from it.
     */
    public String getCarRentalApplyOrder() {
        return carRentalApplyOrder;
    }

    public void setCarRentalApplyOrder(String carRentalApplyOrder) {
        this.carRentalApplyOrder = carRentalApplyOrder;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedbackCategoryfId() {
        return feedbackCategoryfId;
    }

    public void setFeedbackCategoryfId(String feedbackCategoryfId) {
        this.feedbackCategoryfId = feedbackCategoryfId;
    }

    public String getFeedbackor() {
        return feedbackor;
    }

    public void setFeedbackor(String feedbackor) {
        this.feedbackor = feedbackor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
