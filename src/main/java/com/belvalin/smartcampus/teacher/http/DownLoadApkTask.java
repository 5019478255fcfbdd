/*
 * Downloads an APK from a URL on a background thread, then opens the installer for it.
 * onPreExecute shows a horizontal progress dialog, doInBackground streams the file to disk while
 * updating that dialog, and onPostExecute closes it and either installs the file or shows a
 * failure toast. The dialog field is shared by all three steps and is created in onPreExecute
 * before the worker touches it.
 */
package com.belvalin.smartcampus.teacher.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;
import com.johnson.commonlibs.common_utils.utils.IntentFactory;
import com.belvalin.smartcampus.teacher.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadApkTask extends AsyncTask<String, String, File> {

    private Context context;
    ProgressDialog progressDialog = null;

    public DownLoadApkTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        // 设置进度条风格
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(context.getResources().getString(R.string.downloading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    protected File doInBackground(String... params) {
        File file = null;
        try {
            // Only params[0] is read. An IOException is logged and becomes a null result, which
            // onPostExecute reports as a failed download.
            file = getApkFileFromService(params[0], progressDialog);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        progressDialog.dismiss();
        if (file != null) {
            installApk(file);

        } else {
            Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        IntentFactory.openInstaller(context, file);
    }

    /**
     * 从服务器下载APK到外部存储，存储不可用时返回null
     */
    private File getApkFileFromService(String serverPath, ProgressDialog pd)
            throws IOException {
        // Returns null when external storage isn't mounted, and the caller treats that like any
        // other failure.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(serverPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            // For a 5,242,880-byte body, the dialog maximum is 5242880 and totalSize is 5.0.
            pd.setMax(conn.getContentLength());
            float totalSize = conn.getContentLength() / 1024f / 1024f;
            // The file name is fixed, so each download overwrites the previous file.
            File file = new File(ImageFileUtils.getFileDirectory(), "smartTeacher.apk");
            try (InputStream is = conn.getInputStream();
                 FileOutputStream fos = new FileOutputStream(file);
                 BufferedInputStream bis = new BufferedInputStream(is)) {
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);
                    // Progress is updated after every read of up to 1024 bytes. After 2,097,152
                    // bytes of the file above, the label reads 2.0M/5.0M.
                    pd.setProgressNumberFormat(String.format("%.1fM/%.1fM", total / 1024f / 1024f, totalSize));
                }
            } finally {
                // Try-with-resources closes the three streams before this finally block
                // disconnects.
                conn.disconnect();
            }
            return file;
        } else {
            return null;
        }
    }
}
