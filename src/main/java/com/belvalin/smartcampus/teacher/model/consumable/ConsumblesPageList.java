/*
 * Models the stock-list reply: a code and desc, and a body whose consumblesList holds one entry
 * per consumable. Each entry carries an id, a name, the quantity on hand and the unit. The fields
 * have getters only, so their values come from matching JSON key names, and renaming a field
 * breaks that match.
 */
package com.belvalin.smartcampus.teacher.model.consumable;

import java.util.List;

/**
 * Response wrapper of consumbles/manage/consumblesPageList: the consumables in stock.
 */
public class ConsumblesPageList {

    private int code;
    private String desc;
    /**
     * body stays null if the reply omits it, so check it before calling getConsumblesList.
     */
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The stock list; null when not sent.
     */
    public static class BodyBean {

        private List<ConsumblesListBean> consumblesList;

        public List<ConsumblesListBean> getConsumblesList() {
            return consumblesList;
        }

        /**
         * One consumable: id, name, count in stock and unit.
         */
        public static class ConsumblesListBean {

            private String id;
            private String consumblesName;
            /**
             * consumblesNum is an int, so a missing key reads as 0, not null.
             */
            private int consumblesNum;
            private String measureUnit;

            public String getId() {
                return id;
            }

            public String getConsumblesName() {
                return consumblesName;
            }

            public int getConsumblesNum() {
                return consumblesNum;
            }

            public String getMeasureUnit() {
                return measureUnit;
            }
        }
    }
}
