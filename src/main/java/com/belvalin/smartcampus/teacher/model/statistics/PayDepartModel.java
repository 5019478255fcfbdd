package com.belvalin.smartcampus.teacher.model.statistics;

import java.util.List;

/**
 * Reply of emchat/payAndRefundStatistics: paid and refunded amounts per school section.
 */
public class PayDepartModel {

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
     * One section with its paid and refunded sums.
     */
    public static class BodyBean {

        private String sectionName;
        private float payAmount;
        private float refundAmount;

        public String getSectionName() {
            return sectionName;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public float getRefundAmount() {
            return refundAmount;
        }
    }
}
