/*
 * Stand-in for the commonlibs Retrofit factory (outside code that no registry serves). It builds a
 * Retrofit (Gson converter, OkHttp) at the base URL of an endpoint class: getUrl() when that is not
 * null, else its @Host. The setting "campus.server" (a system property, for example
 * http://127.0.0.1:8080/) points every host at that server: its scheme, host and port replace the
 * named ones and the path stays. One service is kept per base URL.
 */
package com.johnson.commonlibs.common_utils.api;

import android.content.Context;

import com.johnson.commonlibs.common_utils.annotations.Host;
import com.johnson.commonlibs.common_utils.contants.AppURL;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    public static final String SERVER_SETTING = "campus.server";
    private static final Map<String, Object> SERVICES = new HashMap<>();
    /** One HTTP client, with one connection pool and dispatcher, for every service. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String baseUrl;

    private ServiceGenerator() {
    }

    public static ServiceGenerator generate(Context context) {
        return new ServiceGenerator();
    }

    public ServiceGenerator setEndpoint(Class<? extends AppURL> endpoint) {
        String url = null;
        try {
            url = endpoint.newInstance().getUrl();
        } catch (ReflectiveOperationException ignored) {
        }
        if (url == null) {
            Host host = endpoint.getAnnotation(Host.class);
            if (host == null) {
                throw new IllegalArgumentException(endpoint.getName() + " has neither getUrl() nor @Host");
            }
            url = host.value();
        }
        baseUrl = resolve(url);
        return this;
    }

    /** The URL as the setting points it: its scheme, host and port, the named path. */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI named = URI.create(url);
        URI target = URI.create(server);
        String path = named.getRawPath() == null || named.getRawPath().isEmpty() ? "/" : named.getRawPath();
        return target.getScheme() + "://" + target.getRawAuthority() + path;
    }

    @SuppressWarnings("unchecked")
    public <T> T getApiService(Class<T> service) {
        String key = baseUrl + "|" + service.getName();
        synchronized (SERVICES) {
            Object api = SERVICES.get(key);
            if (api == null) {
                api = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(CLIENT)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(service);
                SERVICES.put(key, api);
            }
            return (T) api;
        }
    }
}
