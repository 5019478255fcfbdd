/*
 * Ties this AppURL subclass to ConfigUtil.WEB through @Host; getUrl returns null.
 */
package com.belvalin.smartcampus.teacher.http;

import com.johnson.commonlibs.common_utils.annotations.Host;
import com.johnson.commonlibs.common_utils.contants.AppURL;

@Host(ConfigUtil.WEB)
public class WebApiUrl extends AppURL {
    @Override
    public String getUrl() {
        return null;
    }
}
