/*
 * Builds Retrofit service proxies from one shared instance. getInstance creates the single
 * ApiClient lazily, and its constructor runs init. init assembles a Retrofit from Config's base
 * URL, an RxJava3 call adapter, a Gson converter from buildGson and BaseHttpClient's OkHttp
 * client. getApiService rebuilds that Retrofit when Config's URL has moved, then creates the
 * requested proxy.
 */
package com.calledex.tenderee.connection.api2;

import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.http.BaseHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient extends BaseHttpClient {
    protected Retrofit retrofit;
    private static volatile ApiClient instance = null;

    protected ApiClient() {
        init();
    }

    public static ApiClient getInstance() {
        // Every call takes the class lock before checking, so only one thread at a time can reach
        // the constructor and only one instance is built.
        synchronized (ApiClient.class) {
            if (instance == null) {
                synchronized (ApiClient.class) {
                    if (instance == null)
                        instance = new ApiClient();
                }
            }

            return instance;
        }
    }

    private void init() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Config.getBaseUrl());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(buildGson()));
        builder.client(BaseHttpClient.getOkHttpClient());
        retrofit = builder.build();
    }

    public <T> T getApiService(Class<T> service) {
        // Config's URL can be changed at run time (a test's server on a new port).
        if (!retrofit.baseUrl().toString().equals(Config.getBaseUrl())) {
            init();
        }
        return this.retrofit.create(service);
    }
}
