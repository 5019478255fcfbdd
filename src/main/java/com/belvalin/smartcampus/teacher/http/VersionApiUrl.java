/*
 * Ties this AppURL subclass to ConfigUtil.BASE_URL_VERSION through @Host; getUrl returns null.
 */
package com.belvalin.smartcampus.teacher.http;

import com.johnson.commonlibs.common_utils.annotations.Host;
import com.johnson.commonlibs.common_utils.contants.AppURL;

@Host(ConfigUtil.BASE_URL_VERSION)
public class VersionApiUrl extends AppURL {

    @Override
    public String getUrl() {
        return null;
    }
}
