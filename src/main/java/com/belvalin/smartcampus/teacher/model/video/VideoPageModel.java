package com.belvalin.smartcampus.teacher.model.video;

import java.util.List;

/**
 * Reply of video/getVidelList: one page of videos with the overall total.
 */
public class VideoPageModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * total counts all videos; data holds the current page.
     */
    public static class BodyBean {

        private int total;
        private List<VideoModel> data;

        public int getTotal() {
            return total;
        }

        public List<VideoModel> getData() {
            return data;
        }
    }
}
