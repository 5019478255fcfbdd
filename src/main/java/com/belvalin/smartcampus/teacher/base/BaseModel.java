/*
 * Gives every model interface one shared ApiService constant. It is built once, when the interface
 * initializes, from the application instance and the BaseApiUrl endpoint.
 */
package com.belvalin.smartcampus.teacher.base;

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;

public interface BaseModel {

    ApiService apiService = ServiceGenerator.generate(SmartApplication.getInstance())
            .setEndpoint(BaseApiUrl.class)
            .getApiService(ApiService.class);

}
