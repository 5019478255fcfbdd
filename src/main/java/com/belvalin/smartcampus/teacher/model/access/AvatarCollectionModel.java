package com.belvalin.smartcampus.teacher.model.access;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.belvalin.smartcampus.teacher.BR;

/**
 * Response wrapper of laboratory/getPortraitPageList (portrait collection list).
 */
public class AvatarCollectionModel {

    private int code;
    private String desc;
    private AvatarCollectionBody body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public AvatarCollectionBody getBody() {
        return body;
    }

    /**
     * The page body. No present file reads anything from it (the screen that would show the list
     * is not in the sources), so it declares no fields; the entries of the page are
     * AvatarCollectionBodyValue.
     */
    public static class AvatarCollectionBody {

        /**
         * One person, bound to item_avatar_collection. show is set by the adapter (true when there
         * is no portrait yet) and its setter notifies the binding (BR.show).
         */
        public static class AvatarCollectionBodyValue extends BaseObservable {

            private String realName;
            private String departmentName;
            private String identity;
            private String portraitUrl;
            private boolean show;

            public String getRealName() {
                return realName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getIdentity() {
                return identity;
            }

            public String getPortraitUrl() {
                return portraitUrl;
            }

            @Bindable
            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
                notifyPropertyChanged(BR.show);
            }
        }
    }
}
