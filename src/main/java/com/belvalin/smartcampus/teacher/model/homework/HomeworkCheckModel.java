package com.belvalin.smartcampus.teacher.model.homework;

import java.util.List;

/**
 * Reply of teacher/homework/checkHomeworkPage for the students who have not finished a homework
 * item: a total count and one page of students.
 */
public class HomeworkCheckModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * One page of students; total counts all of them on the server.
     */
    public static class BodyBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A student; select is the app's own check mark, not sent by the server.
         */
        public static class ListBean {

            private String personId;
            private String name;
            private String gradeName;
            private String className;
            private boolean select;

            public String getPersonId() {
                return personId;
            }

            public String getName() {
                return name;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getClassName() {
                return className;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
