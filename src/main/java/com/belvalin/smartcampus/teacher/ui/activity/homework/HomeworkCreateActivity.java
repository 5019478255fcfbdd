/*
 * Builds and publishes homework. Classes first come from the intent, then are replaced by the
 * server's list. Chosen class ids live in classesChooseIds, so a choice survives the rebuild.
 * Images picked through ChooseImgDialog go into imagePaths, which the image adapter shows. Tapping
 * a completion time from the homework_times array sets timeValue. publish checks that a class is
 * chosen and content is written, shows a progress dialog, uploads every image under one token into
 * imageUrls, and then requestCreate sends the homework. success opens HomeworkResultActivity and
 * finishes; every failure goes through error, which closes the dialog and shows a toast.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkChooseTimeAdapter;
import com.belvalin.smartcampus.teacher.adapter.homework.ImageChooseAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCreateBinding;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.cotract.HomeworkCreateCotract;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;
import com.belvalin.smartcampus.teacher.view.ItemClassesChooseView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 布置作业: the teacher chooses classes, writes the content, adds pictures and a completion time,
 * may preview, and publishes; the result screen then shows the classes and the end time.
 */
public class HomeworkCreateActivity extends SmartBaseActivity implements View.OnClickListener,
        HomeworkCreateCotract.View, ImageChooseAdapter.RecyclerViewInterface,
        HomeworkChooseTimeAdapter.RecyclerViewInterface, ChooseImgDialog.InterfaceCommunicator {

    /**
     * Caps the pictures: the adapter is told the limit, and the add tile only opens the chooser
     * below it.
     */
    private static final int IMAGE_MAX = 9;

    private ActivityHomeworkCreateBinding binding;
    /**
     * Starts empty and is replaced by the intent's list, then by the server's list.
     * refreshClassesView draws whatever it holds.
     */
    private ArrayList<ClassesModel.BodyBean> classesModels = new ArrayList<>();
    /**
     * Class ids toggled by the user, in the order they were picked. It is sent with the homework
     * and passed to the preview and result screens.
     */
    private ArrayList<String> classesChooseIds = new ArrayList<>();
    /**
     * The local paths shown by the image adapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * URLs of this publish's uploads. It is cleared at each publish, and its size is compared with
     * imagePaths to know when all uploads are done.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * The completion-time labels from resources. A tapped position indexes this array, and
     * timeValue holds the chosen label.
     */
    private String[] times;
    private String timeValue;
    private ImageChooseAdapter imageAdapter;
    private Dialog progressDialog;

    public static Intent getStartIntent(Context context, List<ClassesModel.BodyBean> classesModels) {
        Intent intent = new Intent(context, HomeworkCreateActivity.class);
        // The list is wrapped in an ArrayList, which is Serializable, so onCreate can read it back
        // with getSerializableExtra.
        intent.putExtra("classes_model", new ArrayList<>(classesModels));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_create);
        ArrayList<ClassesModel.BodyBean> passed = (ArrayList<ClassesModel.BodyBean>) getIntent().getSerializableExtra("classes_model");
        // Without the extra, the empty list stays, and the class area is empty until the server
        // answers.
        if (passed != null) {
            classesModels = passed;
        }
        initView();
        // The passed classes are drawn at once. requestClasses redraws them if the server returns
        // its own list.
        refreshClassesView();
        requestClasses();
    }

    private void initView() {
        binding.toolbar.setTitle(R.string.title_homework_create);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        imageAdapter = new ImageChooseAdapter(requestManager);
        imageAdapter.setImageMax(IMAGE_MAX);
        imageAdapter.setmDatas(imagePaths);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setDeleteClickListener(this);
        // Four images per row; the adapter's add tile follows the last image.
        binding.recyclerViewImages.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerViewImages.setAdapter(imageAdapter);

        times = getResources().getStringArray(R.array.homework_times);
        HomeworkChooseTimeAdapter timeAdapter = new HomeworkChooseTimeAdapter(times, 0);
        timeAdapter.setOnItemClickListener(this);
        // One column per time label puts all the choices on a single row.
        binding.recyclerViewTime.setLayoutManager(new GridLayoutManager(this, times.length));
        binding.recyclerViewTime.setAdapter(timeAdapter);
        // The first label is the starting completion time until another one is tapped.
        setTimeValue(times[0]);

        binding.btnPreview.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    /**
     * The classes that homework can be given to (teacher/homework/getClasses); they replace the
     * list passed in, and a choice already made is kept.
     */
    private void requestClasses() {
        apiService.getHomeworkClasses(AbSharedUtil.getString(this, "accountId")).enqueue(new Callback<ClassesModel>() {
            @Override
            public void onResponse(Call<ClassesModel> call, Response<ClassesModel> response) {
                // Only a 200 reply with a non-null body replaces the classes. A failure keeps the
                // list already shown.
                if (response.isSuccessful() && response.body().getCode() == 200 && response.body().getBody() != null) {
                    // Copied into a new ArrayList, the type the preview and result intents
                    // receive.
                    classesModels = new ArrayList<>(response.body().getBody());
                    refreshClassesView();
                }
            }

            @Override
            public void onFailure(Call<ClassesModel> call, Throwable t) {
            }
        });
    }

    private void refreshClassesView() {
        // Clears the old rows first, so redrawing after the server reply does not show each class
        // twice.
        binding.linearClasses.removeAllViews();
        for (final ClassesModel.BodyBean model : classesModels) {
            final ItemClassesChooseView item = new ItemClassesChooseView(this);
            // A class already in classesChooseIds is drawn as selected, which keeps earlier
            // choices after a redraw.
            item.getCheckBox().setImageResource(classesChooseIds.contains(model.getClassesId())
                    ? R.mipmap.icon_select_circle2 : R.mipmap.icon_select_circle);
            item.builder()
                    .setClassesNameText(model.getGradeName() + model.getCalssName())
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // remove returns true only if the id was chosen, so one tap toggles: a
                            // chosen class is unchosen, otherwise it is added.
                            if (classesChooseIds.remove(model.getClassesId())) {
                                item.getCheckBox().setImageResource(R.mipmap.icon_select_circle);
                            } else {
                                classesChooseIds.add(model.getClassesId());
                                item.getCheckBox().setImageResource(R.mipmap.icon_select_circle2);
                            }
                        }
                    })
                    .appendTo(binding.linearClasses);
        }
    }

    private void setTimeValue(String value) {
        timeValue = value;
        // The label shows the chosen completion time under the end-time caption.
        binding.textTime.setText(getString(R.string.label_time_end) + "：" + value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnPreview) {
            // Preview shows the current choices and publishes nothing.
            startActivity(HomeworkPreviewActivity.getStartIntent(this, classesChooseIds, classesModels, timeValue));
        } else if (v == binding.btnSubmit) {
            publish();
        }
    }

    @Override
    public void setTimeItemClickListener(View view, int position, int type) {
        // The position comes from the time grid, which was built from times in the same order.
        setTimeValue(times[position]);
    }

    @Override
    public void setAddItemClickListener(View childView, int po) {
        // Only the add tile (the slot after the last image) opens the chooser.
        if (po == imagePaths.size() && imagePaths.size() < IMAGE_MAX) {
            ChooseImgDialog chooseImgDialog = new ChooseImgDialog();
            chooseImgDialog.setOnCommunicator(this);
            chooseImgDialog.show(getSupportFragmentManager(), "ChooseImgDialog");
        }
    }

    @Override
    public void setDeleteClickListener(View childView, int po) {
        // po is an int, so this removes the image at that index, and the grid redraws without it.
        imagePaths.remove(po);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlayVideoClickListener(View childView, int po) {
    }

    @Override
    public void sendFileInfo(String path, String name) {
        // The limit is not checked here; only the add tile keeps the count at IMAGE_MAX or below.
        imagePaths.add(path);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * A class and the content are needed. The pictures are uploaded first (one token for all), and
     * the homework is created once every picture has its address.
     */
    private void publish() {
        // A class is checked first, then non-blank content. Either failure stops before the dialog
        // is shown.
        if (classesChooseIds.isEmpty()) {
            Toast.makeText(this, "请选择班级！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StrUtils.isEmpty(binding.editHomeworkContent.getText().toString().trim())) {
            Toast.makeText(this, "请输入作业内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = DialogFactory.createProgressDialog(this, "正在提交...");
        progressDialog.show();
        // Empties imageUrls so the completion count covers only this publish.
        imageUrls.clear();
        // With no images, no token is fetched and the homework is created with an empty picture
        // list.
        if (imagePaths.isEmpty()) {
            requestCreate();
            return;
        }
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    String token = response.body().getAsJsonObject("body").get("token").getAsString();
                    UploadManager uploadManager = new UploadManager();
                    // All uploads start together under the one token, and each reports to its own
                    // completion handler.
                    for (String path : imagePaths) {
                        upload(uploadManager, token, path);
                    }
                } else {
                    error("图片上传失败！");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                error("图片上传失败！");
            }
        });
    }

    private void upload(UploadManager uploadManager, String token, String path) {
        // Each key is unique: "homework/", the current milliseconds, a random UUID and the file
        // name, for example "homework/<millis>_<uuid>_photo.jpg".
        String key = "homework/" + System.currentTimeMillis() + "_" + UUID.randomUUID() + "_" + new File(path).getName();
        uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A failed image adds no URL, so the count can no longer reach imagePaths.size().
                // Each failure calls error, so several failures can show several toasts.
                if (!info.isOK()) {
                    error("图片上传失败！");
                    return;
                }
                // The URL uses the key reported back to the handler, appended to a fixed address
                // prefix.
                imageUrls.add("http://uploads.example/" + key);
                // For example, with two images, the second successful upload triggers
                // requestCreate.
                if (imageUrls.size() == imagePaths.size()) {
                    requestCreate();
                }
            }
        }, null);
    }

    private void requestCreate() {
        HomeworkParam param = new HomeworkParam();
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setClassesIds(classesChooseIds);
        param.setContent(binding.editHomeworkContent.getText().toString().trim());
        // A copy is sent, so later clearing of imageUrls does not change the parameter object.
        param.setPicUrl(new ArrayList<>(imageUrls));
        // The end date goes to the server as epoch milliseconds.
        param.setEndDate(endDate().getTime());
        apiService.homeworkCreateHomework(param).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful() && response.body().getCode() == 200) {
                    success();
                } else {
                    // When the HTTP call succeeded, the server's desc is appended to the message;
                    // otherwise the message stands alone.
                    error("发布失败！" + (response.isSuccessful() ? response.body().getDesc() : ""));
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                error("发布失败！");
            }
        });
    }

    /** The end time that the result screen shows for the chosen completion time. */
    private Date endDate() {
        // "1周" maps to 7 days, "2天" to 2 days, and any other label to 1 day. For example, picking
        // "2天" gives days = 2.
        int days = StrUtils.equals(timeValue, "1周") ? 7 : StrUtils.equals(timeValue, "2天") ? 2 : 1;
        // The helper is given the current time and the day count; its result is sent as the end
        // date.
        return DateUtils.getAfterDataByDay(new Date(), days);
    }

    @Override
    public void success() {
        // The dialog is closed before moving on. The result screen receives the same choices and
        // time label that were published.
        dismissProgress();
        startActivity(HomeworkResultActivity.getStartIntent(this, classesChooseIds, classesModels, timeValue));
        finish();
    }

    @Override
    public void error(String message) {
        dismissProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void dismissProgress() {
        // Guards against a dialog that was never created or is already closed, since error can run
        // more than once for one publish.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
