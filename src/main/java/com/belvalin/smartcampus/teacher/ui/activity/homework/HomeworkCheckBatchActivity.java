/*
 * Lets the teacher grade several students' homework for one item at once, with one grade from A to
 * E and an optional comment. onCreate reads the item id from the intent, builds two lists that
 * report clicks back to this activity, then fetches the student list for the item. Tapping a
 * fetched student adds or removes it from the horizontal chosen list, according to its select
 * flag. Deleting a student from the chosen list unselects it in both lists. Tapping a grade image
 * highlights it and stores its letter in score. Submit checks the grade and the selection, then
 * sends the student ids, grade, trimmed comment and item id.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkStudentListCheckAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCheckBatchBinding;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCorrectParam;
import com.belvalin.smartcampus.teacher.model.homework.NoCorrectHomeworkModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkCheckBatchActivity extends SmartBaseActivity implements View.OnClickListener, HomeworkStudentListCheckAdapter.RecyclerViewInterface {

    /**
     * Uses the same "itemId" key that initData reads.
     */
    public static Intent getStartIntent(Context context, String itemId) {
        Intent intent = new Intent(context, HomeworkCheckBatchActivity.class);
        intent.putExtra("itemId", itemId);
        return intent;
    }

    private ActivityHomeworkCheckBatchBinding binding;
    private HomeworkStudentListCheckAdapter adapterH;
    private HomeworkStudentListCheckAdapter adapterV;
    private NoCorrectHomeworkModel homeworkCheckModel;
    /**
     * Holds the chosen students. The same list object backs adapterH, and requestCheck turns it
     * into student ids.
     */
    private List<NoCorrectHomeworkModel.BodyBean> listChooses = new ArrayList<>();
    /**
     * Holds the fetched students that back adapterV. A successful fetch replaces the whole list.
     */
    private List<NoCorrectHomeworkModel.BodyBean> datas = new ArrayList<>();

    private String itemId;
    /**
     * Holds the grade letter, which is null until a grade image is tapped. The first guard in
     * requestCheck tests it.
     */
    private String score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_check_batch);
        initData();
        initView();
        // initView must create adapterV before the fetch can hand it data.
        requestMembers();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        itemId = getIntent().getStringExtra("itemId");
    }

    private void initView() {

        binding.toolbar.setTitle(R.string.all_check);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.btnSubmit.setOnClickListener(this);
        // The five grade images share this listener, and onClick maps each one to a letter.
        binding.imageChooseA.setOnClickListener(this);
        binding.imageChooseB.setOnClickListener(this);
        binding.imageChooseC.setOnClickListener(this);
        binding.imageChooseD.setOnClickListener(this);
        binding.imageChooseE.setOnClickListener(this);
        refreshListViewH();
        refreshListViewV();
    }

    @Override
    public void onClick(View v) {

        // Each grade tap updates two values together: refreshChooseView gets the index and score
        // gets the letter, from A=0 through E=4. Tapping C, for example, highlights index 2 and
        // sets score to "C". A later tap on B replaces both values.
        if (v == binding.btnSubmit) {
            requestCheck();
        } else if (v == binding.imageChooseA) {
            refreshChooseView(0);
            score = "A";
        } else if (v == binding.imageChooseB) {
            refreshChooseView(1);
            score = "B";
        } else if (v == binding.imageChooseC) {
            refreshChooseView(2);
            score = "C";
        } else if (v == binding.imageChooseD) {
            refreshChooseView(3);
            score = "D";
        } else if (v == binding.imageChooseE) {
            refreshChooseView(4);
            score = "E";
        }
    }

    /**
     * Exactly one image gets icon_select_circle2 and the other four get icon_select_circle, so a
     * single grade shows as chosen. Indices outside 0 to 4 change nothing.
     */
    private void refreshChooseView(int position) {

        switch (position) {
            case 0:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 1:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 2:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 3:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 4:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle2);
                break;

        }
    }

    /**
     * 设置已选择成员ListView
     */
    private void refreshListViewH() {
        // Built with mode value 1 and listChooses. Both adapters call back into this activity.
        adapterH = new HomeworkStudentListCheckAdapter(1, this, listChooses);
        adapterH.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.recyclerViewH.setLayoutManager(linearLayoutManager);
        binding.recyclerViewH.setAdapter(adapterH);
    }

    private void refreshListViewV() {
        // Starts on the empty datas list; requestMembers swaps in the fetched list through
        // setDatas.
        adapterV = new HomeworkStudentListCheckAdapter(2, this, datas);

        adapterV.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewV.setLayoutManager(linearLayoutManager);
        binding.recyclerViewV.setAdapter(adapterV);
    }

    /**
     * 提交
     */
    private void requestCheck() {
        List<String> list = new ArrayList<>();

        // The guards run in order. With neither a grade nor a student chosen, only the grade toast
        // shows and nothing is sent.
        if (StrUtils.isEmpty(score)) {

            Toast.makeText(HomeworkCheckBatchActivity.this, "等级不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (listChooses == null || listChooses.size() == 0) {

            Toast.makeText(HomeworkCheckBatchActivity.this, "请选择要批改作业的学生！", Toast.LENGTH_SHORT).show();
            return;
        }


        // Adds one student id per chosen entry, in the order of the chosen list.
        for (NoCorrectHomeworkModel.BodyBean bean : listChooses) {
            list.add(bean.getStudentId());
        }

        HomeworkCorrectParam param = new HomeworkCorrectParam();
        param.setAccountId(AbSharedUtil.getString(HomeworkCheckBatchActivity.this, "accountId"));
        param.setItemId(itemId);
        // The comment is trimmed, so an empty box sends an empty string.
        param.setComment(binding.editHomeworkComment.getText().toString().trim());
        param.setScore(score);
        param.setStudentIds(list);
        apiService.homeworkCorrectHomework(param).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                // Only an HTTP success with code 200 shows the success toast and closes the
                // screen. Any other code, an HTTP error and a network failure all show the same
                // failure toast. In those cases the grade and the selection stay in place for
                // another try.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Toast.makeText(HomeworkCheckBatchActivity.this, "批改成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(HomeworkCheckBatchActivity.this, "批改失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeworkCheckBatchActivity.this, "批改失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                Toast.makeText(HomeworkCheckBatchActivity.this, "批改失败！", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void setOnItemClickListener(View view, NoCorrectHomeworkModel.BodyBean data) {

        // The item's select flag decides whether the item joins or leaves the chosen list.
        if (data.isSelect()) {
            adapterH.add(data);
        } else {
            adapterH.remove(data);
        }
        adapterH.notifyDataSetChanged();

    }

    @Override
    public void setOnItemDeleteClickListener(View view, NoCorrectHomeworkModel.BodyBean data) {
        // The flag is cleared before adapterV.setSelectItem gets the item, so the vertical list
        // receives it already unselected.
        data.setSelect(false);
        adapterH.remove(data);
        adapterH.notifyDataSetChanged();
        adapterV.setSelectItem(data);
    }


    /**
     * 获取未批改作业的学生
     */
    private void requestMembers() {
        // The only parameter is itemId. Unlike the reminder screen, this request sends no account
        // id or paging values.
        HashMap<String, String> param = new HashMap<>();
        param.put("itemId", itemId);

        apiService.homeworkNoCorrectHomeworkList(param).enqueue(new Callback<NoCorrectHomeworkModel>() {
            @Override
            public void onResponse(Call<NoCorrectHomeworkModel> call, Response<NoCorrectHomeworkModel> response) {
                if (response.isSuccessful()) {
                    homeworkCheckModel = response.body();
                    // The list is replaced only on code 200 with a non-null body. A non-200 reply
                    // changes nothing and shows nothing.
                    if (homeworkCheckModel.getCode() == 200 && homeworkCheckModel.getBody() != null) {
                        datas = homeworkCheckModel.getBody();
                        adapterV.setDatas(datas);
                        adapterV.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoCorrectHomeworkModel> call, Throwable t) {
                // A network failure shows a toast, and the vertical list keeps its current
                // contents.
                Toast.makeText(HomeworkCheckBatchActivity.this, "获取学生列表失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
