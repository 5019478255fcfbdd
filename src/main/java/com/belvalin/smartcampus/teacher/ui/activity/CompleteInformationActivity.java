/*
 * Collects a user's mobile number, ID number and ID-card photo, prefilled from an account record
 * passed in the launching intent, and uploads them as one multipart form. onCreate binds the views
 * and wires the toolbar and the gender radio group. It then fills the form and fetches the
 * department tree in the background. Tapping the ID-card image opens a dialog that leads, through
 * a permission check, to the camera or the album. onActivityResult stores the chosen file path in
 * imageUploadPath and shows a downscaled preview. Tapping commit validates the fields, sends the
 * form while a loading dialog shows, and closes the screen once the server answers code 200.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;
import com.johnson.commonlibs.common_utils.utils.IntentFactory;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.access.CheckAccountInfoResultModel;
import com.belvalin.smartcampus.teacher.model.access.DepartmentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteInformationActivity extends SmartBaseActivity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.et_unit)
    EditText etUnit;
    @Bind(R.id.tv_tutor)
    TextView tvTutor;
    @Bind(R.id.et_tutor)
    EditText etTutor;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_receive_tutor)
    TextView tvReceiveTutor;
    @Bind(R.id.rlyt_receive_tutor)
    RelativeLayout rlytReceiveTutor;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.tv_id_number)
    TextView tvIdNumber;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;
    @Bind(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    private int identity = 1;
    /**
     * Created once in initViews. It is shown by checkComplete and dismissed in the callbacks of
     * completeInfo and savePicture.
     */
    private Dialog dialogLoading;
    /**
     * Set to "M" or "F" by the radio-group listener, and stays null until a radio button is
     * checked.
     */
    private String gender;
    /**
     * Local file path of the ID-card photo. It is null until a camera or album result arrives, and
     * checkComplete refuses to submit while it is empty.
     */
    private String imageUploadPath;
    /**
     * Target file handed to the camera in intentPicCap and read back when request code 2 returns,
     * so it must outlive the camera launch.
     */
    private File imageFile;
    private String egAccountId;
    private DepartmentModel departmentModel;
    /**
     * Holds the department list from the server. options2Items holds, at the same index, a copy of
     * that department's sub-list, filled by analyseData.
     */
    private List<DepartmentModel.BodyBean> options1Items;
    private List<ArrayList<DepartmentModel.BodyBean.ListBean>> options2Items = new ArrayList<>();
    /**
     * Becomes true only after analyseData has filled both option lists.
     */
    private boolean isReady = false;
    private String receiveTutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_information);
        ButterKnife.bind(this);
        // initViews must run before initData. The radio-group listener has to be in place when
        // inputData checks a button, otherwise gender would stay null for a prefilled account.
        initViews();
        initData();
    }

    private void initData() {
        // The launching intent must carry an "egAccountBean" extra. Without it the cast yields
        // null and inputData fails on its first getter.
        CheckAccountInfoResultModel.BodyBean.EgAccountBean egAccountBean= (CheckAccountInfoResultModel.BodyBean.EgAccountBean) getIntent().getSerializableExtra("egAccountBean");
        inputData(egAccountBean);
        // The department request runs asynchronously. The form is already filled before it
        // returns, and its callback only prepares the option lists.
        Call<DepartmentModel> call = apiService.getDepartmentData();
        call.enqueue(new Callback<DepartmentModel>() {
            @Override
            public void onResponse(Call<DepartmentModel> call, Response<DepartmentModel> response) {
                // A non-2xx response is ignored without any message. Only a body with code 200 is
                // parsed; any other code shows the server's desc text.
                if (response.isSuccessful()) {
                    departmentModel = response.body();
                    if (departmentModel.getCode() == 200) {
                        analyseData();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), departmentModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<DepartmentModel> call, Throwable t) {
                ToastUtils.showToast(CompleteInformationActivity.this, "请求失败，请检查网络后重试");
            }
        });

    }

    /**
     * 输入数据
     * @param egAccountBean
     */
    private void inputData(CheckAccountInfoResultModel.BodyBean.EgAccountBean egAccountBean) {
        // If gender is null, no radio button is checked, but the other fields are still filled.
        etName.setText(egAccountBean.getRealName());
        // Only the exact value "M" selects rbMan; any other non-null value, such as "F" or an
        // unexpected code, selects rbWoman. Because initViews registered the group listener first,
        // checking a button here also sets the gender field.
        if (egAccountBean.getGender()!=null&&egAccountBean.getGender().equals("M")) {
            rbMan.setChecked(true);
        } else if (egAccountBean.getGender()!=null) {
            rbWoman.setChecked(true);
        }
        etUnit.setText(egAccountBean.getOriginalUnit());
        etTutor.setText(egAccountBean.getOriginalTutor());
        // tvReceiveTutor shows the account's current tutor, while etTutor holds the original
        // tutor, so the two may differ.
        tvReceiveTutor.setText(egAccountBean.getTutor());
        etEmail.setText(egAccountBean.getEmail());
        etMobile.setText(egAccountBean.getMobile());
    }

    /**
     * 解析部门数据
     */
    private void analyseData() {
        // Example: two departments with sub-lists of 3 and 0 entries give an options2Items of size
        // 2, holding lists of size 3 and 0. Index i therefore lines up in both lists.
        options1Items = departmentModel.getBody();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<DepartmentModel.BodyBean.ListBean> listBean = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                listBean.add(options1Items.get(i).getList().get(j));
            }
            options2Items.add(listBean);
        }
        isReady = true;
    }



    private void initViews() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        }
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id that belongs to neither button, such as -1 when the group is cleared,
                // matches no case and leaves gender at its last value.
                switch (i) {
                    case R.id.rb_man: {
                        if (rbMan.isChecked()) {
                            gender = "M";
                        }
                    }
                    break;
                    case R.id.rb_woman: {
                        if (rbWoman.isChecked()) {
                            gender = "F";
                        }
                    }
                    break;
                }
            }
        });
        dialogLoading = DialogFactory.createLoadingDialog(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home. The screen closes, but the item
        // is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_commit, R.id.iv_idcard})
    public void onViewClicked(View view) {
        // Both ids arrive here through the view binder's click listeners. Any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_commit:
                checkComplete();
                break;
            case R.id.iv_idcard:
                createCameraDialog();
                break;
        }
    }

    /**
     * 完成信息
     *
     * @param partsArray
     */
    private void completeInfo(RequestBody partsArray) {
        // Each callback path closes the loading dialog. Only a code of 200 in the JSON body
        // finishes the activity.
        Call<JsonObject> call = apiService.updateCertNoAndMobile(partsArray);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A successful response is assumed to have a body with an integer "code". When
                    // code is not 200, the body is also assumed to carry a string "desc".
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        dialogLoading.dismiss();
                        finish();
                    } else {
                        dialogLoading.dismiss();
                        ToastUtils.showToast(getApplicationContext(), response.body().get("desc").getAsString());
                    }
                } else {
                    dialogLoading.dismiss();
                    ToastUtils.showToast(getApplicationContext(), "请求失败，请检查网络环境后重试");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), "请求失败，请检查网络环境后重试");
                dialogLoading.dismiss();
            }
        });
    }

    /**
     * 检测数据正确性
     */
    private void checkComplete() {
        // Checks run in the order mobile, ID number, photo, and stop at the first failure with a
        // toast. Because of the trim, a field holding only spaces counts as empty.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "请填写手机号后再提交！");
            return;
        }
        String idNumber = etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast(this, "请填写身份证号后再提交！");
            return;
        }
        if (TextUtils.isEmpty(imageUploadPath)) {
            ToastUtils.showToast(this, "请拍摄证件照后再提交！");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accountId", AbSharedUtil.getString(getApplicationContext(), "accountId"));
        params.put("certNo", idNumber);
        params.put("mobile", mobile);
        params.put("tutor", receiveTutor);
        File file = new File(imageUploadPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        // The form sent has four parts: the photo under "files", the accountId kept in shared
        // preferences, certNo and mobile.
        MultipartBody uploadAssignmentBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", file.getName(), requestFile)
                .addFormDataPart("accountId", AbSharedUtil.getString(getApplicationContext(), "accountId"))
                .addFormDataPart("certNo", idNumber)
                .addFormDataPart("mobile", mobile)
                .build();
        completeInfo(uploadAssignmentBody);
        // The dialog can be shown after enqueueing because Retrofit delivers Android callbacks on
        // the main thread, so no dismiss can run before this method returns.
        dialogLoading.show();
    }

    private void intentPicCap() {
        // The file is created before launch and kept in imageFile, because the camera writes to it
        // and onActivityResult reads its path under request code 2.
        imageFile = ImageFileUtils.generateCaptureImageFile();
        Intent intent = IntentFactory.createCaptureImageIntent(imageFile, this, "com.belvalin.smartcampus.teacher.fileprovider");
        startActivityForResult(intent, 2);
    }

    private void intentPicChoose() {
        Intent intent = IntentFactory.createAlbumIntent();
        // Request code 1 marks an album pick in onActivityResult, separate from the permission
        // request codes.
        startActivityForResult(intent, 1);
    }

    /**
     * 选择拍照或从相册选取证件照
     */
    private void createCameraDialog() {
        // text_one leads to the camera and text_two to the album, and each dismisses the dialog
        // first. The permission request codes 1 and 3 are the ones onRequestPermissionsResult maps
        // back to the camera and the album.
        View mInflate = LayoutInflater.from(this).inflate(R.layout.dialog_help_view, null);
        TextView text_cancel = (TextView) mInflate.findViewById(R.id.text_cancel);
        TextView text_one = (TextView) mInflate.findViewById(R.id.text_one);
        TextView text_two = (TextView) mInflate.findViewById(R.id.text_two);
        final Dialog dialog = DialogFactory.createButtomDialog(this, mInflate, DeviceUtils.getWindowHeight(this));
        dialog.show();
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera path asks for both camera and storage access; the album path asks
                // only for storage.
                if (checkPermission(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1)) {
                    intentPicCap();
                }
            }
        });
        text_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3)) {
                    intentPicChoose();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result must be granted. An empty result array, as from a cancelled request, falls
        // through to the denied toast.
        if (allGranted(grantResults)) {
            // Only codes 1 and 3 launch anything. A fully granted result with any other code
            // returns without reaching super.
            if (requestCode == 1) {
                intentPicCap();
            } else if (requestCode == 3) {
                intentPicChoose();
            }
            return;
        }
        // Permission Denied
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT)
                .show();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 图片选择返回监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture returns here and leaves any earlier photo path in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path;
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                // The album returns a content Uri, and the file path is read from the media store
                // DATA column.
                Uri mImageCaptureUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // 通过多媒体数据库查询所选图片
                Cursor cursor = getContentResolver().query(mImageCaptureUri, proj, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    //将光标移至开头，根据列索引获取图片路径
                    path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (path == null) {
                        path = mImageCaptureUri.getPath();
                    }
                    imageUploadPath = path;
                    showPhoto(ivIdcard, path);
                } else {
                    path = mImageCaptureUri.getPath();
                    imageUploadPath = path;
                    showPhoto(ivIdcard, path);
                }
                break;
            case 2:
                //记录拍摄的照片路径
                imageUploadPath = imageFile.getAbsolutePath();
                showPhoto(ivIdcard, imageFile.getAbsolutePath());
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the photo with the egAccountId field to a separate endpoint. Any HTTP response,
     * successful or not, dismisses the loading dialog and finishes the activity. A network failure
     * only dismisses the dialog and keeps the screen open.
     */
    public void savePicture(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        // 创建RequestBody，封装文件和文本form字段
        MultipartBody uploadAssignmentBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", file.getName(), requestFile)
                .addFormDataPart("egAccountId", egAccountId)
                .build();
        Call<BaseResultModel> call = apiService.uploadCertUrl(uploadAssignmentBody);

        call.enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        finish();
                        dialogLoading.dismiss();
                    } else {
                        dialogLoading.dismiss();
                        finish();
                    }
                } else {
                    dialogLoading.dismiss();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                dialogLoading.dismiss();
            }
        });
    }

    //缩放后显示图片
    private void showPhoto(ImageView imageView, String uri) {
        // An empty path shows nothing, and a null path would throw on this call.
        if (uri.equals("")) {
            return;
        }
        float width = 300.0f;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into options, without allocating
        // pixels.
        options.inJustDecodeBounds = true;//只去获取bitmap的长宽
        BitmapFactory.decodeFile(uri, options);//加载图片
        int outwidth = options.outWidth;
        // Example: a 1200-pixel-wide photo gives scale 4 and a 300-pixel-wide preview. A width of
        // 1000 gives 3, which the decoder rounds down to 2, for a 500-pixel preview. Anything
        // under 300 wide, or an unreadable file whose outWidth is -1, gives 0, so inSampleSize
        // falls back to 1.
        int scale = (int) (outwidth / width);//图片与imageview的缩放比

        options.inSampleSize = scale > 0 ? scale : 1;
        options.inJustDecodeBounds = false;//加载图片
        Bitmap bitmap = BitmapFactory.decodeFile(uri, options);
        imageView.setImageBitmap(bitmap);
        imageView.setMaxHeight(350);
    }

}
