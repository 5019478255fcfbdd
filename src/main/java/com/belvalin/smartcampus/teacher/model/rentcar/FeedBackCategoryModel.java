/*
 * Parsed complaint-category reply whose entries implement IPickerViewData, so the body list can be
 * handed straight to an options picker.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of safetyCarRental/getFeedbackCategory: the complaint categories offered in a picker.
 */
public class FeedBackCategoryModel {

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
     * One category. The picker shows its feedbackCategory text.
     */
    public static class BodyBean implements IPickerViewData {

        private String id;
        private String feedbackCategory;

        public String getId() {
            return id;
        }

        public String getFeedbackCategory() {
            return feedbackCategory;
        }

        /**
         * The picker labels each row with this text only, so the chosen category's id must be read
         * from the item itself with getId.
         */
        @Override
        public String getPickerViewText() {
            return feedbackCategory;
        }
    }
}
