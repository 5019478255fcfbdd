/*
 * Sends the parameter map to the weekWorkGetPersonGroupList endpoint of the shared ApiService.
 * Retrofit's enqueue delivers the outcome asynchronously to the caller's callback.
 */
package com.belvalin.smartcampus.teacher.contract.model;

import com.belvalin.smartcampus.teacher.contract.AddMemberContract;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;

import java.util.HashMap;

import retrofit2.Callback;

public class AddMemberModel implements AddMemberContract.IAddMemberModel {


    @Override
    public void getContentData(HashMap<String, String> hashMap, Callback<PersonGroupBean> callback) {
        apiService.weekWorkGetPersonGroupList(hashMap).enqueue(callback);
    }
}
