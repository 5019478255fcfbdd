/*
 * Drives a teacher's student evaluation screen. It loads selectable terms for an account, pages
 * evaluation records for a viewpoint and class, and sends a batch reminder. Each method fills a
 * string map, enqueues an asynchronous call through apiService, and reports through mView. Term
 * data goes to showDataTerms, a page of records goes to showDataList, and every message, success
 * or failure, goes to show.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.belvalin.smartcampus.teacher.contract.StudentEvaluationContract;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.StudyingEvaModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentEvaluationPresenter implements StudentEvaluationContract.Presenter {
    protected StudentEvaluationContract.View mView;

    public StudentEvaluationPresenter(StudentEvaluationContract.View view) {
        this.mView = view;
    }

    @Override
    public void getTerms(String account) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", account);
        apiService.studyingTeacherGetAllSelectList(params).enqueue(new Callback<AllSelectListModel>(){
            @Override
            public void onResponse(Call<AllSelectListModel> call, Response<AllSelectListModel> response) {
                // A body code other than 200 shows the server's desc, and an HTTP failure shows a
                // fixed message, as does a network failure.
                if (response.isSuccessful()) {
                    AllSelectListModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        mView.showDataTerms(rspModel.getBody());
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<AllSelectListModel> call, Throwable t) {
                mView.show("加载失败！");
            }
        });
    }

    @Override
    public void getDataList(String description, String xqId, String start, String length) {
        HashMap<String, String> params = new HashMap<>();
        params.put("viewpointId", description);
        params.put("classesId", xqId);
        params.put("start", start);
        params.put("length", length);
        apiService.studyingTeacherStudyingEvaPageList(params).enqueue(new Callback<StudyingEvaModel>(){
            @Override
            public void onResponse(Call<StudyingEvaModel> call, Response<StudyingEvaModel> response) {
                if (response.isSuccessful()) {
                    StudyingEvaModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        mView.showDataList(rspModel.getBody());
                    }else {
                        // Here a non-200 body code shows the fixed failure text rather than the
                        // server's desc.
                        mView.show("加载失败！");
                    }
                }else {
                    mView.show("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<StudyingEvaModel> call, Throwable t) {
                mView.show("加载失败！");
            }
        });
    }

    @Override
    public void batchRemind(String sjtId, String bjId, String xqId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", sjtId);
        params.put("viewpointId", bjId);
        params.put("classesId", xqId);
        apiService.studyingTeacherBatchRemind(params).enqueue(new Callback<BaseResultModel>(){

            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        // Success carries no data back, so the view only receives a confirmation
                        // message through show.
                        mView.show("发送成功！");
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("发送失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.show("发送失败！");
            }
        });
    }
}
