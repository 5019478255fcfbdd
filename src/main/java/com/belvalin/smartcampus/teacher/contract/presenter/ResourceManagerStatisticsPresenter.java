/*
 * Loads data for the consumables statistics screen. One call fetches the selectable account list
 * for an account. The other fetches a paged list of provision statistics filtered by search time
 * and applicant. Both send string maps through apiService and report back through mView. The
 * statistics query shows a fixed failure message on an HTTP or network error, while the
 * select-list query reports to the view only when a 2xx body arrives.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.belvalin.smartcampus.teacher.contract.ResourceManagerStatisticsContract;
import com.belvalin.smartcampus.teacher.model.consumable.SelectListModel;
import com.belvalin.smartcampus.teacher.model.consumable.StatisticsProvideModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResourceManagerStatisticsPresenter implements ResourceManagerStatisticsContract.Presenter {
    protected ResourceManagerStatisticsContract.View mView;

    public ResourceManagerStatisticsPresenter(ResourceManagerStatisticsContract.View view) {
        this.mView = view;
    }

    @Override
    public void getAllSelectList(String accountId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        apiService.consumblesManageGetAllSelectList(params).enqueue(new Callback<SelectListModel>(){
            @Override
            public void onResponse(Call<SelectListModel> call, Response<SelectListModel> response) {
                if (response.isSuccessful()) {
                    // Only a 2xx reply reaches the view here, either as the account list or as the
                    // server's desc for a non-200 code.
                    SelectListModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        // Only the account list inside the body is handed to showDataSelect.
                        mView.showDataSelect(rspModel.getBody().getAccountList());
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<SelectListModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void statisticsProvideList(String accountId, String searchTime, String applicantId, int start, int length) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("searchTime", searchTime);
        params.put("applicantId", applicantId);
        params.put("start", String.valueOf( start ));
        params.put("length", String.valueOf( length ));
        apiService.consumblesManageStatisticsProvideList(params).enqueue(new Callback<StatisticsProvideModel>(){
            @Override
            public void onResponse(Call<StatisticsProvideModel> call, Response<StatisticsProvideModel> response) {
                if (response.isSuccessful()) {
                    StatisticsProvideModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        // The whole body goes to showDataStatisticsProvide, unlike the select
                        // list, which is unwrapped first.
                        mView.showDataStatisticsProvide(rspModel.getBody());
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<StatisticsProvideModel> call, Throwable t) {
                mView.show("加载失败！");
            }
        });
    }


}
