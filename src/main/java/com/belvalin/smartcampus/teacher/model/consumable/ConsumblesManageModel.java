/*
 * Models the reply for the consumable applications a manager handles. It holds a code and desc,
 * then a body with the server-side total and the records of one page, and each record holds its
 * applied items. Fields are only read through getters, so the JSON key names fill them. Each
 * record and its items can be flattened into a Parcel and rebuilt. RecordsListBean writes its
 * items through ConsumblesMapListBean's own writeToParcel and reads them back through that class's
 * CREATOR.
 */
package com.belvalin.smartcampus.teacher.model.consumable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response wrapper of consumbles/manage/getRecordsPageList: one page of the applications the
 * manager has to handle (state 0) or has handled (state 1).
 */
public class ConsumblesManageModel {

    private int code;
    private String desc;
    /**
     * body stays null when the reply omits it, so check it before calling getTotal or
     * getRecordsList.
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
     * total is the number of records on the server, used for paging.
     */
    public static class BodyBean {

        private int total;
        /**
         * recordsList keeps its default of null when the key is absent, so null-check it before
         * iterating.
         */
        private List<RecordsListBean> recordsList;

        public int getTotal() {
            return total;
        }

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        /**
         * One application. Parcelable because PendingIssueDetailActivity gets it as the extra
         * "recordsListBean". state is 0 pending, 1 approved, 2 refused; times are epoch
         * milliseconds; repulseCause is the reviewer's remark.
         */
        public static class RecordsListBean implements Parcelable {

            private String id;
            private String applicantName;
            /**
             * applyTotal is taken as sent by the server; nothing here derives it from the size of
             * consumblesMapList.
             */
            private int applyTotal;
            /**
             * applyTime and provideTime are longs on both sides of the parcel (writeLong and
             * readLong); writing either as an int would misalign every later read.
             */
            private long applyTime;
            private String applyDesc;
            private int state;
            private String repulseCause;
            private String provideName;
            private long provideTime;
            private List<ConsumblesMapListBean> consumblesMapList;

            public String getId() {
                return id;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public int getApplyTotal() {
                return applyTotal;
            }

            public long getApplyTime() {
                return applyTime;
            }

            public String getApplyDesc() {
                return applyDesc;
            }

            public int getState() {
                return state;
            }

            public String getRepulseCause() {
                return repulseCause;
            }

            public String getProvideName() {
                return provideName;
            }

            public long getProvideTime() {
                return provideTime;
            }

            public List<ConsumblesMapListBean> getConsumblesMapList() {
                return consumblesMapList;
            }

            /**
             * Reads the fields in the order writeToParcel writes them. A null item list comes
             * back as null.
             */
            protected RecordsListBean(Parcel in) {
                // A Parcel carries no field names, so each read must match the type and position
                // of its write. Swapping two string reads silently swaps their values, and an int
                // read where a long was written shifts every later field.
                id = in.readString();
                applicantName = in.readString();
                applyTotal = in.readInt();
                applyTime = in.readLong();
                applyDesc = in.readString();
                state = in.readInt();
                repulseCause = in.readString();
                provideName = in.readString();
                provideTime = in.readLong();
                // createTypedArrayList reads the length that writeTypedList wrote, then builds
                // each item through ConsumblesMapListBean.CREATOR. That class must keep its own
                // read and write in matching order too.
                consumblesMapList = in.createTypedArrayList(ConsumblesMapListBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(applicantName);
                dest.writeInt(applyTotal);
                dest.writeLong(applyTime);
                dest.writeString(applyDesc);
                dest.writeInt(state);
                dest.writeString(repulseCause);
                dest.writeString(provideName);
                dest.writeLong(provideTime);
                // The item list is written last. A new field needs its write here and its read in
                // the constructor at the same position.
                dest.writeTypedList(consumblesMapList);
            }

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors.
                return 0;
            }

            /**
             * Android looks up CREATOR by this name to rebuild a record, for example when it is
             * read back from an Intent extra. It has to stay public static final.
             */
            public static final Creator<RecordsListBean> CREATOR = new Creator<RecordsListBean>() {
                @Override
                public RecordsListBean createFromParcel(Parcel in) {
                    return new RecordsListBean(in);
                }

                @Override
                public RecordsListBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for Parcel to
                    // fill when it reads arrays of records.
                    return new RecordsListBean[size];
                }
            };

            /**
             * One applied item and its quantity.
             */
            public static class ConsumblesMapListBean implements Parcelable {

                private String consumblesName;
                private int applyNum;

                public String getConsumblesName() {
                    return consumblesName;
                }

                public int getApplyNum() {
                    return applyNum;
                }

                /**
                 * Reads the name and then the quantity, the same order writeToParcel uses.
                 * Changing one side without the other swaps the values or misreads them.
                 */
                protected ConsumblesMapListBean(Parcel in) {
                    consumblesName = in.readString();
                    applyNum = in.readInt();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(consumblesName);
                    dest.writeInt(applyNum);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The RecordsListBean constructor uses this to rebuild each item of its list.
                 */
                public static final Creator<ConsumblesMapListBean> CREATOR = new Creator<ConsumblesMapListBean>() {
                    @Override
                    public ConsumblesMapListBean createFromParcel(Parcel in) {
                        return new ConsumblesMapListBean(in);
                    }

                    @Override
                    public ConsumblesMapListBean[] newArray(int size) {
                        return new ConsumblesMapListBean[size];
                    }
                };
            }
        }
    }
}
