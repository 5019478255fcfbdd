/*
 * Gives presenter interfaces a shared ApiService, built the same way as the model's, and one
 * shared Gson instance. Both are static constants of the interface.
 */
package com.belvalin.smartcampus.teacher.base;

import com.google.gson.Gson;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;

public interface BasePresenter {

    ApiService apiService = ServiceGenerator.generate(SmartApplication.getInstance())
            .setEndpoint(BaseApiUrl.class)
            .getApiService(ApiService.class);

    static Gson gson = new Gson();

}
