/*
 * Sends two requests for the evaluation observe screen through apiService. One fetches a point
 * list for a pair of ids. The other updates a viewpoint's open flag. Each builds a string map and
 * enqueues an asynchronous call.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentEvaluationObservePresenter implements StudentEvaluationObserveContract.Presenter {
    protected StudentEvaluationObserveContract.View mView;

    public StudentEvaluationObservePresenter(StudentEvaluationObserveContract.View view) {
        this.mView = view;
    }

    @Override
    public void getDataList(String sjtId, String bjId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("classesId", sjtId);
        params.put("subjectId", bjId);
        apiService.studyingTeacherGetPointList(params).enqueue(new Callback<BaseResultModel>(){
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {

            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void updatePoint(String zdId, int openSign) {
        HashMap<String, String> params = new HashMap<>();
        params.put("viewpointId", zdId);
        params.put("isOpen", String.valueOf( openSign ));
        apiService.studyingTeacherStudyingGetAllSelectList(params).enqueue(new Callback<BaseResultModel>(){
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {

            }
        });
    }
}
