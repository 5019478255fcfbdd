package com.belvalin.smartcampus.teacher.model.message;

import java.util.List;

/**
 * Reply of message/getReceivingGroupList: the groups (with their members) and the classes a
 * teacher can send a message to.
 */
public class ReceiverListModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Groups with their members, and classes. The key of the class list is spelt "clseeseList".
     */
    public static class BodyBean {

        private List<GroupListBean> groupList;
        private List<ClseeseListBean> clseeseList;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public List<ClseeseListBean> getClseeseList() {
            return clseeseList;
        }

        /**
         * A group and its members; checked is the app's own selection mark.
         */
        public static class GroupListBean {

            private String groupId;
            private String groupName;
            private List<PersonIdListBean> personIdList;
            private boolean checked;

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public List<PersonIdListBean> getPersonIdList() {
                return personIdList;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * A group member. headUrl is read as Object and cast to String by its users (it may
             * be null); checked is the app's own selection mark.
             */
            public static class PersonIdListBean {

                private String accountId;
                private String nickName;
                private Object headUrl;
                private boolean checked;

                public String getAccountId() {
                    return accountId;
                }

                public String getNickName() {
                    return nickName;
                }

                public Object getHeadUrl() {
                    return headUrl;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }

        /**
         * A class; checked is the app's own selection mark.
         */
        public static class ClseeseListBean {

            private String classesId;
            private String classesName;
            private boolean checked;

            public String getClassesId() {
                return classesId;
            }

            public String getClassesName() {
                return classesName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
