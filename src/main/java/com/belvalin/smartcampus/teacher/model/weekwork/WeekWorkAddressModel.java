package com.belvalin.smartcampus.teacher.model.weekwork;

import java.util.List;

/**
 * Reply of weekWork/schoolAddressList_v2: the school's places as parent areas, each with its child
 * addresses.
 */
public class WeekWorkAddressModel {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One parent area and its addresses.
     */
    public static class BodyBean {

        private String parentName;
        private List<ChildrenBean> children;

        public String getParentName() {
            return parentName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * One address inside the area.
         */
        public static class ChildrenBean {

            private String id;
            private String addressName;

            public String getId() {
                return id;
            }

            public String getAddressName() {
                return addressName;
            }
        }
    }
}
