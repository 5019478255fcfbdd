package com.belvalin.smartcampus.teacher.model.homework;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of teacher/homework/checkHomeworkPage for the submitted homework of one item: a total
 * count and one page of submissions.
 */
public class HomeworkCheckEndModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * One page of submissions; total counts all of them on the server.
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
         * One student's submission: text, pictures or a video, the commit time in epoch
         * milliseconds and the state (2 = waiting to be corrected). Serializable because it is
         * passed to the correction screen as an Intent extra.
         */
        public static class ListBean implements Serializable {

            private String studentId;
            private String realName;
            private String gradeName;
            private String className;
            private String content;
            private long commitDate;
            private int state;
            private List<String> picUrl;
            private VideoUrlBean videoUrl;

            public String getStudentId() {
                return studentId;
            }

            public String getRealName() {
                return realName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getClassName() {
                return className;
            }

            public String getContent() {
                return content;
            }

            public long getCommitDate() {
                return commitDate;
            }

            public int getState() {
                return state;
            }

            public List<String> getPicUrl() {
                return picUrl;
            }

            public VideoUrlBean getVideoUrl() {
                return videoUrl;
            }

            /**
             * A submitted video: its cover picture and the address of the video itself.
             */
            public static class VideoUrlBean implements Serializable {

                private String picUrl;
                private String videoUrl;

                public String getPicUrl() {
                    return picUrl;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }
            }
        }
    }
}
