/*
 * Sends each request through the shared ApiService and reports back to the single view given to
 * the constructor. The lookups call a view setter when the HTTP call succeeds and the body's code
 * is 200. For any other code they call show with the server's desc, and on HTTP error statuses or
 * network failures they do nothing. Submissions report through result instead: applyDetail uses
 * 200 and 201, while savePicture uses 0 with the returned body and 1 with a failure message.
 */
package com.belvalin.smartcampus.teacher.contract.presenter;

import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.contract.GuardCardApplyContract;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDepartmentParam;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDetailModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyExamPassedState;
import com.belvalin.smartcampus.teacher.model.laboratory.LaboratoryAccountInfo;
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuardCardApplyPresenter implements GuardCardApplyContract.Presenter {

    /**
     * Every callback reports to this view, which the presenter holds for its whole lifetime.
     */
    protected GuardCardApplyContract.View mView;

    public GuardCardApplyPresenter(GuardCardApplyContract.View mView) {
        this.mView = mView;
    }

    /**
     * Sends the file at filePath as a multipart form field named imgFile, using the file's own
     * name as the part filename. The view gets result(0, body) only when the HTTP call succeeds
     * and the body's code is 200. An error status, another code or a network failure each give
     * result(1, failure message).
     */
    @Override
    public void savePicture(String filePath) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);
        apiService.laboratoryUpFile(body).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel baseResultModel = response.body();
                    if (baseResultModel.getCode() == 200) {
                        // The cast requires the body of a successful upload to be a String.
                        mView.result(0, (String) baseResultModel.getBody());
                    }else{
                        mView.result(1, "提交失败！");
                    }
                }else{
                    mView.result(1, "提交失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.result(1, "提交失败！");
            }
        });
    }

    @Override
    public void getAccountInfo(String accountId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        apiService.laboratoryGetAccountInfo(map).enqueue(new Callback<LaboratoryAccountInfo>() {
            @Override
            public void onResponse(Call<LaboratoryAccountInfo> call, Response<LaboratoryAccountInfo> response) {
                if (response.isSuccessful()) {
                    LaboratoryAccountInfo model = response.body();
                    if (model.getCode() == 200) {
                        mView.setAccountInfo(model.getBody());
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<LaboratoryAccountInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void getTutorList(String accountId, String departmentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("departmentId", departmentId);
        apiService.laboratoryGetTutorList(map).enqueue(new Callback<TutorListModel>() {
            @Override
            public void onResponse(Call<TutorListModel> call, Response<TutorListModel> response) {
                if (response.isSuccessful()) {
                    TutorListModel model = response.body();
                    if (model.getCode() == 200) {
                        mView.setTutorListModel(model.getBody());
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<TutorListModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void applyDetail(ApplyDepartmentParam bean) {
        apiService.laboratoryApplyDepartment(bean).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    BaseResultModel model = response.body();
                    if (model.getCode() == 200) {
                        mView.result(200, "提交成功！");
                    } else {
                        mView.result(201, model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                mView.result(201, "提交失败！");
            }
        });
    }

    @Override
    public void getApplyDetail(String accountId, String departmentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("departmentId", departmentId);
        apiService.laboratoryGetApplyDetail(map).enqueue(new Callback<ApplyDetailModel>() {
            @Override
            public void onResponse(Call<ApplyDetailModel> call, Response<ApplyDetailModel> response) {
                if (response.isSuccessful()) {
                    ApplyDetailModel model = response.body();
                    if (model.getCode() == 200) {
                        mView.setApplyDetailModel(model.getBody());
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void getApplyDetailByRecord(String accountId, String recordId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("recordId", recordId);
        apiService.laboratoryGetApplyDetail(map).enqueue(new Callback<ApplyDetailModel>() {
            @Override
            public void onResponse(Call<ApplyDetailModel> call, Response<ApplyDetailModel> response) {
                if (response.isSuccessful()) {
                    ApplyDetailModel model = response.body();
                    if (model.getCode() == 200) {
                        mView.setApplyDetailModel(model.getBody());
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void laboratoryGetHeadCollectionState(String applyRecordId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyRecordId", applyRecordId);
        apiService.laboratoryGetHeadCollectionState(map).enqueue((Callback) new Callback<ApplyDetailModel>() {
            @Override
            public void onResponse(Call<ApplyDetailModel> call, Response<ApplyDetailModel> response) {
                if (response.isSuccessful()) {
                    ApplyDetailModel model = response.body();
                    if (model.getCode() == 200) {
                        mView.setApplyDetailModel(model.getBody());
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void laboratoryGetExamPassedState(String applyRecordId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyRecordId", applyRecordId);
        apiService.laboratoryGetExamPassedState(applyRecordId).enqueue(new Callback<ApplyExamPassedState>() {
            @Override
            public void onResponse(Call<ApplyExamPassedState> call, Response<ApplyExamPassedState> response) {
                if (response.isSuccessful()) {
                    ApplyExamPassedState model = response.body();
                    if (model.getCode() == 200) {
                        mView.setApplyExamPassedState(model);
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyExamPassedState> call, Throwable t) {

            }
        });

    }

    @Override
    public void laboratoryGetExamPassedStateByWorkNo(String workNo, String accountId) {
        apiService.laboratoryGetExamPassedStateByWorkNo(workNo,accountId).enqueue(new Callback<ApplyExamPassedState>() {
            @Override
            public void onResponse(Call<ApplyExamPassedState> call, Response<ApplyExamPassedState> response) {
                if (response.isSuccessful()) {
                    ApplyExamPassedState model = response.body();
                    if (model.getCode() == 200) {
                        mView.setApplyExamPassedState(model);
                    } else {
                        mView.show(model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyExamPassedState> call, Throwable t) {

            }
        });
    }

    /**
     * Uploads the local file at uploadFile through a new Qiniu UploadManager, authorised by
     * qiniuToken. The key is the fileSources/filesManagerment/ prefix followed by the timestamped
     * name from getRequestKey.
     */
    private void uploadQiniuFile(String qiniuToken, String uploadFile) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(uploadFile, "fileSources/filesManagerment/" + getRequestKey(new File(uploadFile)), qiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the JSON response's key is appended to a fixed host prefix
                        // and sent as result(0, address). If that JSON has no key entry, the
                        // JSONException gives result(1, failure message). A null JSON response on
                        // success sends nothing to the view.
                        if (info.isOK()) {
                            LogUtil.e("qiniu", "Upload Success");
                            if (null != res) {
                                try {
                                    String uploadPath = "http://smartcampus.example/" + res.getString("key");
                                    LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                                    mView.result(0, uploadPath);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mView.result(1, "提交失败！");
                                }
                            }
                        } else {
                            mView.result(1, "提交失败！");
                            LogUtil.e("qiniu", "Upload Fail");
                            //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                        }
                        // These logs run for both outcomes, after the view has already been told.
                        LogUtil.e("qiniu", "key=" + key);
                        LogUtil.e("qiniu", "res=" + res);
                    }
                }, null);
    }


    /**
     * Builds the name from the current time in milliseconds and the part of the absolute path that
     * StrUtils.substring returns from one character before the last dot. For example, in
     * /sdcard/a.jpg the last dot is at index 9, so index 8, the position of the 'a', is passed.
     * The method is protected, so subclasses can change the naming.
     */
    protected String getRequestKey(File file) {
        String suffix = file.getAbsolutePath();
        return System.currentTimeMillis() + StrUtils.substring(suffix, suffix.lastIndexOf(".") - 1);
    }
}
