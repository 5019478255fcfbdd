/*
 * Describes one repair item as a Parcelable so it can be passed between Android components, with
 * four nested Parcelable types for its repair type, reporting account, school location and
 * attached documents. Each type reads itself from a Parcel in its protected constructor and writes
 * itself in writeToParcel. The two must visit the fields in exactly the same order with the same
 * calls, because a Parcel has no field names. Nested objects are written with writeParcelable and
 * read back with their own class loader, while the document list goes through writeTypedList and
 * the nested CREATOR. Two getters substitute fixed placeholder text for null values.
 */
package com.belvalin.smartcampus.teacher.model.repair;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 建立维修项目详情队列
 */
public class RepairListDetailModel implements Parcelable {
    private String id;//维修id
    private String note;//维修描述
    private String progress;//进度
    private String repairNo;//维修单号
    private String shapeCode;//设备条码
    private long    createDate;//報修時間
    private RepairType baseRepairType;//維修設備類型
    private Account    account;//報修人
    private SchoolAddress schoolAddress;//學校地址
    /**
     * A null list survives a parcel round trip as null, because writeTypedList marks it with a -1
     * length that createTypedArrayList turns back into null.
     */
    private List<RelRepairDocss> relRepairDocss;
    /**
     * The only constructor reads fields in the order writeToParcel wrote them. Adding, removing or
     * reordering a field means changing both methods at the same position, or every later value is
     * read from the wrong bytes.
     */
    protected RepairListDetailModel(Parcel in) {
        id = in.readString();
        note = in.readString();
        progress = in.readString();
        repairNo = in.readString();
        shapeCode = in.readString();
        createDate = in.readLong();
        // writeParcelable records the class name before the content, so each read needs a class
        // loader that can see the nested type; a null object written there comes back as null.
        baseRepairType = in.readParcelable(RepairType.class.getClassLoader());
        account = in.readParcelable(Account.class.getClassLoader());
        schoolAddress = in.readParcelable(SchoolAddress.class.getClassLoader());
        relRepairDocss = in.createTypedArrayList(RelRepairDocss.CREATOR);
    }

    /**
     * Returns a fixed placeholder text when the field is null, so callers never get null from
     * here, while an empty string is not null and comes back empty. The placeholder is only a
     * view: writeToParcel still writes the raw field, so null stays null after parceling.
     */
    public String getShapeCode() {
        return shapeCode==null?"\u6ca1\u6709\u8bbe\u5907\u6761\u7801":shapeCode;
    }

    public void setShapeCode(String shapeCode) {
        this.shapeCode = shapeCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same null rule as getShapeCode with a different placeholder text; the other getters, such as
     * getProgress, pass null through.
     */
    public String getNote() {
        return note==null?"\u6ca1\u6709\u63cf\u8ff0\u4fe1\u606f":note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public RepairType getBaseRepairType() {
        return baseRepairType;
    }

    public void setBaseRepairType(RepairType baseRepairType) {
        this.baseRepairType = baseRepairType;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public SchoolAddress getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(SchoolAddress schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public List<RelRepairDocss> getRelRepairDocss() {
        return relRepairDocss;
    }

    public void setRelRepairDocss(List<RelRepairDocss> relRepairDocss) {
        this.relRepairDocss = relRepairDocss;
    }

    /**
     * 0 means the flattened data holds no file descriptors; the nested types return the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings, the long, three nested objects, then the list, in the exact order the
     * Parcel constructor reads them. flags is passed on unchanged to the nested writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(note);
        dest.writeString(progress);
        dest.writeString(repairNo);
        dest.writeString(shapeCode);
        dest.writeLong(createDate);
        dest.writeParcelable(baseRepairType, flags);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(schoolAddress, flags);
        dest.writeTypedList(relRepairDocss);
    }

    /**
     * One attached document carrying only its url string; its CREATOR is what the outer class uses
     * to rebuild the list from a parcel.
     */
    public static class RelRepairDocss implements Parcelable {
        private String docUrl;//图片地址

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

        public String getDocUrl() {
            return docUrl;
        }

        public void setDocUrl(String docUrl) {
            this.docUrl = docUrl;
        }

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

    /**
     * Location of the repair, which writes and reads id, name and address in that one order.
     */
    public static class SchoolAddress implements Parcelable {
        private String id;//地点id
        private String name;//地点名
        private String address;//地址

        protected SchoolAddress(Parcel in) {
            id = in.readString();
            name = in.readString();
            address = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Reporting account whose two strings and int activateState are written and read in the same
     * order. Its protected constructor leaves CREATOR as the way to build one from outside the
     * package.
     */
    public static class Account implements Parcelable {
        private String typeName;//身份
        private String nickname;//昵称
        private int activateState;

        protected Account(Parcel in) {
            typeName = in.readString();
            nickname = in.readString();
            activateState = in.readInt();
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getActivateState() {
            return activateState;
        }

        public void setActivateState(int activateState) {
            this.activateState = activateState;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeName);
            dest.writeString(nickname);
            dest.writeInt(activateState);
        }
    }

    /**
     * Repair type carrying an id and a name, parceled as two strings in that order.
     */
    public static class RepairType implements Parcelable {
        private String id;
        private String typeName;//类型名称

        protected RepairType(Parcel in) {
            id = in.readString();
            typeName = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public static final Creator<RepairType> CREATOR = new Creator<RepairType>() {
            @Override
            public RepairType createFromParcel(Parcel in) {
                return new RepairType(in);
            }

            @Override
            public RepairType[] newArray(int size) {
                return new RepairType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(typeName);
        }
    }

    /**
     * Lets Parcel and Intent code rebuild this class. createFromParcel delegates to the protected
     * constructor, and newArray gives a sized array of nulls for typed array reads.
     */
    public static final Creator<RepairListDetailModel> CREATOR = new Creator<RepairListDetailModel>() {
        @Override
        public RepairListDetailModel createFromParcel(Parcel in) {
            return new RepairListDetailModel(in);
        }

        @Override
        public RepairListDetailModel[] newArray(int size) {
            return new RepairListDetailModel[size];
        }
    };

}
