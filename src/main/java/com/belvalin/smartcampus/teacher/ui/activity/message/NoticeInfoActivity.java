/*
 * Lets a teacher compose a notice with text, an optional photo and a chosen set of receivers, then
 * posts it to the server. The receivers come back from a picker activity as a SendMsgParam. The
 * photo comes from the album or the camera and is previewed. On submit, the photo is first
 * uploaded to Qiniu with a token fetched from the API, and the resulting URL is attached before
 * sendNotice posts the message. content, imagePath, imagePathsQin and uploadDialog are fields
 * because the asynchronous callbacks read them after onViewClicked has returned. A failed token
 * request, upload or send dismisses the progress dialog and shows a toast.
 */
package com.belvalin.smartcampus.teacher.ui.activity.message;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;
import com.johnson.commonlibs.common_utils.utils.IntentFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.message.SendMsgParam;
import com.belvalin.smartcampus.teacher.model.message.SendResultModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ItemTextView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeInfoActivity extends SmartBaseActivity {
    /**
     * These are the two values type is compared against; they pick the receiver picker and are
     * sent as sendToMsgType.
     */
    public static final int TO_STUDENT = 0; //发送对象--学生
    public static final int TO_TEACHER = 1; //发送对象--老师

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.rlyt_receive)
    RelativeLayout rlytReceive;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.image_view)
    ImageView imageView;
    @Bind(R.id.image_view_close)
    ImageView imageViewClose;
    @Bind(R.id.llyt)
    LinearLayout llyt;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read once from the "type" extra and defaults to TO_TEACHER (1) when absent. An Intent from
     * getStartIntent adds no extra, so it opens teacher mode.
     */
    private int type; // 发给老师还是学生
    /**
     * Null until a receiver picker returns with result code 11. Submit refuses to send while it is
     * null or while all three of its id lists are empty.
     */
    private SendMsgParam sendMsgParam;//发送通知请求体
    private String content;
    /**
     * Local path of the picked or captured photo; null means no attachment.
     */
    private String imagePath;
    private BottomSheetDialog dialogChooseImage;
    /**
     * Kept between launching the camera and onActivityResult, because the capture result is read
     * from this file rather than from the returned Intent.
     */
    private File imageCaptureUrl;
    private ItemTextView itemTextViewPic;
    private ItemTextView itemTextViewPicCap;
    //七牛相关
    private UploadManager uploadManager;
    /**
     * Remote URL of the uploaded photo. It is reset to null on every submit, so a URL from an
     * earlier send is not reused.
     */
    private String imagePathsQin;
    private ProgressDialog uploadDialog;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, NoticeInfoActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 1);
        // 设置toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Starts in the no-image state: the placeholder is shown and the close button is hidden.
        hideImageView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home-as-up is enabled in initView, so the toolbar's back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rlyt_receive, R.id.image_view_close, R.id.image_view, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_receive:
                //判断接收对象类型
                if (type == TO_TEACHER) {
                    // Both pickers use request code 100, but onActivityResult recognises their
                    // result by result code 11 alone. A type other than 0 or 1 opens nothing.
                    startActivityForResult(new Intent(this, ReceiverActivity.class), 100);
                } else if (type == TO_STUDENT) {
                    startActivityForResult(new Intent(this, StudentReceiverActivity.class), 100);
                }
                break;
            case R.id.image_view_close:
                imagePath = null;
                hideImageView();
                break;
            case R.id.image_view:
                // An attached image must be removed with the close button before a new one can be
                // chosen.
                if (StrUtils.isEmpty(imagePath)) {
                    createChooseDialog();//选择是拍照还是选相册
                }
                break;

            case R.id.btn_submit:
                // The text is trimmed, so input of only spaces counts as empty and is rejected.
                content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "通知内容不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    // Text is checked first, then receivers. A param whose account, group and
                    // class id lists are all empty is rejected just like a null one.
                    if (sendMsgParam == null || (sendMsgParam.getReceiveAccountIds().size() == 0 && sendMsgParam.getReceiveGroupIds().size() == 0 && sendMsgParam.getReceiveClassesIds().size() == 0)) {
                        Toast.makeText(this, "请先选择接收人群!", Toast.LENGTH_SHORT).show();
                    } else {
                        imagePathsQin = null;
                        // With an image the chain is uploadFile, then uploadQiniuFile, then
                        // sendNotice; without one, sendNotice runs at once. Both paths show
                        // uploadDialog first because the later callbacks dismiss it.
                        if (!StrUtils.isEmpty(imagePath)) {
                            uploadDialog = DialogFactory.createProgressDialog(this, "正在发送...");
                            uploadDialog.show();
                            uploadFile();
                        } else {
                            uploadDialog = DialogFactory.createProgressDialog(this, "正在发送...");
                            uploadDialog.show();
                            sendNotice();
                        }
                    }
                }
                break;
        }
    }

    private void createChooseDialog() {
        // A new dialog is built each time the chooser opens. The field keeps the latest one so
        // that intentPicCap and intentPicChoose can dismiss it.
        dialogChooseImage = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_media_choose, null);
        LinearLayout llChoose = (LinearLayout) view.findViewById(R.id.linear_choose);
        TextView cancelTv = (TextView) view.findViewById(R.id.text_cancel);
        dialogChooseImage.setContentView(view);
        dialogChooseImage.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChooseImage.dismiss();
            }
        });

        itemTextViewPic = new ItemTextView(this);
        itemTextViewPic.setTextView("从相册选择");
        itemTextViewPicCap = new ItemTextView(this);
        itemTextViewPicCap.setTextView("相机");

        llChoose.removeAllViews();
        llChoose.addView(itemTextViewPic);
        llChoose.addView(itemTextViewPicCap);

        //从相册获取图片
        itemTextViewPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission codes 3 here and 1 for the camera match the branches in
                // onRequestPermissionsResult, which launch the same actions when every requested
                // permission is granted.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3)) {
                    intentPicChoose();
                }
            }
        });

        //拍照获取图片
        itemTextViewPicCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermission(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1)) {
                    intentPicCap();
                }
            }
        });
    }
    private void intentPicCap() {
        dialogChooseImage.dismiss();
        imageCaptureUrl = ImageFileUtils.generateCaptureImageFile();
        // Activity request code 2 marks a camera result in onActivityResult. Permission codes and
        // activity request codes are separate, so the permission code 1 used for the camera does
        // not clash with album request code 1.
        startActivityForResult(IntentFactory.createCaptureImageIntent(imageCaptureUrl, this, "com.belvalin.smartcampus.teacher.fileprovider"), 2);
    }

    private void intentPicChoose() {
        dialogChooseImage.dismiss();
        // Activity request code 1; the selected image's Uri comes back in the result Intent.
        startActivityForResult(IntentFactory.createAlbumIntent(), 1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result must be granted, so the camera request also needs the storage grant. A
        // grant returns without calling super.
        if (allGranted(grantResults)) {
            if (requestCode == 1) {
                intentPicCap();
            } else if (requestCode == 3) {
                intentPicChoose();
            }
            return;
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 处理返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before RESULT_OK because the receiver pickers return the custom code 11. This
        // branch ignores requestCode and returns without calling super.
        if (resultCode == 11) {
            sendMsgParam = (SendMsgParam) data.getSerializableExtra("sendMsgParam");
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                // The album returns a content Uri, so the file path is read from the MediaStore
                // DATA column of the first row.
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                //getColumnIndex(String colName)：从零开始返回colName的列索引值，如果未找到返回-1
                imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                showImageView();
                break;
            case 2:
                // The camera result carries no path, so the path comes from the file created in
                // intentPicCap.
                imagePath = imageCaptureUrl.getAbsolutePath();
                showImageView();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showImageView() {
        imageViewClose.setVisibility(View.VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // requestManager is inherited from SmartBaseActivity. CENTER_CROP makes the photo fill the
        // preview, while hideImageView switches back to CENTER_INSIDE for the placeholder.
        requestManager.load(imagePath).into(imageView);
    }

    private void hideImageView() {
        imageViewClose.setVisibility(View.GONE);
        // Clearing the Glide request first stops a pending load from replacing the placeholder
        // that is set next.
        Glide.clear(imageView);
        imageView.setImageResource(R.mipmap.upload);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    private void uploadFile() {
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The upload goes ahead only when the HTTP call succeeds and the body's code is
                // 200; the token is read from body.token. Any other response falls through to the
                // dismiss and failure toast below.
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request" + response.code());
                    if (response.body().get("code").getAsInt() == 200) {
                        String token = response.body().getAsJsonObject("body").get("token").getAsString();
                        LogUtil.e("token", "token received");
                        //拿到token，开始上传
                        uploadQiniuFile(token, imagePath, 0);
                        return;
                    }
                }
                uploadDialog.dismiss();
                Toast.makeText(NoticeInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                uploadDialog.dismiss();
                Toast.makeText(NoticeInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传七牛文件
     */
    private void uploadQiniuFile(String token, String imagePath, final int index) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        // The UploadManager is created once and reused on later sends. The storage key for the
        // file comes from getRequestKey.
        String key = getRequestKey(new File(imagePath));
        uploadManager.put(imagePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    LogUtil.e("qiniu", "Upload Success");
                    // On success the remote URL is the fixed prefix plus the key reported back. It
                    // is stored in imagePathsQin for sendNotice to attach.
                    if (res != null) {
                        try {
                            String uploadPath = "http://uploads.example/" + res.getString("key");
                            imagePathsQin = uploadPath;
                            LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                            sendNotice();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.e("qiniu", "Upload Fail");
                    uploadDialog.dismiss();
                    Toast.makeText(NoticeInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
                }
                LogUtil.e("qiniu", "key=" + key);
                LogUtil.e("qiniu", "res=" + res);
            }

        }, null);
    }

    private void sendNotice() {
        // sendMsgParam is non-null here, because submit reaches this call only after the receiver
        // check has passed.
        sendMsgParam.setContent(content);
        // Empty when no image was attached, in which case picUrl is cleared.
        sendMsgParam.setPicUrl(imagePathsQin);
        // The sender id is read from shared preferences under "accountId".
        sendMsgParam.setSendAccountId(AbSharedUtil.getString(NoticeInfoActivity.this, "accountId"));
        sendMsgParam.setSendToMsgType(type);
        apiService.sendMessage(sendMsgParam).enqueue(new Callback<SendResultModel>() {
            @Override
            public void onResponse(Call<SendResultModel> call, Response<SendResultModel> response) {
                if (response.isSuccessful()) {
                    SendResultModel resultModel = response.body();
                    // HTTP success alone is not enough. A code other than 200 shows the server's
                    // desc text and leaves the screen open, while 200 finishes the activity; the
                    // dialog is dismissed in either case.
                    if (resultModel.getCode() == 200) {
                        Toast.makeText(NoticeInfoActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(NoticeInfoActivity.this, resultModel.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else Toast.makeText(NoticeInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
                uploadDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SendResultModel> call, Throwable t) {
                uploadDialog.dismiss();
                Toast.makeText(NoticeInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
