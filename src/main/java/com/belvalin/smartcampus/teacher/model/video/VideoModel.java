package com.belvalin.smartcampus.teacher.model.video;

import java.io.Serializable;

/**
 * One education video as listed in the recommendation banner and the paged list. It is passed to
 * the detail screen as the Serializable extra "VideoPageModel".
 */
public class VideoModel implements Serializable {

    private String id;
    private String picUrl;
    private String videoTitle;
    private int learnedNum;
    private String schoolName;
    private String content;

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getLearnedNum() {
        return learnedNum;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getContent() {
        return content;
    }
}
