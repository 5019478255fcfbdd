package com.belvalin.smartcampus.teacher.model.consumable;

import java.util.List;

/**
 * Response wrapper of consumbles/manage/getAllSelectList: the people who can be chosen in the
 * issue statistics.
 */
public class SelectListModel {

    private int code;
    private String desc;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The selectable accounts; null when not sent.
     */
    public static class BodyBean {

        private List<AccountListBean> accountList;

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        /**
         * One person. The screen also creates one itself (name 全部, id null) to mean everybody.
         */
        public static class AccountListBean {

            private String id;
            private String nickName;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
