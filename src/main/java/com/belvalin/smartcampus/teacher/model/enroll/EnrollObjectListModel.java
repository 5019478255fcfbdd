package com.belvalin.smartcampus.teacher.model.enroll;

import java.util.List;

/**
 * Reply of activity/getPersonListByInfoId: the people signed up for an activity, grouped by grade.
 * body is null when not sent.
 */
public class EnrollObjectListModel {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One grade and the people of it who signed up.
     */
    public static class BodyBean {

        private String gradeName;
        private List<PersonListBean> personList;

        public String getGradeName() {
            return gradeName;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        /**
         * One person: photo, name (key "realname") and grade and class names.
         */
        public static class PersonListBean {

            private String facePicUrl;
            private String realname;
            private String gradeName;
            private String className;

            public String getFacePicUrl() {
                return facePicUrl;
            }

            public String getRealname() {
                return realname;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
