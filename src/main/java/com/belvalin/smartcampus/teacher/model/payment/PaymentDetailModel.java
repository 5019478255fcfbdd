package com.belvalin.smartcampus.teacher.model.payment;

import java.util.List;

/**
 * The body of pay/getClassesStudentPayment: one payment item of one class (name, class, date in
 * epoch milliseconds, paid and unpaid student counts) and the payment state of each student.
 */
public class PaymentDetailModel {

    private String itemName;
    private String gradeName;
    private String classesName;
    private long date;
    private int payStudentTotal;
    private int notPayStudentTotal;
    private List<Student> studentlist;

    public String getItemName() {
        return itemName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassesName() {
        return classesName;
    }

    public long getDate() {
        return date;
    }

    public int getPayStudentTotal() {
        return payStudentTotal;
    }

    public int getNotPayStudentTotal() {
        return notPayStudentTotal;
    }

    public List<Student> getStudentlist() {
        return studentlist;
    }

    /**
     * A student of the class: payStatus 0 means not paid; activeState tells whether the student's
     * account is set up, askStatus whether the teacher has already urged payment.
     */
    public static class Student {

        private String personId;
        private String realName;
        private String payMoney;
        private int payStatus;
        private boolean activeState;
        private boolean askStatus;

        public String getPersonId() {
            return personId;
        }

        public String getRealName() {
            return realName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public boolean isActiveState() {
            return activeState;
        }

        public boolean isAskStatus() {
            return askStatus;
        }

        public void setAskStatus(boolean askStatus) {
            this.askStatus = askStatus;
        }
    }
}
