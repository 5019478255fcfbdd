/*
 * Shows and edits the signed-in user's profile. onCreate binds the layout, shows the stored head
 * image, and asks DataProfileViewModel for the account; each body it delivers is adjusted and
 * handed to the data binding. A toolbar button toggles edit mode for the mentor field and, when
 * edit mode is left, posts the field with the account id through apiService. Tapping the head
 * image opens ChooseImgDialog; the chosen path then runs through a token request, a file upload
 * and a profile update. After that, the new URL is stored, shown and passed to any listener
 * registered through setHeadInterface.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.GlideCircleTransform;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.contract.viewmodel.DataProfileViewModel;
import com.belvalin.smartcampus.teacher.databinding.ActivityIndividualBindBinding;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息页面(医学院)
 */

public class MedicalSchoolIndividualActivity extends SmartBaseActivity
        implements View.OnClickListener,ChooseImgDialog.InterfaceCommunicator{

    /**
     * Every view access in this class goes through this binding, so it must be assigned before
     * initView, initData or initListener run, as onCreate does.
     */
    private ActivityIndividualBindBinding binding;

    private DataProfileViewModel viewModel;

    /**
     * Edit-mode flag flipped by the record button. It starts false in onCreate and is set back to
     * true only when a save request fails in transport.
     */
    private Boolean isEdit;

    private ImmersionBar immersionBar;

    /**
     * Account id copied from the latest account body. It is null until the view model first
     * delivers, and until then the save falls back to the value stored under "accountId".
     */
    private String accountId;

    /**
     * Static, so a listener set through setHeadInterface is shared by every instance of this
     * screen and is called after each confirmed head-image change.
     */
    private static InterfaceModifyHead interfaceModifyHead;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    /**
     * Query parameters for the account request, created once in initData and filled with the
     * stored account id.
     */
    private HashMap<String, String> map;

    /**
     * Puts the given tag under the "tag" extra; nothing in this class reads that extra back.
     */
    public static Intent getStartIntent(Context context, String tag) {
        Intent intent = new Intent(context, MedicalSchoolIndividualActivity.class);
        intent.putExtra("tag", tag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_individual_bind);
        viewModel = ViewModelProviders.of(this).get(DataProfileViewModel.class);
        isEdit = false;

        // initView runs first so the toolbar is already the action bar, initData then starts the
        // loads, and initListener wires the clicks last.
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        binding.headImg.setOnClickListener(this);
        // The first tap relabels the button as save and unlocks the mentor field. The next tap
        // sends the trimmed text and at once relabels and relocks, before the request answers.
        binding.textViewRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit = !isEdit;
                if (isEdit) {
                    binding.textViewRecord.setText("保存");
                    binding.mentorText.setEnabled(true);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("originalTutor",binding.mentorText.getText().toString().trim());
                    // Prefers the id from the loaded account; before the first load it uses the
                    // one kept in shared preferences.
                    map.put("accountId",accountId != null ? accountId
                            : AbSharedUtil.getString(MedicalSchoolIndividualActivity.this, "accountId"));
                    saveModify(map);
                    binding.textViewRecord.setText("编辑");
                    binding.mentorText.setEnabled(false);
                }
            }
        });
    }

    /**
     * A save counts as successful only when the HTTP call succeeds and the body's "code" is 200. A
     * non-200 code or an HTTP error just shows a failure toast and leaves the field locked, while
     * a transport failure also reopens edit mode.
     */
    private void saveModify(HashMap<String, Object> map) {
        apiService.saveUserData(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.isSuccessful()){
                            if(response.body().get("code").getAsInt() == 200){
                                ToastUtils.showToast(getApplicationContext(),"修改成功！");
                            }else{
                                ToastUtils.showToast(getApplicationContext(),"修改失败！");
                            }
                        }else{
                            ToastUtils.showToast(getApplicationContext(),"修改失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.showToast(getApplicationContext(),"修改失败！");
                        // Undoes the lock applied in initListener so the user can press save again
                        // without retyping.
                        isEdit = true;
                        binding.textViewRecord.setText("保存");
                        binding.mentorText.setEnabled(true);
                    }
                });
    }

    private void initData() {
        // The map is created only once, so later calls reuse it and overwrite its "accountId"
        // entry.
        if (map == null) {
            map = new HashMap<>();
        }
        // Shows the cached head icon right away, before any network result arrives.
        showHeadImg(AbSharedUtil.getString(this, "headIconUrl"));

        map.put("accountId", AbSharedUtil.getString(this, "accountId"));
        // The observer is tied to this activity's lifecycle, so bodies are delivered only while
        // the screen is active, and each delivery rebinds the whole layout.
        viewModel.getMedicalSchoolAccount(map).observe(this, new Observer<MedicalSchoolAccount.AccountBody>() {
            @Override
            public void onChanged(@Nullable MedicalSchoolAccount.AccountBody accountBody) {
                accountBody.setNullValue(getString(R.string.null_data));
                accountId = accountBody.getAccountId();
                String gender = accountBody.getGender();
                // Stores the original unit under "department" every time a body arrives.
                AbSharedUtil.putString(MedicalSchoolIndividualActivity.this,
                        "department", accountBody.getOriginalUnit());
                // "M" becomes the male label, any other non-null value becomes the female label,
                // and null is left as it is.
                if (gender != null) {
                    if (gender.equals("M")) {
                        accountBody.setGender("男");
                    } else {
                        accountBody.setGender("女");
                    }
                }
                // Either peopleSource 1 or identity 1 hides the school-number row and its divider.
                // No branch makes them visible again, so they stay hidden for later deliveries.
                if(accountBody.getPeopleSource() == 1){
                    binding.llytSchoolNo.setVisibility(View.GONE);
                    binding.tvLine1.setVisibility(View.GONE);
                }
                if(accountBody.getIdentity() == 1){
                    binding.llytSchoolNo.setVisibility(View.GONE);
                    binding.tvLine1.setVisibility(View.GONE);
                }
                // Bound after the gender conversion so the layout shows the label rather than the
                // raw code.
                binding.setAccountMode(accountBody);

            }
        });
    }

    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        binding.toolbar.setTitle("");
        // The title is cleared, so the toolbar shows only the back arrow set below.
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection.
        int id = item.getItemId();
        // The up arrow closes the screen, and the item still passes on to the superclass.
        if (id ==  android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onClick(View view) {
        // Only the head image registers this listener. Passing this to setOnCommunicator routes
        // the dialog's result to sendFileInfo.
        if (view == binding.headImg) {
            ChooseImgDialog imgDialog = new ChooseImgDialog();
            imgDialog.setOnCommunicator(this);
            imgDialog.show(this.getSupportFragmentManager(),
                    "headDialog");
        }
    }

    @Override
    public void sendFileInfo(String path, String url) {
        LogUtil.e("sendFileInfo","filePath==="+path);
        // Only the local path continues into the upload chain.
        saveLeaveInfo(path);
    }

    /**
     * 保存上传文件信息
     * @param filePath
     */
    private void saveLeaveInfo(final String filePath){
        // First step of the head-image change is to fetch an upload token. Only an HTTP success
        // with code 200 goes on, reading body.token; a non-200 code or an HTTP error ends
        // silently, and only a transport failure shows a toast.
        apiService.getToken()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.isSuccessful()){
                            LogUtil.e("token","token ="+"request");
                            if(response.body().get("code").getAsInt() == 200){
                                String token = response.body().getAsJsonObject("body").get("token").getAsString();
                                LogUtil.e("token","token received");
                                uploadQiniuFile(token,filePath);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.showToast(MedicalSchoolIndividualActivity.this,"上传失败");
                    }
                });
    }

    /**
     * 上传到自己的七牛云服务器上
     * @param token
     */
    private void uploadQiniuFile(String token, final String filePath){
        // Created on first use and then kept for later uploads.
        if (uploadManager == null){
            uploadManager = new UploadManager();
        }

        // The object key is the current time in milliseconds plus ".jpg"; an upload at
        // 1500000000000 ms is stored as "1500000000000.jpg".
        String key = System.currentTimeMillis() + ".jpg";
        // A null last argument uses the upload manager's default options. The completion handler
        // receives the outcome asynchronously.
        uploadManager.put(filePath, key, token
                , new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success, the "key" returned in res is appended to a fixed base to
                        // form the public URL passed to modifyStudentInfo. A null res or a missing
                        // key stops the chain without any toast.
                        if (info.isOK()){
                            LogUtil.e("qiniu", "Upload Success");
                            if(res != null){
                                try {
                                    final String uploadPath =  "http://files.example/"+res.getString("key");
                                    LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                                    modifyStudentInfo(uploadPath);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            LogUtil.e("qiniu", "Upload Fail");
                            ToastUtils.showToast(MedicalSchoolIndividualActivity.this,"上传失败");
                        }
                    }
                }, null);

    }

    private void modifyStudentInfo(final String uploadPath) {
        // A local map, separate from the query field, carrying the stored account id and the new
        // URL.
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", AbSharedUtil.getString(MedicalSchoolIndividualActivity.this,"accountId"));
        map.put("headIconUrl", uploadPath);
        apiService.modifyHeadInfo(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body or an HTTP error ends silently; only code 200 makes the
                        // change visible.
                        if(response.isSuccessful() && response.body() != null){
                            if(response.body().get("code").getAsInt() ==  200){
                                // Saving before showing means the next initData on any instance
                                // starts from the new image.
                                AbSharedUtil.putString(MedicalSchoolIndividualActivity.this,"headIconUrl",uploadPath);
                                showHeadImg(uploadPath);
                                // The listener is optional; with none set, only this screen
                                // updates.
                                if(interfaceModifyHead != null){
                                    interfaceModifyHead.modifyHead(uploadPath);
                                }
                            }else{
                                ToastUtils.showToast(MedicalSchoolIndividualActivity.this,"上传失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.showToast(MedicalSchoolIndividualActivity.this,"上传失败");
                    }
                });
    }

    /**
     * Loads the URL into the head view with a circular crop. It skips the memory cache, caches the
     * transformed result on disk, and shows the male placeholder while loading or when loading
     * fails.
     */
    private void showHeadImg(String url) {
        requestManager
                .load(url)
                .bitmapTransform(new GlideCircleTransform(this))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.male)
                .error(R.mipmap.male)
                .into(binding.headImg);
    }

    /**
     * Receives the head URL after the server has confirmed the change.
     */
    public interface InterfaceModifyHead{
        void modifyHead(String headUrl);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public static void setHeadInterface(InterfaceModifyHead headInterface){
        interfaceModifyHead = headInterface;
    }


    /**
     * Used for android:text bound to an int. Codes 0 through 8 each set a fixed label, and any
     * other code leaves the TextView's text unchanged. Code 1 is the identity for which initData
     * hides the school-number row.
     */
    @BindingAdapter(value = {"android:text"}, requireAll = true)

    public static void setText(TextView textView, int identity) {
        switch (identity) {
            case 0:
                textView.setText("在编教职工");
                break;
            case 1:
                textView.setText("院外人员");
                break;
            case 2:
                textView.setText("其他");
                break;
            case 3:
                textView.setText("非编教师");
                break;
            case 4:
                textView.setText("外编教师");
                break;
            case 5:
                textView.setText("本科生");
                break;
            case 6:
                textView.setText("硕士生");
                break;
            case 7:
                textView.setText("博士生");
                break;
            case 8:
                textView.setText("博士后");
                break;
        }
    }

}
