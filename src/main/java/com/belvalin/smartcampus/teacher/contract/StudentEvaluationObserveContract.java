/*
 * Declares a presenter that loads data by account and term description and updates a class's
 * points, and a view that refreshes terms or shows messages.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;

public class StudentEvaluationObserveContract {

    public interface View {
        void refreshTerms();

        void show(String message);
    }

    public interface Presenter extends BasePresenter {
        void getDataList(String accountId, String termDes);

        void updatePoint(String classId, int addNum);
    }

}
