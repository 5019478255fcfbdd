/*
 * Declares the view and presenter interfaces for GuardCardApply. The presenter requests
 * application details, tutors, account information and exam-passed state, and it submits
 * applications and picture uploads. Results come back through the view's setters, through show for
 * server messages, and through result for submission outcomes.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDepartmentParam;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDetailModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyExamPassedState;
import com.belvalin.smartcampus.teacher.model.laboratory.LaboratoryAccountInfo;
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;

import java.util.List;

public class GuardCardApplyContract {

    public interface View {

        void setApplyDetailModel(ApplyDetailModel.BodyBean bodyBean);

        void setApplyExamPassedState(ApplyExamPassedState model);

        void show(String str);

        /**
         * The presenter passes 200 or 201 after applyDetail and 0 or 1 after a picture upload, so
         * the meaning of the code depends on which request produced it.
         */
        void result(int code,String message);

        void setAccountInfo(LaboratoryAccountInfo.BodyBean bodyBean);

        void setTutorListModel(List<TutorListModel.BodyBean> bodyBean);
    }

    public interface Presenter extends BasePresenter{

        void getApplyDetailByRecord(String accountId, String recordId);

        void getApplyDetail(String accountId, String departmentId);

        void applyDetail(ApplyDepartmentParam bean);

        void getTutorList(String accountId, String departmentId);

        void getAccountInfo(String accountId);

        void laboratoryGetHeadCollectionState(String applyRecordId);

        void laboratoryGetExamPassedState(String applyRecordId);

        void laboratoryGetExamPassedStateByWorkNo(String workNo,String accountId);

        void savePicture(String filePath);

    }

}
