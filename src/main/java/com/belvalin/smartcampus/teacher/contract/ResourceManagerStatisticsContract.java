/*
 * Declares the view and presenter for statistics. The presenter requests paged provide statistics
 * for an account between a start time and an end time, and it loads the account select list. The
 * view shows either result or a message.
 */
package com.belvalin.smartcampus.teacher.contract;

import com.belvalin.smartcampus.teacher.base.BasePresenter;
import com.belvalin.smartcampus.teacher.model.consumable.SelectListModel;
import com.belvalin.smartcampus.teacher.model.consumable.StatisticsProvideModel;

import java.util.List;

public class ResourceManagerStatisticsContract {

    public interface View{

        void showDataSelect(List<SelectListModel.BodyBean.AccountListBean> listBean);

        void showDataStatisticsProvide(StatisticsProvideModel.BodyBean bodyBean);


        void show(String message);

    }

    public interface Presenter extends BasePresenter{
        void statisticsProvideList(String accountId,String startTime,String endTime,int pageIndex,int pageSize);

        void getAllSelectList(String accountId);

    }

}
