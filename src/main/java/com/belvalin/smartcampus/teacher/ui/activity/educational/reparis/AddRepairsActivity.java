/*
 * Collects a repair request: a place picked in RepairsAddressActivity, an item picked by first
 * choosing a category and then one of its items, a note, and up to four photos. submit checks that
 * a place and an item are set and shows a progress dialog. With no photos it goes straight to
 * addRepair. Otherwise it fetches an upload token, uploads each photo, and gathers the resulting
 * URLs in uploaded; when their count matches filePaths, addRepair posts the request. attempt tags
 * each submit so that upload callbacks from an earlier press are ignored. A successful post sets
 * RESULT_OK and closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.repairs.ArticleAdapter;
import com.belvalin.smartcampus.teacher.adapter.educational.repairs.ReparisArticleAdapter;
import com.belvalin.smartcampus.teacher.model.repair.RepairArticleModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairParamModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;
import com.belvalin.smartcampus.teacher.view.ChooseImageItem;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Files a repair request: the place (RepairsAddressActivity), the item (a category from
 * repair/findAllType, then its items from repair/findTypeList), a description and up to four
 * photos, which are uploaded before the request goes to repair/addRepairApply.
 */
public class AddRepairsActivity extends SmartBaseActivity implements View.OnClickListener,
        ReparisArticleAdapter.RecyclerViewInterface, ArticleAdapter.RecyclerViewInterface, ChooseImgDialog.InterfaceCommunicator {

    private TextView placeView;
    private TextView articleView;
    private EditText noteEdit;
    private FlowLayout imgLayout;
    private RecyclerView articleRecycler;
    /**
     * Replaced wholesale by the category response. The category list's positions index into it,
     * because the names shown are built from it in the same order.
     */
    private List<RepairArticleModel> categories = new ArrayList<>();
    /**
     * Local paths of the chosen photos, in the order they were added, capped at four by
     * sendFileInfo.
     */
    private final List<String> filePaths = new ArrayList<>();
    /**
     * URLs of the photos uploaded in the current submit. It is cleared at the start of each submit
     * and passed to addRepair.
     */
    private final List<String> uploaded = new ArrayList<>();
    /**
     * Stays null until a place is returned from RepairsAddressActivity. submit refuses to continue
     * while it is null.
     */
    private String locationId;
    /**
     * Stays null until an item is picked from the item list. submit refuses to continue while it
     * is null.
     */
    private String typeId;
    /**
     * Created anew by each submit. Every ending path (token failure, upload failure, post result)
     * dismisses it.
     */
    private Dialog progress;
    /**
     * Raised by one on each submit. Upload callbacks compare it with the value they captured and
     * stop if a newer submit has started.
     */
    private int attempt;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AddRepairsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repairs);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        placeView = (TextView) findViewById(R.id.text_view_place);
        articleView = (TextView) findViewById(R.id.text_view_article);
        noteEdit = (EditText) findViewById(R.id.edit_text_note);
        imgLayout = (FlowLayout) findViewById(R.id.flow_lay_repairs_img);
        RecyclerView categoryRecycler = (RecyclerView) findViewById(R.id.recycler_view_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        articleRecycler = (RecyclerView) findViewById(R.id.recycler_view_article);
        articleRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.layout_text_view_place).setOnClickListener(this);
        findViewById(R.id.image_add_img).setOnClickListener(this);
        findViewById(R.id.button_submit).setOnClickListener(this);
        // Categories load as soon as the screen opens; the item list stays empty until a category
        // is tapped.
        requestCategories(categoryRecycler);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestCategories(final RecyclerView categoryRecycler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", AbSharedUtil.getString(this, "schId"));
        apiService.repairArticle(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    // The body array is decoded straight from the JsonElement into the category
                    // list, replacing any earlier list.
                    categories = gson.fromJson(response.body().get("body"), new TypeToken<List<RepairArticleModel>>() {
                    }.getType());
                    // The names are in the same order as categories, so a tapped position maps
                    // back to its category.
                    String[] names = new String[categories.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = categories.get(i).getTypeName();
                    }
                    ReparisArticleAdapter adapter = new ReparisArticleAdapter(names, 0);
                    adapter.setOnItemClickListener(AddRepairsActivity.this);
                    categoryRecycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(AddRepairsActivity.this, "加载失败！");
            }
        });
    }

    /** A category was picked: its items. */
    @Override
    public void setOnItemClickListener(View view, int position, int type) {
        HashMap<String, String> params = new HashMap<>();
        // The tapped position selects the category whose id becomes parentId for the item request.
        params.put("parentId", categories.get(position).getId());
        apiService.repairFindTypeList(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    List<RepairArticleModel> items = gson.fromJson(response.body().get("body"), new TypeToken<List<RepairArticleModel>>() {
                    }.getType());
                    // A new adapter replaces the previous category's items each time. typeId is
                    // only changed when an item is tapped, so picking another category alone
                    // leaves the earlier item in place.
                    ArticleAdapter adapter = new ArticleAdapter(items);
                    adapter.setOnItemClickListener(AddRepairsActivity.this);
                    articleRecycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(AddRepairsActivity.this, "加载失败！");
            }
        });
    }

    /** An item was picked. */
    @Override
    public void setOnItemClickListener(View view, String repairName, String repairId) {
        // Stores the chosen item's id for addRepair and shows its name.
        typeId = repairId;
        articleView.setText(repairName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_text_view_place:
                // Request code 1 is the one onActivityResult checks for the place picker.
                startActivityForResult(RepairsAddressActivity.getStartIntent(this), 1);
                break;
            case R.id.image_add_img:
                ChooseImgDialog dialog = new ChooseImgDialog();
                dialog.setOnCommunicator(this);
                dialog.show(getSupportFragmentManager(), getString(R.string.img_dialog));
                break;
            case R.id.button_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with data counts as a chosen place. Its "id" and "address" extras set
        // locationId and the visible text. Any other result leaves the previous place as it was.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            locationId = data.getStringExtra("id");
            placeView.setText(data.getStringExtra("address"));
        }
    }

    @Override
    public void sendFileInfo(String path, String name) {
        // A fifth photo is refused with a toast. The count drops again when a photo's close button
        // is used.
        if (filePaths.size() >= 4) {
            ToastUtils.showToast(this, getString(R.string.max_img_upload));
            return;
        }
        final ChooseImageItem item = new ChooseImageItem(this);
        requestManager.load(path).into(item.getmImage());
        // The path is kept as the view's tag, so the close handler removes exactly this photo's
        // path from filePaths. If the same path is added twice, remove(Object) drops one entry per
        // close.
        item.setTag(path);
        filePaths.add(path);
        imgLayout.addView(item);
        item.getmImgClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLayout.removeView(item);
                filePaths.remove(item.getTag());
            }
        });
    }

    private void submit() {
        // Place is checked first, then item. Each check stops before any dialog or network call.
        if (locationId == null) {
            ToastUtils.showToast(this, "请选择报修地点");
            return;
        }
        if (typeId == null) {
            ToastUtils.showToast(this, "请选择报修物品");
            return;
        }
        progress = DialogFactory.createProgressDialog(this, "正在提交...");
        progress.show();
        // Captures this submit's number. For example, a first press gives 1 and a second press
        // gives 2, so callbacks still running for press 1 see 1 != 2 and return.
        final int current = ++attempt;
        // Starts each submit with no URLs, so the count check below only counts this attempt's
        // uploads.
        uploaded.clear();
        // With no photos, no token is needed, and the request is posted with an empty image list.
        if (filePaths.isEmpty()) {
            addRepair();
            return;
        }
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    String token = response.body().getAsJsonObject("body").get("token").getAsString();
                    UploadManager uploadManager = new UploadManager();
                    // One upload is started per photo under the same token. URLs are added to
                    // uploaded in the order the uploads finish.
                    for (String path : filePaths) {
                        uploadManager.put(path, getRequestKey(new File(path)), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // Ignores results that belong to an earlier submit.
                                if (current != attempt) {
                                    return;
                                }
                                // A failed photo adds no URL, so this attempt's count stays short
                                // and addRepair is not reached. The dialog closes and a toast is
                                // shown.
                                if (!info.isOK()) {
                                    progress.dismiss();
                                    ToastUtils.showToast(AddRepairsActivity.this, "图片上传失败！");
                                    return;
                                }
                                // The stored URL is a fixed address prefix followed by the key
                                // returned in the upload response.
                                uploaded.add("http://files.example/" + res.optString("key"));
                                // For example, with three photos, the third successful completion
                                // is the one that posts the request.
                                if (uploaded.size() == filePaths.size()) {
                                    addRepair();
                                }
                            }
                        }, null);
                    }
                } else {
                    // A non-200 token reply closes the dialog without a message, and nothing is
                    // uploaded.
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    private void addRepair() {
        RepairParamModel param = new RepairParamModel();
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setSchoolId(AbSharedUtil.getString(this, "schId"));
        param.setLocationId(locationId);
        param.setTypeId(typeId);
        param.setNote(noteEdit.getText().toString().trim());
        // Empty array when no photos were chosen; otherwise the URLs in upload completion order.
        param.setRepairImages(uploaded.toArray(new String[0]));
        apiService.addRepairData(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog closes before the outcome is checked, so every reply ends the wait.
                progress.dismiss();
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    ToastUtils.showToast(AddRepairsActivity.this, "报修成功");
                    // RESULT_OK tells the caller that a request was filed before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.isSuccessful()) {
                    ToastUtils.showToast(AddRepairsActivity.this, response.body().get("desc").getAsString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress.dismiss();
                ToastUtils.showToast(AddRepairsActivity.this, "提交失败！");
            }
        });
    }
}
