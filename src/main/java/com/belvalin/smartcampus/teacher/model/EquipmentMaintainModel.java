/*
 * Holds one maintenance task with its maintainer account and nested repair request, and carries
 * the whole tree through a Parcel. Each type writes its own fields in writeToParcel and reads them
 * back in a protected Parcel constructor reached through its public CREATOR. A parent writes a
 * child with writeParcelable or writeTypedList and reads it back with the matching call, so every
 * read order must mirror its write order. The only constructors shown take a Parcel and there are
 * no setters, so outside code only reads the fields.
 */
package com.belvalin.smartcampus.teacher.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One maintenance task of the maintainer (repair/findRepairAccountList): the task id, the
 * maintainer account and the repair request it belongs to. Parcelable, with every nested type,
 * because it is passed to MaintainDetailActivity and MaintainTreatActivity as the extra
 * "equipment" and kept in their saved state.
 */
public class EquipmentMaintainModel implements Parcelable {

    private String id;
    /**
     * May be null: writeParcelable records a null marker and readParcelable then returns null, so
     * account and repairApply survive a round trip as null.
     */
    private Account account;
    private RepairApply repairApply;

    public String getId() {
        return id;
    }

    public Account getAccount() {
        return account;
    }

    public RepairApply getRepairApply() {
        return repairApply;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EquipmentMaintainModel(Parcel in) {
        id = in.readString();
        // The nested class's loader lets readParcelable find the class whose name writeParcelable
        // stored; a loader that cannot see the app's classes would fail here.
        account = in.readParcelable(Account.class.getClassLoader());
        repairApply = in.readParcelable(RepairApply.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The flags are passed down unchanged, so nested types get the same write context.
        dest.writeParcelable(account, flags);
        dest.writeParcelable(repairApply, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild the object, so the field
     * must keep that name and those modifiers.
     */
    public static final Creator<EquipmentMaintainModel> CREATOR = new Creator<EquipmentMaintainModel>() {
        @Override
        public EquipmentMaintainModel createFromParcel(Parcel in) {
            return new EquipmentMaintainModel(in);
        }

        @Override
        public EquipmentMaintainModel[] newArray(int size) {
            // Returns an array of the given size with every slot null until the caller fills it.
            return new EquipmentMaintainModel[size];
        }
    };

    /**
     * The maintainer account of the task.
     */
    public static class Account implements Parcelable {

        /**
         * Written and read with writeString and readString, which carry null as well as text.
         */
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        protected Account(Parcel in) {
            nickname = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Account> CREATOR = new Creator<Account>() {
            @Override
            public Account createFromParcel(Parcel in) {
                return new Account(in);
            }

            @Override
            public Account[] newArray(int size) {
                return new Account[size];
            }
        };
    }

    /**
     * The repair request: id, note, creation time in epoch milliseconds and the progress code as a
     * String ("1" to "6"), plus equipment type, location and attached pictures.
     */
    public static class RepairApply implements Parcelable {

        private String id;
        private String note;
        private String progress;
        /**
         * Epoch milliseconds held as a primitive, so a value that was never set stays 0 rather
         * than null.
         */
        private long createDate;
        private BaseRepairType baseRepairType;
        private SchoolAddress schoolAddress;
        private List<RelRepairDocss> relRepairDocss;

        public String getId() {
            return id;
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

        public SchoolAddress getSchoolAddress() {
            return schoolAddress;
        }

        public List<RelRepairDocss> getRelRepairDocss() {
            return relRepairDocss;
        }

        /**
         * Reads the fields in the order writeToParcel writes them. A null picture list comes back
         * as null.
         */
        protected RepairApply(Parcel in) {
            // The first four reads take plain values in write order. id, note and progress are all
            // Strings, so swapping two of these lines would still read without error but would
            // put, for example, the note into progress.
            id = in.readString();
            note = in.readString();
            progress = in.readString();
            createDate = in.readLong();
            baseRepairType = in.readParcelable(BaseRepairType.class.getClassLoader());
            schoolAddress = in.readParcelable(SchoolAddress.class.getClassLoader());
            // Each element is rebuilt by RelRepairDocss.CREATOR in the written order, and an empty
            // list comes back as an empty list rather than null.
            relRepairDocss = in.createTypedArrayList(RelRepairDocss.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(note);
            dest.writeString(progress);
            dest.writeLong(createDate);
            // baseRepairType and schoolAddress go through writeParcelable, so either may be null.
            dest.writeParcelable(baseRepairType, flags);
            dest.writeParcelable(schoolAddress, flags);
            // Writes the element count followed by each element. It is the last write, matching
            // the last read in the constructor.
            dest.writeTypedList(relRepairDocss);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RepairApply> CREATOR = new Creator<RepairApply>() {
            @Override
            public RepairApply createFromParcel(Parcel in) {
                return new RepairApply(in);
            }

            @Override
            public RepairApply[] newArray(int size) {
                return new RepairApply[size];
            }
        };

        /**
         * The equipment type of the request.
         */
        public static class BaseRepairType implements Parcelable {

            private String typeName;

            public String getTypeName() {
                return typeName;
            }

            /**
             * Reads the single String written by writeToParcel, so a null value round-trips as
             * null.
             */
            protected BaseRepairType(Parcel in) {
                typeName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(typeName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<BaseRepairType> CREATOR = new Creator<BaseRepairType>() {
                @Override
                public BaseRepairType createFromParcel(Parcel in) {
                    return new BaseRepairType(in);
                }

                @Override
                public BaseRepairType[] newArray(int size) {
                    return new BaseRepairType[size];
                }
            };
        }

        /**
         * Where the equipment is.
         */
        public static class SchoolAddress implements Parcelable {

            private String address;

            public String getAddress() {
                return address;
            }

            protected SchoolAddress(Parcel in) {
                address = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by the readParcelable call in RepairApply's constructor, together with this
             * class's loader.
             */
            public static final Creator<SchoolAddress> CREATOR = new Creator<SchoolAddress>() {
                @Override
                public SchoolAddress createFromParcel(Parcel in) {
                    return new SchoolAddress(in);
                }

                @Override
                public SchoolAddress[] newArray(int size) {
                    return new SchoolAddress[size];
                }
            };
        }

        /**
         * One picture attached to the request.
         */
        public static class RelRepairDocss implements Parcelable {

            private String docUrl;

            public String getDocUrl() {
                return docUrl;
            }

            protected RelRepairDocss(Parcel in) {
                docUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(docUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by createTypedArrayList in RepairApply's constructor, which calls it once for
             * each written element.
             */
            public static final Creator<RelRepairDocss> CREATOR = new Creator<RelRepairDocss>() {
                @Override
                public RelRepairDocss createFromParcel(Parcel in) {
                    return new RelRepairDocss(in);
                }

                @Override
                public RelRepairDocss[] newArray(int size) {
                    return new RelRepairDocss[size];
                }
            };
        }
    }
}
