/*
 * Records how a maintainer handled a repair request: it shows the request passed in under
 * "equipment", lets the user attach photos and scan a barcode, then submits with progress "3" from
 * the done button or "4" from the unable button. repairParamModel is the shared request body.
 * showViewValue fills in its ids, a scan result adds the code, uploads add the image URLs, and
 * addRepairTreat sets progress and note just before sending. With no photos the submit goes
 * straight to addRepairTreat. With photos, saveRepairImg fetches an upload token and starts one
 * Qiniu upload per path, and the last successful upload triggers addRepairTreat. A 200 reply
 * closes the screen with result code 103.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.maintain;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.EquipmentMaintainModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairParamModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.ScanCodeActivateActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;
import com.belvalin.smartcampus.teacher.view.ChooseImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备维护处理
 */
public class MaintainTreatActivity extends SmartBaseActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks, ChooseImgDialog.InterfaceCommunicator {
    @Bind(R.id.repair_detail_toolbar)
    Toolbar toolbar;
    @Bind(R.id.flow_lay_repairs_detail)
    FlowLayout flowLayout;
    @Bind(R.id.image_add_repairs)
    ImageView addImg;
    @Bind(R.id.image_scan_code)
    ImageView scanCodeImg;
    @Bind(R.id.text_view_scan_code)
    TextView scanCodeView;
    @Bind(R.id.text_view_equipment_name)
    TextView equipmentNameView;
    @Bind(R.id.text_view_address)
    TextView addressView;
    @Bind(R.id.text_view_time)
    TextView timeView;
    @Bind(R.id.text_view_repairs_detail)
    TextView repairsDetailView;
    @Bind(R.id.button_repair_done)
    Button repairDoneBtn;
    @Bind(R.id.button_repair_unable)
    Button repairUnableBtn;
    @Bind(R.id.text_view_user_name)
    TextView nameView;
    @Bind(R.id.edit_text_detail)
    EditText detailEdit;
    /**
     * The request being handled, read from the intent on first launch or from saved state after
     * recreation, both under the key "equipment".
     */
    private EquipmentMaintainModel mMaintainModel;


    private BottomSheetDialog dialog;
    /**
     * Local paths of the chosen photos, in the order they were added; null until the first photo
     * arrives. Its size is the number of uploads that must succeed before submitting.
     */
    private List<String> filePaths;
    /**
     * Remote URLs of photos uploaded in the current batch, in completion order.
     */
    private List<String> keyPaths;
    private RepairParamModel repairParamModel;

