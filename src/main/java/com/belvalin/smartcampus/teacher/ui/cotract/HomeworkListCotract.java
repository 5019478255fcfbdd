/*
 * Pairs a presenter that requests data for one class id with a view that learns the outcome
 * through success, or through error with a message.
 */
package com.belvalin.smartcampus.teacher.ui.cotract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.base.BaseView;

public class HomeworkListCotract {

    public interface Presenter extends BasePresenter {
        void request(String classId);
    }

    public interface View extends BaseView<Presenter> {
        void success();

        void error(String message);
    }
}
