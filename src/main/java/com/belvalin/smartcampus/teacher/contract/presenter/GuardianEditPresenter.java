/*
 * Saves a portrait URL for a record id by posting both through apiService, then reports the
 * outcome to the view. Each outcome handled in the callback ends in one showToast call followed by
 * one saveSuccess call, so the view can rely on saveSuccess to learn whether the save went
 * through.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.contract.GuardianEditContract;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuardianEditPresenter implements GuardianEditContract.Presenter {
    protected GuardianEditContract.View mView;
    private boolean isEdit = false;

    public boolean isEdit() {
        return isEdit;
    }

    public GuardianEditPresenter(GuardianEditContract.View view) {
        this.mView = view;
    }

    @Override
    public void getRelationList() {

    }

    @Override
    public void saveData(String id, String requestUrl) {
        // The id goes out under "id" and the URL under "portraitUrl". HashMap accepts null values,
        // so a null argument is stored as is.
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("portraitUrl",requestUrl);
        apiService.laboratorySavePortraitInfo(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // isSuccessful only covers an HTTP 2xx status. The app-level result is then read
                // from the JSON body's "code": 200 counts as saved, and any other value shows the
                // server's "desc" text.
                if (response.isSuccessful()) {
                    // The raw body is logged with tag "bode" before its fields are read.
                    LogUtil.e("bode" , "body==" + response.body().toString());
                    JsonObject obj=response.body();
                    int code=obj.get("code").getAsInt();
                    String desc=obj.get("desc").getAsString();
                    if (code==200) {
                        mView.showToast( "保存成功！" );
                        mView.saveSuccess( true );
                    }else {
                        mView.showToast( desc );
                        mView.saveSuccess( false );
                    }
                } else {
                    mView.showToast( "保存失败！" );
                    mView.saveSuccess( false );
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure gets the same fixed message and false flag as a
                // non-2xx status.
                mView.showToast( "保存失败！" );
                mView.saveSuccess( false );
            }
        });
    }

}
