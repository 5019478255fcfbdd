/*
 * Stand-in for the qiniu upload SDK's UploadManager. The served SDK only talks to qiniu's cloud,
 * which can't be reached here; this one posts the file with its key and token to the campus server
 * stand-in ("upload" under the server that the setting ServiceGenerator.SERVER_SETTING names),
 * which stores it, and reports the outcome on the main thread through the UpCompletionHandler.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            int status = -1;
            JSONObject answer = null;
            String server = System.getProperty(ServiceGenerator.SERVER_SETTING);
            try {
                if (server == null || server.isEmpty()) {
                    throw new IOException("no upload server set");
                }
                Request request = new Request.Builder()
                        .url(server.replaceAll("/+$", "") + "/upload?key=" + java.net.URLEncoder.encode(key, "UTF-8")
                                + "&token=" + java.net.URLEncoder.encode(String.valueOf(token), "UTF-8"))
                        .post(RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath)))
                        .build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    JSONObject json = new JSONObject(response.body().string());
                    status = json.optInt("code") == 200 ? 200 : 400;
                    answer = json.optJSONObject("body");
                }
            } catch (IOException | JSONException e) {
                status = -1;
            }
            final ResponseInfo info = new ResponseInfo(status);
            final JSONObject response = answer;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, response));
        }, "upload " + key).start();
    }
}
