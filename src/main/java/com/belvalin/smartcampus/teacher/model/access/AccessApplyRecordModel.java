package com.belvalin.smartcampus.teacher.model.access;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.belvalin.smartcampus.teacher.BR;

import java.util.List;

/**
 * Response wrapper of laboratory/getApplyRecordPageList: one page of my lab access applications
 * plus the server total used for paging.
 */
public class AccessApplyRecordModel {

    private int code;
    private String desc;
    private RecordBody body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public RecordBody getBody() {
        return body;
    }

    /**
     * One page: the total number of records on the server and the records of this page (null when
     * not sent).
     */
    public static class RecordBody {

        private int total;
        private List<VoListBody> voList;

        public int getTotal() {
            return total;
        }

        public List<VoListBody> getVoList() {
            return voList;
        }

        /**
         * One application record, bound to item_access_control_record. applyState is 0 to 4 and
         * applyDate is in epoch milliseconds. date and applyStateValue are the display texts the
         * adapter builds from those; their setters notify the binding (BR.date, BR.applyStateValue).
         */
        public static class VoListBody extends BaseObservable {

            private String departmentId;
            private String departmentName;
            private String dcode;
            private int applyState;
            private long applyDate;
            private String date;
            private String applyStateValue;

            public String getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getDcode() {
                return dcode;
            }

            public int getApplyState() {
                return applyState;
            }

            public long getApplyDate() {
                return applyDate;
            }

            @Bindable
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
                notifyPropertyChanged(BR.date);
            }

            @Bindable
            public String getApplyStateValue() {
                return applyStateValue;
            }

            public void setApplyStateValue(String applyStateValue) {
                this.applyStateValue = applyStateValue;
                notifyPropertyChanged(BR.applyStateValue);
            }
        }
    }
}
