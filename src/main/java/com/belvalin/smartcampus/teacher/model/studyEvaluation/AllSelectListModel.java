package com.belvalin.smartcampus.teacher.model.studyEvaluation;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of studying/teacher/getAllSelectList: the teacher's classes, each with its subjects, each
 * subject with its dimensions and each dimension with its viewpoints. The class list is passed on
 * as a Serializable extra, so every level is Serializable.
 */
public class AllSelectListModel {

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
     * One class and its subjects.
     */
    public static class BodyBean implements Serializable {

        private String classesId;
        private String classesName;
        private List<SubjectMapListBean> subjectMapList;

        public String getClassesId() {
            return classesId;
        }

        public String getClassesName() {
            return classesName;
        }

        public List<SubjectMapListBean> getSubjectMapList() {
            return subjectMapList;
        }

        /**
         * One subject and its dimensions.
         */
        public static class SubjectMapListBean implements Serializable {

            private String subjectId;
            private String subjectName;
            private List<DimensionListBean> dimensionList;

            public String getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public List<DimensionListBean> getDimensionList() {
                return dimensionList;
            }

            /**
             * One dimension and its viewpoints.
             */
            public static class DimensionListBean implements Serializable {

                private String dimensionId;
                private String dimensionName;
                private List<ViewpointListBean> viewpointList;

                public String getDimensionId() {
                    return dimensionId;
                }

                public String getDimensionName() {
                    return dimensionName;
                }

                public List<ViewpointListBean> getViewpointList() {
                    return viewpointList;
                }

                /**
                 * One viewpoint. isOpen is 1 when open and 0 when closed; the client flips it
                 * before asking the server to do the same.
                 */
                public static class ViewpointListBean implements Serializable {

                    private String vipointId;
                    private String vipointName;
                    private int isOpen;

                    public String getVipointId() {
                        return vipointId;
                    }

                    public String getVipointName() {
                        return vipointName;
                    }

                    public int getIsOpen() {
                        return isOpen;
                    }

                    public void setIsOpen(int isOpen) {
                        this.isOpen = isOpen;
                    }
                }
            }
        }
    }
}
