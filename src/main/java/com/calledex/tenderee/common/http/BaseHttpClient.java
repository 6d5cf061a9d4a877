package com.calledex.tenderee.common.http;

import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.http.adapter.IntegerDefaultAdapter;
import com.calledex.tenderee.common.http.adapter.NullStringToEmptyAdapterFactory;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What every Retrofit client shares: the Gson that reads the replies and the OkHttp client that
 * sends the saved session token as the X-AUTH-TOKEN header on each request.
 */
public abstract class BaseHttpClient {
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                // Read on each request, so a login or logout counts from the next call on.
                String token = PreferenceUtils.getString(BaseApplication.getContext(), "login_token");
                Request.Builder request = chain.request().newBuilder();
                if (token != null) {
                    request.header("X-AUTH-TOKEN", token);
                }
                return chain.proceed(request.build());
            })
            .build();

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    protected Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
                .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
                .create();
    }
}
