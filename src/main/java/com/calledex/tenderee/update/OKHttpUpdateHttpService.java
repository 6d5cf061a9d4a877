/*
 * Implements XUpdate's IUpdateHttpService on top of OkHttpUtils. Version checks go out as GET or
 * POST with every parameter flattened to a string. Downloads are tagged with their URL so that
 * cancelDownload can stop them. Each OkHttpUtils callback is forwarded to the matching XUpdate
 * callback, and a failure that carries no exception becomes UpdateError(2002). POSTs are limited
 * to one in flight by mIsDoingRequest.
 */
package com.calledex.tenderee.update;

import android.app.Application;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpUpdateHttpService implements IUpdateHttpService {
    private boolean mIsPostJson;
    /**
     * Set when a POST is sent and cleared in both its error and response callbacks.
     */
    private boolean mIsDoingRequest;
    private Application application;

    public OKHttpUpdateHttpService(boolean isPostJson, Application application) {
        this.mIsPostJson = isPostJson;
        this.application = application;
    }

    /**
     * Delegates with isPostJson set to false.
     */
    public OKHttpUpdateHttpService(Application application) {
        this(false,application);
    }

    /**
     * Each value is sent as its toString(), so an Integer 3 becomes "3"; a null value makes
     * toString() throw a NullPointerException before any request is sent.
     */
    private HttpParams transform(Map<String, Object> params) {
        HttpParams httpParams = new HttpParams();
        Set<Map.Entry<String, Object>> entrySet = params.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            httpParams.put(entry.getKey(), entry.getValue().toString());
        }
        return httpParams;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, IUpdateHttpService.Callback callBack) {
        // Unlike asyncPost, GET checks have no in-flight guard and no tag, so cancelDownload does
        // not affect them.
        BaseRequest getRequest = OkHttpUtils.get(url);
        getRequest.params(transform(params));
        ((GetRequest) getRequest).execute(new StringCallback() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // OkHttpUtils may report an error with no exception, so a fixed UpdateError code
                // is substituted to give the callback a non-null error.
                if (e == null)
                    callBack.onError(new UpdateError(2002));
                else
                    callBack.onError(e);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request request, Response response) {
                callBack.onSuccess(result);
            }
        });

    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, IUpdateHttpService.Callback callBack) {
        // While a POST is pending, a second call returns without invoking callBack, so that caller
        // receives neither success nor error.
        if (mIsDoingRequest){
            return;
        }
        mIsDoingRequest = true;
        BaseRequest postRequest = OkHttpUtils.post(url);
        postRequest.params(transform(params));
        ((PostRequest) postRequest).execute(new StringCallback() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                mIsDoingRequest = false;
                if (e == null)
                    callBack.onError(new UpdateError(2002));
                else
                    callBack.onError(e);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request request, Response response) {
                mIsDoingRequest = false;
                callBack.onSuccess(result);
            }
        });

    }

    @Override
    public void cancelDownload(String url) {
        // Matches the tag that download sets to the URL, so only a download started with this same
        // URL is cancelled.
        OkHttpUtils.getInstance().cancelTag(url);
    }

    @Override
    public void download(String url, String path, String fileName, IUpdateHttpService.DownloadCallback callback) {
        // Files are written to a download folder under FileUtil.getSDPath, keeping only the
        // caller's fileName.
        String targetPath = FileUtil.getSDPath(application)+ File.separator + "download" + File.separator;
        BaseRequest downRequest = OkHttpUtils.get(url);
        // The URL tag is what cancelDownload looks up.
        downRequest.tag(url);
        ((GetRequest) downRequest).execute(new FileCallback(targetPath, fileName) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // The FileCallback base handling runs first, then the fraction and total size are
                // forwarded to XUpdate.
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                callback.onProgress(progress, totalSize);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // XUpdate is told the download has started before the request goes out.
                callback.onStart();
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // The base handling runs before the error is translated.
                super.onError(isFromCache, call, response, e);
                if (e == null)
                    callback.onError(new UpdateError(2002));
                else
                    callback.onError(e);
            }

            @Override
            public void onResponse(boolean isFromCache, File file, Request request, Response response) {
                // A response without a file is reported as a DOWNLOAD_FAILED error instead of a
                // success.
                if (file != null)
                    callback.onSuccess(file);
                else
                    callback.onError(new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED));
            }
        });
    }
}
