package com.belvalin.smartcampus.teacher.model.message;

import java.util.List;

/**
 * Reply of message/getMessageList (sent or received messages): a total count and one page of
 * messages.
 */
public class MessageListModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * One page of messages; total counts all of them on the server.
     */
    public static class BodyBean {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A message. type is the text "已发送" for a sent one; a sent message has receivingRemark
         * and read/unread counts, a received one has sender and isReaded (a text shown as it is).
         * createDate is in epoch milliseconds.
         */
        public static class DataBean {

            private String type;
            private String content;
            private String picUrl;
            private long createDate;
            private String receivingRemark;
            private int readCount;
            private int unReadCount;
            private String isReaded;
            private SenderBean sender;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getReceivingRemark() {
                return receivingRemark;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public String getIsReaded() {
                return isReaded;
            }

            public SenderBean getSender() {
                return sender;
            }

            /**
             * The sender of a received message.
             */
            public static class SenderBean {

                private String nickName;

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
