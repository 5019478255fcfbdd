/*
 * Declares a view that shows toasts, toggles an edit list and reports saves, and a presenter that
 * loads relations and saves data.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;

public interface GuardianEditContract{

    public interface View{

        void showToast(String msg);

        void showEditDataList(boolean flag);

        void saveSuccess(boolean flag);
    }

    interface Presenter extends BasePresenter {
        void getRelationList();

        void saveData(String from, String to);
    }
}
