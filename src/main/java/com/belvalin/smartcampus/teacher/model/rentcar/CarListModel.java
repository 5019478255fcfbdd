package com.belvalin.smartcampus.teacher.model.rentcar;

import java.util.List;

/**
 * Reply of safetyCarRental/getCarLsitV2: the car types with the number still free for the chosen
 * activity and dates.
 */
public class CarListModel {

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
     * One car type. nowChooseNum is the count the user has picked on the form; the server does not
     * send it, so it starts at 0.
     */
    public static class BodyBean {

        private String id;
        private String typeName;
        private int seatNum;
        private int remainNum;
        private int rentalMoney;
        private int nowChooseNum;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public int getRentalMoney() {
            return rentalMoney;
        }

        public int getNowChooseNum() {
            return nowChooseNum;
        }

        public void setNowChooseNum(int nowChooseNum) {
            this.nowChooseNum = nowChooseNum;
        }
    }
}
