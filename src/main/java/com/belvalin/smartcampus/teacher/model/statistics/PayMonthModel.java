package com.belvalin.smartcampus.teacher.model.statistics;

import java.util.List;

/**
 * Reply of emchat/payYearStatistics: the paid amount per month, in month order.
 */
public class PayMonthModel {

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
     * One month's paid sum.
     */
    public static class BodyBean {

        private float payAmount;

        public float getPayAmount() {
            return payAmount;
        }
    }
}
