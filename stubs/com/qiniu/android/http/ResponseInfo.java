/* Stand-in for the qiniu upload SDK's outcome of an upload (see UploadManager). */
package com.qiniu.android.http;

public final class ResponseInfo {
    private final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
