/*
 * Fetches account, access-system, access-record and access-pass data over Retrofit and hands each
 * result to the caller as a LiveData that starts empty and is filled only when the response
 * arrives. Each method builds a fresh MutableLiveData, enqueues one asynchronous call through
 * apiService and returns at once. The callback later sets a value only when the body is non-null
 * and its code is 200. The three access methods also report to the supplied view: refreshTerms on
 * every completion, the server's desc on a non-200 code, and a fixed server-error message when the
 * call fails. One shared instance is reached through getInstance.
 */
package com.belvalin.smartcampus.teacher.contract.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;
import com.belvalin.smartcampus.teacher.model.access.AccessRecordParam;
import com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataRepository implements BasePresenter {
    /**
     * Created lazily by getInstance and then shared by every caller of it.
     */
    private static DataRepository mInstance = null;

    /**
     * Checks once without the lock so later calls skip synchronization, then checks again inside
     * it so that two threads racing on the first call create only one instance.
     */
    public static DataRepository getInstance() {
        if (mInstance == null) {
            synchronized (DataRepository.class) {
                if (mInstance == null) {
                    mInstance = new DataRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Observers of the returned LiveData are called only on success. A null body (Retrofit gives
     * null for non-2xx replies), a code other than 200, a null AccountBody or an onFailure call
     * all leave it without a value.
     */
    public LiveData<MedicalSchoolAccount.AccountBody> getMediacalSchoolIndividualDta(HashMap<String,String> map){
        final MutableLiveData<MedicalSchoolAccount.AccountBody> liveData=new MutableLiveData<>();
        Call<MedicalSchoolAccount> call=apiService.getIndividualData(map);
        call.enqueue(new Callback<MedicalSchoolAccount>() {
            @Override
            public void onResponse(Call<MedicalSchoolAccount> call, Response<MedicalSchoolAccount> response) {
                MedicalSchoolAccount medicalSchoolAccount=response.body();
                if(medicalSchoolAccount!=null&&medicalSchoolAccount.getCode()==200){
                    MedicalSchoolAccount.AccountBody accountBody=medicalSchoolAccount.getBody();
                    if(accountBody!=null){
                        // setValue must run on the main thread, so this relies on the callback
                        // being delivered there.
                        liveData.setValue(accountBody);
                    }
                }
            }

            @Override
            public void onFailure(Call<MedicalSchoolAccount> call, Throwable t) {

            }
        });
        return liveData;
    }

    /**
     * The view is held only by this request's callbacks, which report to the view passed with
     * this call.
     */
    public LiveData<List<AccessApplySystemModel.SystemModelBody>> getAccessSystem(StudentEvaluationObserveContract.View view,HashMap<String,String> map){
        final MutableLiveData<List<AccessApplySystemModel.SystemModelBody>> liveData=new MutableLiveData<>();
        Call<AccessApplySystemModel> call=apiService.getApplySystem(map);
        call.enqueue(new Callback<AccessApplySystemModel>() {
            @Override
            public void onResponse(Call<AccessApplySystemModel> call, Response<AccessApplySystemModel> response) {
                // Runs before any check, so the view gets refreshTerms on every HTTP response,
                // whatever its body or code.
                view.refreshTerms();
                AccessApplySystemModel applySystemModel=response.body();
                if(applySystemModel!=null){
                    if(applySystemModel.getCode()==200){
                        List<AccessApplySystemModel.SystemModelBody> systemModelBody=applySystemModel.getBody();
                        // An empty list counts as no data: code 200 with body [] reaches neither
                        // setValue nor show, so the LiveData stays unset and the view gets no
                        // message.
                        if(systemModelBody!=null&&systemModelBody.size()>0){
                            liveData.setValue(systemModelBody);
                        }
                    }
                    else{
                        // Any code other than 200 shows the server's desc text. A null body after
                        // a non-2xx reply shows nothing beyond the refreshTerms above.
                        view.show(applySystemModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccessApplySystemModel> call, Throwable t) {
                // Retrofit calls exactly one of onResponse and onFailure, so each enqueued request
                // ends with one refreshTerms call.
                view.refreshTerms();
                view.show("服务器出错");
            }
        });
        return liveData;
    }

    public LiveData<AccessApplyRecordModel.RecordBody> getAccessRecord(StudentEvaluationObserveContract.View view, AccessRecordParam param){
        final MutableLiveData<AccessApplyRecordModel.RecordBody> liveData=new MutableLiveData<>();
        Call<AccessApplyRecordModel> call=apiService.getApplyRecord(param);
        call.enqueue(new Callback<AccessApplyRecordModel>() {
            @Override
            public void onResponse(Call<AccessApplyRecordModel> call, Response<AccessApplyRecordModel> response) {
                view.refreshTerms();
                AccessApplyRecordModel applyRecordModel=response.body();
                if(applyRecordModel!=null){
                    if(applyRecordModel.getCode()==200){
                        AccessApplyRecordModel.RecordBody recordBody=applyRecordModel.getBody();
                        // Unlike getAccessSystem, the body is posted even when it is null, so
                        // observers of this LiveData must accept a null RecordBody.
                        liveData.setValue(recordBody);
                    }
                    else{
                        view.show(applyRecordModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccessApplyRecordModel> call, Throwable t) {
                view.refreshTerms();
                view.show("服务器出错");
            }
        });
        return liveData;
    }

    public LiveData<AvatarCollectionModel.AvatarCollectionBody> getAccessPass(StudentEvaluationObserveContract.View view, AccessRecordParam param) {
        final MutableLiveData<AvatarCollectionModel.AvatarCollectionBody> liveData = new MutableLiveData<>();
        Call<AvatarCollectionModel> call = apiService.getApplyPass(param);
        call.enqueue(new Callback<AvatarCollectionModel>() {
            @Override
            public void onResponse(Call<AvatarCollectionModel> call, Response<AvatarCollectionModel> response) {
                view.refreshTerms();
                AvatarCollectionModel avatarCollectionModel = response.body();
                if (avatarCollectionModel != null) {
                    if (avatarCollectionModel.getCode() == 200) {
                        AvatarCollectionModel.AvatarCollectionBody avatarCollectionBody = avatarCollectionModel.getBody();
                        // The body is posted as is, and that includes null, on any code-200 reply.
                        liveData.setValue(avatarCollectionBody);
                    } else {
                        view.show(avatarCollectionModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<AvatarCollectionModel> call, Throwable t) {
                view.refreshTerms();
                view.show("服务器出错=");
            }
        });
        return liveData;
    }
}
