/*
 * Declares the view and presenter for student evaluation. The presenter loads evaluation rows by
 * account, class, campus and term, loads the term options, and sends batch reminders. The view
 * shows rows, terms or a message and can refresh its terms.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.StudyingEvaModel;

import java.util.List;

public class StudentEvaluationContract {

    public interface View{

        void showDataList(List<StudyingEvaModel.BodyBean> listBean);

        void showDataTerms(List<AllSelectListModel.BodyBean> listBean);

        void show(String message);

        void refreshTerms();
    }

    public interface Presenter extends BasePresenter{


        void getDataList(String accountId, String classCode, String campusCode, String currentTerm);

        void getTerms(String accountId);

        void batchRemind(String accountId, String classId, String termId);
    }

}
