/*
 * Exposes the repository's four fetches to screens as LiveData, forwarding each call unchanged to
 * the DataRepository held by the running SmartApplication. Every getter starts a new request and
 * returns a new LiveData, so calling one again fetches again and returns no cached result.
 */
package com.belvalin.smartcampus.teacher.contract.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.contract.repository.DataRepository;
import com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;
import com.belvalin.smartcampus.teacher.model.access.AccessRecordParam;
import com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;

import java.util.HashMap;
import java.util.List;

public class DataProfileViewModel extends AndroidViewModel {
    private DataRepository repository;
    public DataProfileViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the app's Application class to be SmartApplication; any other type
        // throws ClassCastException when this ViewModel is constructed.
        repository=((SmartApplication)application).getRepository();
    }

    public LiveData<MedicalSchoolAccount.AccountBody> getMedicalSchoolAccount(HashMap<String,String> map){
        return repository.getMediacalSchoolIndividualDta(map);
    }

    /**
     * The view is handed to the request callbacks and stays referenced by them until the call
     * completes.
     */
    public LiveData<List<AccessApplySystemModel.SystemModelBody>> getAccessSystem(StudentEvaluationObserveContract.View view,HashMap<String,String> map){
        return repository.getAccessSystem(view,map);
    }

    public LiveData<AccessApplyRecordModel.RecordBody> getAccessRecord(StudentEvaluationObserveContract.View view, AccessRecordParam param){
        // Each call returns a separate LiveData, so an observer attached to an earlier result does
        // not see this request's data.
        return repository.getAccessRecord(view,param);
    }

    public LiveData<AvatarCollectionModel.AvatarCollectionBody> getAccessPass(StudentEvaluationObserveContract.View view, AccessRecordParam param) {
        return repository.getAccessPass(view, param);
    }
}
