package com.belvalin.smartcampus.teacher.model.access;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.belvalin.smartcampus.teacher.BR;

import java.util.List;

/**
 * Response wrapper of laboratory/getApplyInfo: the labs with my application state for each. body
 * is null when not sent.
 */
public class AccessApplySystemModel {

    private int code;
    private String desc;
    private List<SystemModelBody> body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<SystemModelBody> getBody() {
        return body;
    }

    /**
     * One lab, bound to item_access_control. dName and dCode are the lab (department) name and
     * code from the server and applyState is 0 to 4. name and applyValue are the display texts the
     * adapter sets; their setters notify the binding (BR.name, BR.applyValue).
     */
    public static class SystemModelBody extends BaseObservable {

        private String id;
        private String dName;
        private String dCode;
        private String iconUrl;
        private int applyState;
        private String name;
        private String applyValue;

        public String getId() {
            return id;
        }

        public String getdName() {
            return dName;
        }

        public String getdCode() {
            return dCode;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getApplyState() {
            return applyState;
        }

        @Bindable
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
        }

        @Bindable
        public String getApplyValue() {
            return applyValue;
        }

        public void setApplyValue(String applyValue) {
            this.applyValue = applyValue;
            notifyPropertyChanged(BR.applyValue);
        }
    }
}
