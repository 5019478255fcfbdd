/*
 * Holds a result made of an int code, a description and a list of ConsumableBody items. Only the
 * nested ConsumableBody is Parcelable, so single items can be passed between Android components
 * but the outer wrapper cannot. Each item's Parcel constructor reads seven values in exactly the
 * order writeToParcel writes them: four Strings, two ints, then the check flag as a byte.
 */
package com.belvalin.smartcampus.teacher.model.consumable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConsumableModel {

    private int code;
    private String desc;
    private List<ConsumableBody> body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ConsumableBody> getBody() {
        return body;
    }

    public void setBody(List<ConsumableBody> body) {
        this.body = body;
    }

    /**
     * The class is nested and static, so items can be created and parcelled without an outer
     * ConsumableModel.
     */
    public static class ConsumableBody implements Parcelable {

        private String id;
        private String iconUrl;
        private String consumblesName;
        private String measureUnit;
        /**
         * consumblesNum and tempNum are independent ints. No code here limits them, clamps them or
         * copies one into the other.
         */
        private int consumblesNum;
        private int tempNum;
        /**
         * Defaults to false and is stored in the parcel as byte 1 for true and 0 for false.
         */
        private boolean isCheck;

        public int getTempNum() {
            return tempNum;
        }

        public void setTempNum(int tempNum) {
            this.tempNum = tempNum;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getConsumblesName() {
            return consumblesName;
        }

        public void setConsumblesName(String consumblesName) {
            this.consumblesName = consumblesName;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public int getConsumblesNum() {
            return consumblesNum;
        }

        public void setConsumblesNum(int consumblesNum) {
            this.consumblesNum = consumblesNum;
        }

        /**
         * A new field must be added to this constructor and to writeToParcel at the same position.
         * Otherwise later values are read into the wrong fields.
         */
        protected ConsumableBody(Parcel in) {
            id = in.readString();
            iconUrl = in.readString();
            consumblesName = in.readString();
            measureUnit = in.readString();
            consumblesNum = in.readInt();
            tempNum = in.readInt();
            // Any nonzero byte counts as checked.
            isCheck = in.readByte()!=0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(iconUrl);
            dest.writeString(consumblesName);
            dest.writeString(measureUnit);
            dest.writeInt(consumblesNum);
            dest.writeInt(tempNum);
            dest.writeByte((byte) (isCheck ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the platform rebuild single items and arrays of items from a parcel, for example
         * when a list of them is read back from a Bundle.
         */
        public static final Creator<ConsumableBody> CREATOR = new Creator<ConsumableBody>() {
            @Override
            public ConsumableBody createFromParcel(Parcel in) {
                return new ConsumableBody(in);
            }

            @Override
            public ConsumableBody[] newArray(int size) {
                return new ConsumableBody[size];
            }
        };
    }
}
