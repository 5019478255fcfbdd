/* Stand-in for the qiniu upload SDK's options: the app always passes null. */
package com.qiniu.android.storage;

public final class UploadOptions {
}
