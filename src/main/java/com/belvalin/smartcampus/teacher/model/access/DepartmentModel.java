package com.belvalin.smartcampus.teacher.model.access;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Response wrapper of account/getDepartmentReciveTutorList: the departments, each with the tutors
 * who can receive applicants. Both levels feed a two-level OptionsPickerView, so both implement
 * IPickerViewData and show their name.
 */
public class DepartmentModel {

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
     * One department and its tutors. list is null when the server sends none.
     */
    public static class BodyBean implements IPickerViewData {

        private String name;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * One tutor of the department; the picked text is sent as the tutor name.
         */
        public static class ListBean implements IPickerViewData {

            private String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
