package com.belvalin.smartcampus.teacher.model.video;

import java.util.List;

/**
 * Reply of video/getVideByRecommendList: the recommended videos shown in the banner, in banner
 * order.
 */
public class VideoRecommendModel {

    private int code;
    private List<VideoModel> body;

    public int getCode() {
        return code;
    }

    public List<VideoModel> getBody() {
        return body;
    }
}
