/*
 * Pairs a presenter and a view: the presenter takes a user name and password through login and
 * reports the outcome through loginSuccess or loginError, and the view is told through success or
 * error.
 */
package com.belvalin.smartcampus.teacher.ui.cotract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.base.BaseView;

public class HomeworkCreateCotract {

    public interface Presenter extends BasePresenter {
        void loginSuccess();

        void loginError(String message);

        void login(String userName, String pwd);
    }

    public interface View extends BaseView<Presenter> {
        void success();

        void error(String message);
    }
}
