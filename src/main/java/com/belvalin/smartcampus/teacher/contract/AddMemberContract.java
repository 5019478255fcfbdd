/*
 * Groups the view, presenter and model interfaces for AddMember. The presenter takes a map of
 * request parameters, the model sends that map with a Retrofit callback, and the view receives the
 * resulting list of PersonGroupBean.BodyBean entries.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BaseModel;
import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.base.BaseView;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;

public class AddMemberContract {

    public interface IAddMemberView extends BaseView<IAddMemberPresenter> {
        void refreshContentData(List<PersonGroupBean.BodyBean> bodyBeanList);
    }

    public interface IAddMemberPresenter extends BasePresenter {
        void getContentData(HashMap<String, String> hashMap);
    }

    public interface IAddMemberModel extends BaseModel {
        void getContentData(HashMap<String, String> hashMap, Callback<PersonGroupBean> callback);
    }

}
