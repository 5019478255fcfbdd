/*
 * Holds the parsed agency reply, with code and desc beside the body list of agencies. Each agency
 * also serves as a picker entry, since getPickerViewText hands its travelName to the pickerview
 * library.
 */
package com.belvalin.smartcampus.teacher.model.rentcar;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of safetyCarRental/getTravelAgencyList: the travel agencies an order can be entrusted to.
 */
public class TravelListModel {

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
     * One agency with its contact. The picker shows its travelName.
     */
    public static class BodyBean implements IPickerViewData {

        /**
         * The picker shows only travelName, so two agencies with the same name look alike there
         * and only id tells them apart.
         */
        private String id;
        private String travelName;
        private String contact;
        private String contactMobile;

        public String getId() {
            return id;
        }

        public String getTravelName() {
            return travelName;
        }

        public String getContact() {
            return contact;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        /**
         * Returns travelName unchanged, so a null name gives the picker a null text.
         */
        @Override
        public String getPickerViewText() {
            return travelName;
        }
    }
}
