/*
 * Downloads a file from a URL into the app's share-data directory using the okhttputils GET
 * request, then tells the view where the file was saved. Preview and download differ in only two
 * ways. Download alone sets NO_CACHE, and the callback's isPreview flag picks which view methods
 * run on success and on failure. Each request is tagged with the presenter.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import android.util.Log;

import com.lzy.okhttputils.request.GetRequest;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.organization.mvp.contract.OrgMessageView;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * function:文件下载 预览
 */
public class PreviewSharePdfPresenter extends BasePresenter<com.calledex.tenderee.common.view.ConfirmListener, OrgMessageView> {
    /**
     * Built from the view alone; no model is handed to the base class.
     */
    public PreviewSharePdfPresenter(OrgMessageView view) {
        super(view);
    }


    /**
     * The saved file is named after mobile, so both methods compute the same path for the same
     * mobile in that directory.
     */
    public void previewSharePdf(String previewUrl, String mobile) {
        String downloadDir = ImageStorage.getShareDataDir(view.getActivity());
        com.lzy.okhttputils.request.BaseRequest request = com.lzy.okhttputils.OkHttpUtils.get(previewUrl);
        request.tag(this);
        ((GetRequest) request).execute(new PreviewFileCallback(downloadDir, mobile, true));
    }

    public void downloadSharePdf(String downloadUrl, String mobile) {
        String downloadDir = ImageStorage.getShareDataDir(view.getActivity());
        com.lzy.okhttputils.request.BaseRequest request = com.lzy.okhttputils.OkHttpUtils.get(downloadUrl);
        request.tag(this);
        request.cacheMode(CacheMode.NO_CACHE);
        ((GetRequest) request).execute(new PreviewFileCallback(downloadDir, mobile, false));
    }

    private class PreviewFileCallback extends com.lzy.okhttputils.callback.FileCallback {
        private boolean isPreview = false;
        private String filePath;

        public PreviewFileCallback(String destFileDir, String destFileName, boolean isPreview) {
            super(destFileDir, destFileName);
            // filePath joins directory, separator and name exactly as given to the superclass, so
            // onResponse can report the location without using its File argument.
            this.filePath = destFileDir + File.separator + destFileName;
            this.isPreview = isPreview;
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress is only logged as the byte count received so far; the view is never updated
            // from here.
            Log.e("downloadPreviewFile", currentSize + "");
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            // Both branches hide progress and use the same text; a preview failure goes to
            // showNetworkError, and a download failure goes to showWarning.
            if (isPreview) {
                view.hideProgress();
                view.showNetworkError("加载失败");
            } else {
                view.hideProgress();
                view.showWarning("加载失败");
            }
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // A finished preview passes the path to showOrgWarning; a finished download hides
            // progress and then passes the path to showOrgMessage.
            if (isPreview) {
                view.showOrgWarning(filePath);
            } else {
                view.hideProgress();
                view.showOrgMessage(filePath);
            }
        }
    }
}
