/*
 * Extends AppURL and declares the mobile API host through its @Host annotation; its getUrl
 * override returns null.
 */
package com.belvalin.smartcampus.teacher.http;

import com.johnson.commonlibs.common_utils.annotations.Host;
import com.johnson.commonlibs.common_utils.contants.AppURL;

/**
 * The type Base api url.
 */
@Host("http://smartcampus.example/smartcampus/api/mobile/")
public class BaseApiUrl extends AppURL {
    @Override
    public String getUrl() {
        return null;
    }
}
