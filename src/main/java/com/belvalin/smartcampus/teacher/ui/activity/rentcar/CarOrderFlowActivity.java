/*
 * Shows the step-by-step flow of one car rental request, picked by the "id" string extra of the
 * launching intent. onCreate inflates the layout, binds the views, sets up the toolbar and a
 * vertical list, and then sends one asynchronous request. A successful reply with items fills the
 * list through a new CarFlowAdapter. A non-200 code shows the server's description as a toast, and
 * a transport failure shows a fixed message. The home button closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.rentcar.CarFlowAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderFlowModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用车流程
 */

public class CarOrderFlowActivity extends SmartBaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.iv_banner)
    ImageView ivBanner;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private CarOrderFlowModel carOrderFlowModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_flow);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before initView, which uses toolbar and recyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
        // The id is copied into the request parameter unchanged, including when the caller
        // supplied no extra.
        String id = getIntent().getStringExtra("id");
        CarRequestParam param = new CarRequestParam();
        param.setId(id);
        Call<CarOrderFlowModel> call = apiService.getCarRentalFlow(param);
        call.enqueue(new Callback<CarOrderFlowModel>() {
            @Override
            public void onResponse(Call<CarOrderFlowModel> call, Response<CarOrderFlowModel> response) {
                // Only HTTP-successful replies are handled; any other status leaves the list empty
                // and shows no message.
                if (response.isSuccessful()) {
                    carOrderFlowModel = response.body();
                    int code = carOrderFlowModel.getCode();
                    // The code inside the body is the app-level status, separate from the HTTP
                    // status; only 200 fills the list.
                    if (code == 200) {
                        if (carOrderFlowModel.getBody() != null) {
                            // A null or empty item list sets no adapter, so the list stays blank
                            // and no toast appears.
                            if (carOrderFlowModel.getBody().size() > 0) {
                                List<CarOrderFlowModel.BodyBean> datas = carOrderFlowModel.getBody();
                                // One request is sent per activity instance, so this adapter is
                                // created once and holds the reply's list directly.
                                CarFlowAdapter adapter = new CarFlowAdapter(datas, CarOrderFlowActivity.this);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    } else {
                        ToastUtils.showToast(CarOrderFlowActivity.this, carOrderFlowModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarOrderFlowModel> call, Throwable t) {
                ToastUtils.showToast(CarOrderFlowActivity.this, "加载失败，请检查网络");
            }
        });
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The call still falls through to super after finish, whose return value is passed back.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
