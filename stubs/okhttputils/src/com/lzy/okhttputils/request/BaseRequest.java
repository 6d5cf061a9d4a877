// Stand-in for the okhttputils 1.x library (com.lzy.okhttputils), written from the project's callers.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being built. execute() sends it on OkHttp's threads; the callback's onResponse and
 * onError run on the main thread, while parseNetworkResponse runs on OkHttp's thread.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        // The mode is stored, but execute never reads it, so every request goes to the network; in
        // the library the other cache modes can answer from its cache.
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    protected abstract Request generateRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(generateRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int responseCode = response.code();
                if (responseCode == 404 || responseCode >= 500) {
                    sendFailResultCallback(call, response, null, callback);
                    return;
                }
                try {
                    T data = callback.parseNetworkResponse(response);
                    OkHttpUtils.getInstance().getDelivery().post(() -> callback.onResponse(false, data, call.request(), response));
                } catch (Exception e) {
                    sendFailResultCallback(call, response, e, callback);
                }
            }
        });
    }

    private <T> void sendFailResultCallback(Call call, Response response, Exception e, AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(() -> callback.onError(false, call, response, e));
    }
}
