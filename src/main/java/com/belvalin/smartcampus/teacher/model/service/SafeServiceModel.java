package com.belvalin.smartcampus.teacher.model.service;

import java.util.List;

/**
 * Reply of assurance/itemInfoList and assurance/itemHistoryList: the safety-service items. The
 * body is the list itself.
 */
public class SafeServiceModel {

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
     * A safety-service item: name, summary, cover picture, price in cents, last purchase date in
     * epoch milliseconds, buy state (0 not bought, 1 bought, 2 none), and the detail page path and
     * item code used to open it.
     */
    public static class BodyBean {

        private String itemName;
        private String summary;
        private String coverUrl;
        private int price;
        private long endDate;
        private int buyState;
        private String detailUrl;
        private String itemCode;

        public String getItemName() {
            return itemName;
        }

        public String getSummary() {
            return summary;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getPrice() {
            return price;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getBuyState() {
            return buyState;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getItemCode() {
            return itemCode;
        }
    }
}
