/*
 * Shows an expandable list of groups from the presenter and returns the people the user ticks.
 * onCreate sets the content through data binding, then init creates the picked list and the
 * presenter, and initData sets up the toolbar, header row and adapter before asking the presenter
 * for this school's data. init must run first because initData calls the presenter. The presenter
 * answers through refreshContentData, which hands the groups to the adapter, and row taps return
 * through setItemClickListener to add or remove a person; the OK text finishes with result code 4
 * and the picks under "members".
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.AddMemberChooseAdapter;
import com.belvalin.smartcampus.teacher.contract.AddMemberContract;
import com.belvalin.smartcampus.teacher.contract.presenter.AddMemberPresenter;
import com.belvalin.smartcampus.teacher.databinding.ActivityAddMember2Binding;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddMemberActivity2 extends SmartBaseActivity implements View.OnClickListener,AddMemberContract.IAddMemberView,AddMemberChooseAdapter.RecyclerViewInterface{
    private ActivityAddMember2Binding binding;
    /**
     * Empty list given to the adapter when it is built; later data reaches the adapter through
     * addAllData, not through this field.
     */
    private List<PersonGroupBean.BodyBean> bodyBeans = new ArrayList<>();
    private AddMemberChooseAdapter adapter;
    private AddMemberPresenter addMemberPresenter;
    /**
     * People picked so far, kept as an ArrayList so it can go into the result intent as
     * parcelables.
     */
    private ArrayList<PersonGroupBean.PersonInfoBean> personInfoBeans;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AddMemberActivity2.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_member2);
        init();
        initData();
    }

    private void init() {

        if(personInfoBeans == null){
            personInfoBeans = new ArrayList<>();
        }

        addMemberPresenter  = new AddMemberPresenter(this);
    }

    private void initData() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.textOk.setOnClickListener(this);

        // Inflating with the list as parent but attachToRoot false gives the header layout params
        // from the list without attaching it; setHeaderView then places it.
        binding.expandableListView.setHeaderView(getLayoutInflater().inflate(R.layout.item_add_member_group,binding.expandableListView, false));
        adapter = new AddMemberChooseAdapter(bodyBeans,this, binding.expandableListView);
        adapter.setOnItemClickListener(this);
        binding.expandableListView.setAdapter(adapter);

        HashMap<String,String> map = new HashMap<>();
        // The request key is "schoolId", while the value comes from the "schId" preference.
        map.put("schoolId",AbSharedUtil.getString(this,"schId"));

        addMemberPresenter.getContentData(map);
    }

    @Override
    public void refreshContentData(List<PersonGroupBean.BodyBean> bodyBeans) {
        adapter.addAllData(bodyBeans);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setItemClickListener(PersonGroupBean.PersonInfoBean personInfoBean) {
        if(personInfoBeans != null) {
            if(personInfoBean.isSelect()) {
                personInfoBeans.add(personInfoBean);
            }else {
                personInfoBeans.remove(personInfoBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == binding.textOk) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("members", personInfoBeans);
            // Uses the same result code 4 and "members" key as AddMemberActivity, but the list
            // holds PersonInfoBean objects.
            AddMemberActivity2.this.setResult(4, intent);
            finish();
        }
    }
}
