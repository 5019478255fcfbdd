/*
 * Wraps the consumables endpoints behind the resource manager screen: paging apply records,
 * changing a record's state, adding stock, creating and deleting consumables, and paging the
 * consumables list. Each method packs its arguments into a string map, converting numbers with
 * String.valueOf, and enqueues an asynchronous Retrofit call through apiService. Results come back
 * through the shared mView. The two list queries pass their data to showData or
 * showDataConsumbles. The four write operations call showData(null) on success. Every failure goes
 * to show, carrying either the server's desc or a fixed message.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.belvalin.smartcampus.teacher.contract.ResourceManagerContract;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResourceManagerPresenter implements ResourceManagerContract.Presenter {

    /**
     * Set once in the constructor; every callback in this class reports through it.
     */
    protected ResourceManagerContract.View mView;
    public ResourceManagerPresenter(ResourceManagerContract.View view) {
        this.mView = view;
    }

    @Override
    public void getRecordsPageList(String account, int state, int start, int length) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", account);
        params.put("state", String.valueOf( state ));
        params.put("start", String.valueOf( start ));
        params.put("length", String.valueOf( length ));
        apiService.consumblesManageGetRecordsPageList(params).enqueue(new Callback<ConsumblesManageModel>(){
            @Override
            public void onResponse(Call<ConsumblesManageModel> call, Response<ConsumblesManageModel> response) {
                if (response.isSuccessful()) {
                    ConsumblesManageModel rspModel=response.body();
                    // A 2xx reply can still carry an app-level failure. Only a body code of 200
                    // passes the body on; any other code shows the server's desc.
                    if (rspModel.getCode() == 200) {
                        mView.showData(rspModel.getBody());
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<ConsumblesManageModel> call, Throwable t) {
                mView.show("加载失败！");
            }
        });
    }

    @Override
    public void disposeApplyRecord(String accountId, int acceptSign, String recordId, String causeRemark) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("state", String.valueOf( acceptSign ));
        params.put("recordId", recordId);
        params.put("repulseCause", causeRemark);
        apiService.consumblesManageDisposeApplyRecord(params).enqueue(new Callback<BaseResultModel>(){

            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        // Write operations return no payload here, so showData gets null as the
                        // success signal, unlike the list query. The view has to handle a null
                        // argument.
                        mView.showData(null);
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.show("加载失败！");
            }
        });
    }

    @Override
    public void additionalNum(String accountId, String id, String num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("consumblesId", id);
        params.put("addNum", num);
        apiService.consumblesManageAdditionalNum(params).enqueue(new Callback<BaseResultModel>(){
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        mView.showData(null);
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    // Each write uses its own fixed failure text for HTTP and network errors:
                    // loading, adding and deleting each have a different message.
                    mView.show("添加失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.show("添加失败！");
            }
        });
    }

    @Override
    public void AddConsumbles(String accountId, String name, String amount, String unit) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("consumblesName", name);
        params.put("consumblesNum", amount);
        params.put("measureUnit", unit);
        apiService.consumblesManageAddConsumbles(params).enqueue(new Callback<BaseResultModel>(){
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        mView.showData(null);
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("添加失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.show("添加失败！");
            }
        });
    }

    @Override
    public void deleteConsumbles(String accountId, String consumblesId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("consumblesId", consumblesId);
        // Only the account and consumable ids are sent, and success is reported with
        // showData(null) like the other writes.
        apiService.consumblesanageDeleteConsumbles(params).enqueue(new Callback<BaseResultModel>(){
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        mView.showData(null);
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("删除失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.show("删除失败！");
            }
        });
    }

    @Override
    public void consumblesPageList(String accountId, int start, int length) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("start", String.valueOf( start ));
        params.put("length", String.valueOf( length ));
        apiService.consumblesManageConsumblesPageList(params).enqueue(new Callback<ConsumblesPageList>(){

            @Override
            public void onResponse(Call<ConsumblesPageList> call, Response<ConsumblesPageList> response) {
                if (response.isSuccessful()) {
                    ConsumblesPageList rspModel=response.body();
                    if (rspModel.getCode() == 200) {
                        // The body is unwrapped to its consumables list before it reaches the
                        // view.
                        mView.showDataConsumbles(rspModel.getBody().getConsumblesList());
                    }else {
                        mView.show(rspModel.getDesc());
                    }
                }else {
                    mView.show("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<ConsumblesPageList> call, Throwable t) {
                mView.show("加载失败！");
            }
        });
    }
}
