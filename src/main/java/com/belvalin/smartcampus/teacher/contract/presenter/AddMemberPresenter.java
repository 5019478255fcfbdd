/*
 * Connects the add-member view to an AddMemberModel that the presenter creates itself.
 * getContentData forwards the parameter map to the model, and the model's Retrofit callback pushes
 * the returned person-group list to the view. The presenter keeps the view for its whole life and
 * calls it from that callback.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.belvalin.smartcampus.teacher.contract.AddMemberContract;
import com.belvalin.smartcampus.teacher.contract.model.AddMemberModel;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMemberPresenter implements AddMemberContract.IAddMemberPresenter {

    private AddMemberContract.IAddMemberView addMemberView;
    private AddMemberContract.IAddMemberModel addMemberModel;

    /**
     * The model is created here rather than passed in, so each presenter instance owns its own
     * model.
     */
    public AddMemberPresenter(AddMemberContract.IAddMemberView addMemberView) {
        this.addMemberView = addMemberView;
        this.addMemberModel = new AddMemberModel();
    }

    @Override
    public void getContentData(HashMap<String, String> hashMap) {
        // Network failures and error statuses leave the view unchanged. A response with a body is
        // handed on as its body's list.
        addMemberModel.getContentData(hashMap, new Callback<PersonGroupBean>() {
            @Override
            public void onResponse(Call<PersonGroupBean> call, Response<PersonGroupBean> response) {
                if (response.body() != null) {
                    addMemberView.refreshContentData(response.body().getBody());
                }
            }

            @Override
            public void onFailure(Call<PersonGroupBean> call, Throwable t) {

            }
        });
    }
}
