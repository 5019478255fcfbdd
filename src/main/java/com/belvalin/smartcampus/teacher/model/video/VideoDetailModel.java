package com.belvalin.smartcampus.teacher.model.video;

/**
 * Reply of video/getVidelInfo: the details of one video, including the URL to play.
 */
public class VideoDetailModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * The video shown on the detail screen; videoUrl and videoName go to the player.
     */
    public static class BodyBean {

        private String picUrl;
        private String videoTitle;
        private int learningNum;
        private String schoolName;
        private String content;
        private String videoUrl;
        private String videoName;

        public String getPicUrl() {
            return picUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public int getLearningNum() {
            return learningNum;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getContent() {
            return content;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoName() {
            return videoName;
        }
    }
}
