package com.calledex.tenderee.update;

import android.app.Application;

import c.g.a.b.c_2;

import com.lzy.okhttputils.model.HttpParams;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.f.d_2;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.f0;
import okhttp3.h0;
import okhttp3.j;

public class OKHttpUpdateHttpService implements d_2 {
    private boolean mIsPostJson;
    private boolean mIsDoingRequest;
    private Application application;

    public OKHttpUpdateHttpService(boolean isPostJson, Application application) {
        this.mIsPostJson = isPostJson;
        this.application = application;
    }

    public OKHttpUpdateHttpService(Application application) {
        this(false,application);
    }

    private HttpParams transform(Map<String, Object> params) {
        HttpParams httpParams = new HttpParams();
        Set<Map.Entry<String, Object>> entrySet = params.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            httpParams.c(entry.getKey(), entry.getValue().toString());
        }
        return httpParams;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, d_2.a_2 callBack) {
        c.g.a.e.a_2 getRequest = c.g.a.a_2.b(url);
        getRequest.o(transform(params));
        ((c.g.a.e.b_2) getRequest).h(new c_2() {
            @Override
            public void onError(boolean isFromCache, j call, h0 response, Exception e) {
                if (e == null)
                    callBack.onError(new UpdateError(2002));
                else
                    callBack.onError(e);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, f0 request, h0 response) {
                callBack.onSuccess(result);
            }
        });

    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, d_2.a_2 callBack) {
        if (mIsDoingRequest){
            return;
        }
        mIsDoingRequest = true;
        c.g.a.e.a_2 postRequest = c.g.a.a_2.m(url);
        postRequest.o(transform(params));
        ((c.g.a.e.c_2) postRequest).h(new c_2() {
            @Override
            public void onError(boolean isFromCache, j call, h0 response, Exception e) {
                mIsDoingRequest = false;
                if (e == null)
                    callBack.onError(new UpdateError(2002));
                else
                    callBack.onError(e);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, f0 request, h0 response) {
                mIsDoingRequest = false;
                callBack.onSuccess(result);
            }
        });

    }

    @Override
    public void cancelDownload(String url) {
        c.g.a.a_2.j().a(url);
    }

    @Override
    public void download(String url, String path, String fileName, d_2.b_2 callback) {
        String targetPath = FileUtil.getSDPath(application)+ File.separator + "download" + File.separator;
        c.g.a.e.a_2 downRequest = c.g.a.a_2.b(url);
        downRequest.r(url);
        ((c.g.a.e.b_2) downRequest).h(new c.g.a.b.b_2(targetPath, fileName) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                callback.onProgress(progress, totalSize);
            }

            @Override
            public void onBefore(c.g.a.e.a_2 request) {
                super.onBefore(request);
                callback.onStart();
            }

            @Override
            public void onError(boolean isFromCache, j call, h0 response, Exception e) {
                super.onError(isFromCache, call, response, e);
                if (e == null)
                    callback.onError(new UpdateError(2002));
                else
                    callback.onError(e);
            }

            @Override
            public void onResponse(boolean isFromCache, File file, f0 request, h0 response) {
                if (file != null)
                    callback.a(file);
                else
                    callback.onError(new UpdateError(4000));
            }
        });
    }
}
