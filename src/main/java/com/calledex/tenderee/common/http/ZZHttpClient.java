/*
 * Builds one Retrofit instance for the app's server from the RxJava 3 call adapter,
 * BaseHttpClient's Gson and its shared OkHttp client. It rebuilds that instance when Config's base
 * URL changes.
 */
package com.calledex.tenderee.common.http;

import com.calledex.tenderee.common.config.app.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the platform's server, at Config's base URL.
 */
public class ZZHttpClient extends BaseHttpClient {
    /**
     * Replaced by init() when the base URL changes; services created earlier keep the old
     * instance.
     */
    protected Retrofit retrofit;
    private static volatile ZZHttpClient instance = null;

    protected ZZHttpClient() {
        init();
    }

    public static ZZHttpClient getInstance() {
        if (instance == null) {
            synchronized (ZZHttpClient.class) {
                if (instance == null) {
                    instance = new ZZHttpClient();
                }
            }
        }
        return instance;
    }

    private void init() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Config.getBaseUrl());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(buildGson()));
        // Uses the shared client, so every request gets the token header.
        builder.client(BaseHttpClient.getOkHttpClient());
        retrofit = builder.build();
    }

    public <T> T getApiService(Class<T> service) {
        // Config's URL can be changed at run time (a test's server on a new port).
        if (!retrofit.baseUrl().toString().equals(Config.getBaseUrl())) {
            init();
        }
        // Creates a new service proxy on each call.
        return retrofit.create(service);
    }
}
