package com.belvalin.smartcampus.teacher.model.rentcar;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of safetyCarRental/getActivityLsit: the charter activities for one use-car level. Each
 * activity is shown in an options picker and may carry a list of scenes to choose from.
 */
public class ActivityListModel {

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
     * One activity. The picker shows its activityName.
     */
    public static class BodyBean implements IPickerViewData {

        private String id;
        private String activityName;
        private int activityCategory;
        private List<ActivitySceneListBean> activitySceneList;

        public String getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getActivityCategory() {
            return activityCategory;
        }

        public List<ActivitySceneListBean> getActivitySceneList() {
            return activitySceneList;
        }

        @Override
        public String getPickerViewText() {
            return activityName;
        }

        /**
         * One scene of an activity. checked is the client's selection flag and is not sent by the
         * server.
         */
        public static class ActivitySceneListBean {

            private String sceneId;
            private String sceneNo;
            private String beginDate;
            private String endDate;
            private boolean checked;

            public String getSceneId() {
                return sceneId;
            }

            public String getSceneNo() {
                return sceneNo;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
