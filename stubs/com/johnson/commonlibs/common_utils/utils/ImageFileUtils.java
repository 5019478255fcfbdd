/*
 * Stand-in for the commonlibs image file helper (outside code that no registry serves). Files go
 * to one folder on external storage, <external storage>/commonlibs, which is made on demand;
 * picked-image Uris become file paths (see FileUtils.getPath); bitmaps are written as JPEG.
 */
package com.johnson.commonlibs.common_utils.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {
    public static final String DIRECTORY_NAME = "commonlibs";

    /** The app folder on external storage, made if missing. */
    public static File getFileDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), DIRECTORY_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new, not yet existing file in the app folder for a camera picture. */
    public static File generateCaptureImageFile() {
        File dir = getFileDirectory();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
        }
        return file;
    }

    /** Path of the image picked in data (API 19 and up, document Uris included). */
    public static String handleImageOnKitKat(Intent data, Activity activity) {
        return FileUtils.getPath(activity, data.getData());
    }

    /** Path of the image picked in data (before API 19). */
    public static String handleImageBeforeKitkat(Activity activity, Intent data) {
        return FileUtils.getPath(activity, data.getData());
    }

    /** Writes bitmap into file as JPEG at quality (0-100) and returns the file's path. */
    public static String saveBitmapByQuatity(Bitmap bitmap, int quality, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("JPEG compression failed for " + file);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
