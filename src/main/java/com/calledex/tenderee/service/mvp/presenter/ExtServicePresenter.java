/*
 * Handles two separate actions for an external-service screen. One downloads a file over
 * OkHttpUtils into a given directory and name, and reports the saved path or a fixed failure
 * message. The other asks the data source for an authorized service URL through RxJava and shows
 * it, or shows a network error. The download is not registered with addDisposable. It is tied to
 * the presenter only through its request tag, while the URL request follows the same
 * subscribe-then-register pattern as the other presenters.
 */
package com.calledex.tenderee.service.mvp.presenter;

import base.net.rx.observer.ResultObserver;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.service.bean.AuthServiceUrlBean;
import com.calledex.tenderee.service.contract.ExtServiceDataSource;
import com.calledex.tenderee.service.contract.ExtServiceView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ExtServicePresenter extends BasePresenter<ExtServiceDataSource, ExtServiceView> {

    public ExtServicePresenter(ExtServiceDataSource dataSource, ExtServiceView view) {
        super(dataSource, view);
    }

    public void downloadFile(String url, String dir, String fileName) {
        // The tag groups this request under the presenter instance in OkHttpUtils.
        GetRequest request = OkHttpUtils.get(url).tag(this);
        // With NO_CACHE, every call goes to the network instead of returning an earlier download.
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new DownloadCallback(dir, fileName, true));
    }

    /**
     * Receives the download result through the callback and forwards it to the view. It keeps the
     * target path so that it can report the path without reading the File argument.
     */
    private class DownloadCallback extends FileCallback {
        private String filePath;
        private String fileName;

        public DownloadCallback(String destFileDir, String destFileName, boolean skipOverWriteFile) {
            super(destFileDir, destFileName);
            // The path is joined with the platform separator. For example, a directory
            // "/data/docs" and a name "a.pdf" give "/data/docs/a.pdf".
            filePath = destFileDir + File.separator + destFileName;
            fileName = destFileName;
        }

        @Override
        public void onBefore(BaseRequest request) {
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // The view receives the same fixed message whatever the exception or response is.
            view.showDownloadError("加载失败");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // The path and name reported are the ones computed in the constructor, not taken from
            // the file parameter.
            view.showDownloadedFile(filePath, fileName);
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

        }
    }

    /**
     * The three arguments go to the data source unchanged. The view receives only the URL string
     * from the returned bean.
     */
    public void requestAuthServiceUrl(String serveName, String serveType, String serveCode) {
        Flowable<AuthServiceUrlBean> observable = model.fetchAuthServiceUrl(serveName, serveType, serveCode);
        ResultObserver observer = new ResultObserver<AuthServiceUrlBean>() {

            @Override
            public void onResult(AuthServiceUrlBean authServiceUrlBean) {
                // If the bean's URL field is null, that null goes straight to showAuthServiceUrl.
                view.showAuthServiceUrl(authServiceUrlBean.getAuthServiceUrl());
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable((Disposable) observer);
    }
}