    /**
     * Stores the model under "equipment", the same key initData and onSaveInstanceState use.
     */
    public static Intent getStartIntent(Context context, EquipmentMaintainModel equipmentMaintainModel) {
        Intent intent = new Intent(context, MaintainTreatActivity.class);
        intent.putExtra("equipment", equipmentMaintainModel);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_treat);
        // Binding must come before initView and initData, since both write to bound views.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        initListener();
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated activity uses the copy written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mMaintainModel = getIntent().getParcelableExtra("equipment");
            }
        } else {
            mMaintainModel = savedInstanceState.getParcelable("equipment");
        }
        if (repairParamModel == null) {
            repairParamModel = new RepairParamModel();
        }
        showViewValue();
    }


    private void initView() {
        toolbar.setTitle(this.getResources().getString(R.string.maintain_treat));
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initListener() {
        addImg.setOnClickListener(this);
        scanCodeImg.setOnClickListener(this);
        repairDoneBtn.setOnClickListener(this);
        repairUnableBtn.setOnClickListener(this);
    }

    /**
     * 显示详细内容
     */
    private void showViewValue() {
        // With no model, the views stay blank and repairParamModel carries no ids.
        if (mMaintainModel == null) {
            return;
        }
        EquipmentMaintainModel.Account account = mMaintainModel.getAccount();
        // The repair id is set whenever the model exists. The apply id is set only when
        // repairApply is present, because the method returns before it otherwise.
        repairParamModel.setRepairId(mMaintainModel.getId());
        if (account != null) {
            nameView.setText(account.getNickname());
        }
        EquipmentMaintainModel.RepairApply repairApply = mMaintainModel.getRepairApply();
        if (repairApply == null) {
            return;
        }
        repairParamModel.setApplyId(repairApply.getId());
        repairsDetailView.setText(repairApply.getNote());
        EquipmentMaintainModel.RepairApply.BaseRepairType baseRepairType = repairApply.getBaseRepairType();
        if (baseRepairType != null) {
            equipmentNameView.setText(baseRepairType.getTypeName());
        }
        EquipmentMaintainModel.RepairApply.SchoolAddress schoolAddress = repairApply.getSchoolAddress();
        if (schoolAddress != null) {
            addressView.setText(schoolAddress.getAddress());
        }


        // Only reached when repairApply is non-null; the creation date is formatted by DateUtils.
        timeView.setText(DateUtils.time2StringMM(repairApply.getCreateDate()));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the view's identity with the bound fields.
        if (v == addImg) {
            ChooseImgDialog dialog = new ChooseImgDialog();
            dialog.setOnCommunicator(this);
            dialog.show(getSupportFragmentManager(), getResources().getString(R.string.img_dialog));
        } else if (v == scanCodeImg) {
            cameraTask();
        } else if (v == repairUnableBtn) {
            LogUtil.e("treate", "repairUnableBtn==");
            // Progress "4" is sent for unable and "3" for done; the upload path passes the same
            // value on to addRepairTreat once the images are stored.
            if (filePaths != null && filePaths.size() > 0) {
                saveRepairImg("4");
            } else {
                addRepairTreat("4");
            }

        } else if (v == repairDoneBtn) {
            if (filePaths != null && filePaths.size() > 0) {
                saveRepairImg("3");
            } else {
                addRepairTreat("3");
            }
        }
    }

    /**
     * The progress dialog is dismissed on every response and failure. Only a body whose "code" is
     * 200 closes the screen. Any other outcome leaves it open and shows a message.
     */
    private void addRepairTreat(String progress) {
        final Dialog dialog = DialogFactory.createProgressDialog(MaintainTreatActivity.this, "正在提交...");
        dialog.show();
        LogUtil.e("treate", "requst===progress==" + progress);
        // Progress and the trimmed note are written into the shared model just before sending, on
        // top of ids, scan code and images set earlier.
        repairParamModel.setProgress(progress);
        repairParamModel.setNote(detailEdit.getText().toString().trim());
        apiService.addRepairTreat(repairParamModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    LogUtil.e("treate", "body===" + response.body().toString());
                    // An HTTP success is not enough: the JSON body's integer "code" must also
                    // equal 200.
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        Intent intent = new Intent();
                        // Result code 103 tells the calling screen the handling was submitted.
                        setResult(103, intent);
                        finish();
                        return;
                    }

                }
                ToastUtils.showToast(MaintainTreatActivity.this, "提交失败");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(MaintainTreatActivity.this, "提交失败");
            }
        });

    }

    /**
     * 扫描条码
     */
    private void scanCode() {
        // Request code 4 is the value onActivityResult checks for a scan result.
        startActivityForResult(new Intent(this, ScanCodeActivateActivity.class), 4);
    }

    /**
     * EasyPermissions calls this method again once permission request 101 is granted, so scanning
     * starts without a second tap; the annotation value must match the request code below.
     */
    @AfterPermissionGranted(101)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            scanCode();
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", 101, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "执行onPermissionsDenied()...", Toast.LENGTH_SHORT).show();
        // When a denial is permanent the system no longer shows the prompt, so the user is offered
        // the app settings page instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null /* click listener */)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }

    /**
     * Callback from ChooseImgDialog with one picked image; file_type is not used.
     */
    @Override
    public void sendFileInfo(String file_path, String file_type) {
        if (filePaths == null) {
            filePaths = new ArrayList<>();
        }
        // The limit is checked before adding: with four children already in the layout, a fifth
        // pick is rejected with a toast.
        if (flowLayout != null && flowLayout.getChildCount() > 3) {
            ToastUtils.showToast(this, getResources().getString(R.string.max_img_upload));
            return;
        }
        final ChooseImageItem imageViewItem = new ChooseImageItem(this);
        requestManager.load(file_path).into(imageViewItem.getmImage());
        // The tag keeps the path so the close button can find it. Because getTag returns Object,
        // filePaths.remove removes by equality, not by index, and takes out only the first match.
        imageViewItem.setTag(file_path);
        filePaths.add(file_path);
        flowLayout.addView(imageViewItem);
        imageViewItem.getmImgClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowLayout.removeView(imageViewItem);
                filePaths.remove(imageViewItem.getTag());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan launched with request code 4 is handled. result_type 1 carries the decoded
        // string, 2 means decoding failed, and any other value is ignored.
        if (requestCode == 4) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                String mCode = extras.getString("result_string");
                scanCodeView.setText(mCode);
                // The scanned code is kept in the model and sent with the next submission.
                repairParamModel.setShapeCode(mCode);
            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(this, "解析条形码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Both overloads write the model under "equipment"; only the Bundle is read back, in initData.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putParcelable("equipment", mMaintainModel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("equipment", mMaintainModel);
    }

    /**
     * Resetting the counter and clearing keyPaths keeps a repeated submit from counting or sending
     * images from an earlier batch. Only a transport failure shows a message here; an unsuccessful
     * or non-200 token reply ends without one.
     */
    private void saveRepairImg(final String progress) {
        uploadCount = 0;
        if (keyPaths != null) {
            keyPaths.clear();
        }
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request" + response.code());
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        // The token is read from body.token of the reply.
                        String token = response.body().getAsJsonObject("body").get("token").getAsString();
                        LogUtil.e("token", "token received");
                        // All uploads start at once with the same token, and their completions
                        // arrive in any order.
                        for (String path : filePaths) {
                            uploadQiniuFile(token, path, progress);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(MaintainTreatActivity.this, "提交失败");
            }
        });
    }

    private UploadManager uploadManager;


    private void uploadQiniuFile(String token, String path, final String progress) {
        // Created on first use and reused for later uploads.
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        String locPath = path;
        // The upload key is the current time in milliseconds plus a random suffix and ".jpg". The
        // stored key is read back from the response, not from this local value.
        String key = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
        uploadManager.put(locPath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    // Only successful uploads are counted. With three photos, the third success
                    // makes uploadCount equal filePaths.size() and triggers the submit; if any
                    // upload fails, the count never reaches the size and nothing is submitted.
                    uploadCount++;
                    LogUtil.e("qiniu", "Upload Success");
                    if (res != null) {
                        try {
                            String uploadPath = "http://files.example/" + res.getString("key");
                            if (keyPaths == null) {
                                keyPaths = new ArrayList<>();
                            }
                            keyPaths.add(uploadPath);
                            // The array is rebuilt on every success, so the model always holds all
                            // URLs gathered so far in this batch.
                            String[] paths = keyPaths.toArray(new String[keyPaths.size()]);
                            repairParamModel.setRepairImages(paths);
                            LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                            // The comparison uses filePaths.size() at completion time, so removing
                            // a photo while uploads are running changes the target count.
                            if (uploadCount == filePaths.size()) {
                                addRepairTreat(progress);
                                LogUtil.e("自己服务","upload");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.e("qiniu", "Upload Fail");
                    ToastUtils.showToast(MaintainTreatActivity.this, "图片上传失败");
                    //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                }
                LogUtil.e("qiniu", "key=" + key);
                LogUtil.e("qiniu", "res=" + String.valueOf(res));
            }
        }, null);
    }

    /**
     * uploadCount is reset at the start of each upload batch.
     */
    private int uploadCount = 0;

}
