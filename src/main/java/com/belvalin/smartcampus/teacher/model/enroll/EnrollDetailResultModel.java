package com.belvalin.smartcampus.teacher.model.enroll;

import java.util.List;

/**
 * Reply of activity/getActivityDetailByInfoId: one sign-up activity.
 */
public class EnrollDetailResultModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * The activity. activeState 0 means sign-up is open; activityObjects are the grade names it is
     * for; times are epoch milliseconds; fileUrl/fileName describe the optional attachment and
     * createrId is the account that launched it.
     */
    public static class BodyBean {

        private int activeState;
        private List<String> activityObjects;
        private String teacherName;
        private long startTime;
        private long endTime;
        private String activityLocation;
        private String activityIntroduce;
        private String fileUrl;
        private String fileName;
        private String createrId;

        public int getActiveState() {
            return activeState;
        }

        public List<String> getActivityObjects() {
            return activityObjects;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getActivityLocation() {
            return activityLocation;
        }

        public String getActivityIntroduce() {
            return activityIntroduce;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getCreaterId() {
            return createrId;
        }
    }
}
