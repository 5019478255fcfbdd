/*
 * Lets the user pick members from a searchable list and returns the picks to the caller. onCreate
 * binds the views, initView sets the toolbar and layout managers, initData wires two adapters to
 * mData (search results in a vertical list) and mMembers (current picks in a four-column grid) and
 * fires the first unfiltered request, and initListener hooks up the search icon and the add
 * button. Taps in the result list add or remove a member in mMembers, while the grid's close
 * action is passed back to the list adapter by id. The add button finishes with result code 4 and
 * mMembers under "members".
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.weekwork.MemberListAdapter;
import com.belvalin.smartcampus.teacher.adapter.weekwork.SelectMemberAdapter;
import com.belvalin.smartcampus.teacher.model.weekwork.MemberModel;
import com.belvalin.smartcampus.teacher.model.weekwork.MemberSearchParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMemberActivity extends SmartBaseActivity implements MemberListAdapter.RecyclerViewInterface, SelectMemberAdapter.RecyclerViewInterface, View.OnClickListener{
    private MemberListAdapter listAdapter;
    private SelectMemberAdapter selectAdapter;
    /**
     * Rows shown by listAdapter; refreshData and showEmptyLay change this list in place and then
     * call notifyDataSetChanged.
     */
    private List<MemberModel> mData;
    @Bind(R.id.recycler_view_line)
    RecyclerView lineRecyclerView;
    @Bind(R.id.recycler_view_grid)
    RecyclerView gridRecyclerView;
    @Bind(R.id.button_add_member)
    Button addBtn;
    @Bind(R.id.image_search)
    ImageView searchImg;
    @Bind(R.id.edit_search)
    EditText editText;
    @Bind(R.id.add_member_toolbar)
    Toolbar toolbar;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;
    @Bind(R.id.include_empty)
    LinearLayout emptyLay;

    /**
     * Members picked so far, in tap order; shown by selectAdapter in the grid and returned whole
     * as the result. It is an ArrayList because putParcelableArrayListExtra takes that type.
     */
    private ArrayList<MemberModel> mMembers;

    /**
     * Page index used to compute the request offset; refreshData clears mData before adding only
     * while this is 0.
     */
    private int currentPage = 0;
    public static Intent getStartIntent(Context context) {
        return new Intent(context, AddMemberActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Binding has to come before initView and initData, which use the bound fields straight
        // away.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        addBtn.setOnClickListener(this);
        searchImg.setOnClickListener(this);
    }

    private void initData() {
        if(mData == null) {
            mData = new ArrayList<>();
        }
        if(mMembers == null) {
            mMembers = new ArrayList<>();
        }
        listAdapter = new MemberListAdapter(mData);
        listAdapter.setOnItemClickListener(this);
        lineRecyclerView.setAdapter(listAdapter);

        selectAdapter = new SelectMemberAdapter(mMembers);
        selectAdapter.setOnItemClickListener(this);
        gridRecyclerView.setAdapter(selectAdapter);
        // An empty search string asks for the unfiltered list as soon as the screen opens.
        requestMembers("");
    }


    private void initView() {
        //创建默认的线性LayoutManager
        toolbar.setTitle("创建群聊");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        lineRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Four picked members per grid row.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
    }

    /**
     * Sends one search request and maps the outcome to a layout: rows found hide both placeholder
     * layouts and refresh the list, an empty or missing data array shows the empty layout, and a
     * missing body or a network failure shows the reload layout. A non-200 code or an unsuccessful
     * HTTP status changes nothing on screen.
     */
    private void requestMembers(String search) {
        MemberSearchParam searchParam = new MemberSearchParam();
        // With currentPage at 0 the offset is 0 and up to 100 rows are requested; the school id is
        // read from shared preferences under "schId".
        searchParam.setStart(currentPage * 10);
        searchParam.setLength(100);
        searchParam.setSearch(search);
        searchParam.setSchoolId(AbSharedUtil.getString(this,"schId"));
        apiService.getPersonList(searchParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.isSuccessful()){
                        LogUtil.e("member","body=="+response.body().toString());
                        if (response.body().get("code").getAsString().equals("200")) {
                            JsonObject body = response.body().getAsJsonObject("body");
                            if (body != null) {
                                JsonArray data = body.getAsJsonArray("data");
                                if (data != null && data.size() > 0) {
                                    reloadLay.setVisibility(View.GONE);
                                    emptyLay.setVisibility(View.GONE);
                                    // The anonymous TypeToken subclass keeps the generic type, so
                                    // Gson can build a List of MemberModel from the array's JSON
                                    // text.
                                    List<MemberModel> list1 = (List<MemberModel>) gson.fromJson(data.toString(), new TypeToken<List<MemberModel>>() {
                                    }.getType());
                                    refreshData(list1);
                                } else {
                                    showEmptyLay();
                                }
                            }else{
                                showReloadLay();
                            }
                        }

                    }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showReloadLay();
            }
        });
    }

    /**
     * Only reveals the reload layout; the empty layout and the rows already shown stay as they
     * were.
     */
    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);

    }
    /**
     * Clears the shown rows before revealing the empty layout, so a search that matches nothing
     * does not leave the previous results on screen.
     */
    private void showEmptyLay() {
        if(mData != null) {
            mData.clear();
            if(listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            emptyLay.setVisibility(View.VISIBLE);
        }

    }
    /**
     * On page 0 the new rows replace the old ones; on any other page they are appended. A null or
     * empty list adds nothing, though the page-0 clearing still happens.
     */
    private void refreshData(List<MemberModel> list) {
        if(currentPage == 0) {
            if(mData != null) {
                mData.clear();
            }
        }
        if(list != null && list.size() > 0) {
            mData.addAll(list);
        }
        if(listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED and no members.
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setItemClickListener(MemberModel memberModel) {
        if(mMembers != null) {
            if(memberModel.isSelect()) {
                mMembers.add(memberModel);
            }else {
                mMembers.remove(memberModel);
            }
        }
        if(selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }
    }




    @Override
    public void setCloseListener(String id) {
        if(listAdapter != null) {
            listAdapter.setSelectItem(id);
        }
    }

    @Override
    public void onClick(View v) {
        // The search icon reruns the request with the trimmed text from the box, so an empty box
        // fetches the unfiltered list again.
        if(v == searchImg) {
            requestMembers(editText.getText().toString().trim());
        }else if(v == addBtn) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("members", mMembers);
            // The caller has to match result code 4 and the key "members" to read the picks.
            AddMemberActivity.this.setResult(4, intent);
            finish();
        }
    }
}
