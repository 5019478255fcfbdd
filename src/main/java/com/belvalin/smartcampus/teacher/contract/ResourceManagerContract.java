/*
 * Declares the view and presenter for ResourceManager. The presenter pages through records and
 * consumables, disposes of apply records, and adds, deletes or tops up consumables by account. The
 * view receives a manage-model body, a consumables list or a message string.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;

import java.util.List;

public class ResourceManagerContract {

    public interface View{

        void showData(ConsumblesManageModel.BodyBean bodyBean);

        void showDataConsumbles(List<ConsumblesPageList.BodyBean.ConsumblesListBean> listBean);


        void show(String message);

    }

    public interface Presenter extends BasePresenter{
        void getRecordsPageList(String accountId, int pageIndex, int pageSize,int classType);

        /**
         * isAgree is an int flag, and recordIdList and resourceIdList are each passed as a single
         * string rather than as a list.
         */
        void disposeApplyRecord(String accountId, int isAgree,String recordIdList,String resourceIdList);

        void consumblesPageList(String accountId, int pageIndex,int pageSize);

        void deleteConsumbles(String accountId, String applyRecordId);

        void AddConsumbles(String consumblesName,String consumblesModel,String describes,String accountId);

        void additionalNum(String applyRecordId,String additionNum,String accountId);

    }

}
