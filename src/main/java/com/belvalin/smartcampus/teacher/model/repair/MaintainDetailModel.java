package com.belvalin.smartcampus.teacher.model.repair;

import java.util.List;

/**
 * The body of the repair detail call: the maintenance record (who did it, when it was finished in
 * epoch milliseconds, a note and pictures) and the repair apply it belongs to.
 */
public class MaintainDetailModel {

    private String note;//维修说明
    private long finishDate;//完成时间
    private Account account;//维修人
    private List<RelRepairDocss> relRepairDocss;//维修图片
    private RepairApply repairApply;//报修单

    public String getNote() {
        return note;
    }

    public long getFinishDate() {
        return finishDate;
    }

    public Account getAccount() {
        return account;
    }

    public List<RelRepairDocss> getRelRepairDocss() {
        return relRepairDocss;
    }

    public RepairApply getRepairApply() {
        return repairApply;
    }

    /**
     * The person who did the maintenance.
     */
    public static class Account {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * A picture of the maintenance.
     */
    public static class RelRepairDocss {

        private String docUrl;

        public String getDocUrl() {
            return docUrl;
        }
    }

    /**
     * The repair apply: id, device bar code, kind of device, reporter, place, description, time
     * of the report in epoch milliseconds, pictures and progress ("1" pending, "2" waiting for
     * confirmation, "3" done, "4" closed unfinished, "5" unfinished, "6" finished).
     */
    public static class RepairApply {

        private String id;
        private String shapeCode;
        private String note;
        private String progress;
        private long createDate;
        private BaseRepairType baseRepairType;
        private Account account;
        private SchoolAddress schoolAddress;
        private List<RelRepairDocss> relRepairDocss;

        public String getId() {
            return id;
        }

        public String getShapeCode() {
            return shapeCode;
        }

        public String getNote() {
            return note;
        }

        public String getProgress() {
            return progress;
        }

        public long getCreateDate() {
            return createDate;
        }

        public BaseRepairType getBaseRepairType() {
            return baseRepairType;
        }

        public Account getAccount() {
            return account;
        }

        public SchoolAddress getSchoolAddress() {
            return schoolAddress;
        }

        public List<RelRepairDocss> getRelRepairDocss() {
            return relRepairDocss;
        }

        /**
         * The kind of device reported.
         */
        public static class BaseRepairType {

            private String typeName;

            public String getTypeName() {
                return typeName;
            }
        }

        /**
         * The person who reported the repair.
         */
        public static class Account {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * The place of the device.
         */
        public static class SchoolAddress {

            private String address;

            public String getAddress() {
                return address;
            }
        }

        /**
         * A picture attached to the report.
         */
        public static class RelRepairDocss {

            private String docUrl;

            public String getDocUrl() {
                return docUrl;
            }
        }
    }
}
