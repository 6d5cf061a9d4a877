package com.calledex.tenderee.organization.mvp.presenter;

import android.util.Log;

import c.g.a.e.b_2;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.organization.mvp.contract.OrgMessageView;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.File;

import okhttp3.f0;
import okhttp3.h0;
import okhttp3.j;

/**
 * function:文件下载 预览
 */
public class PreviewSharePdfPresenter extends BasePresenter<Object, OrgMessageView> {
    public PreviewSharePdfPresenter(OrgMessageView view) {
        super(view);
    }


    /**
     * Preview keeps the request's default cache mode; downloadSharePdf sets NO_CACHE. Both save
     * into the share data directory with the mobile string as the file name, so requests for the
     * same mobile write to one path.
     */
    public void previewSharePdf(String previewUrl, String mobile) {
        String downloadDir = ImageStorage.getShareDataDir(view.getActivity());
        c.g.a.e.a_2 request = c.g.a.a_2.b(previewUrl);
        request.r(this);
        ((b_2) request).h(new PreviewFileCallback(downloadDir, mobile, true));
    }

    public void downloadSharePdf(String downloadUrl, String mobile) {
        String downloadDir = ImageStorage.getShareDataDir(view.getActivity());
        c.g.a.e.a_2 request = c.g.a.a_2.b(downloadUrl);
        request.r(this);
        request.f(CacheMode.NO_CACHE);
        ((b_2) request).h(new PreviewFileCallback(downloadDir, mobile, false));
    }

    private class PreviewFileCallback extends c.g.a.b.b_2 {
        private boolean isPreview = false;
        private String filePath;

        public PreviewFileCallback(String destFileDir, String destFileName, boolean isPreview) {
            super(destFileDir, destFileName);
            // Path given to the view, built from the same directory and name passed to super.
            this.filePath = destFileDir + File.separator + destFileName;
            this.isPreview = isPreview;
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            Log.e("downloadPreviewFile", currentSize + "");
        }

        @Override
        public void onError(boolean isFromCache, j call, h0 response, Exception e) {
            super.onError(isFromCache, call, response, e);
            // Both branches hide progress and show the same text. Preview reports it as a network
            // error, download as a warning.
            if (isPreview) {
                view.hideProgress();
                view.showNetworkError("加载失败");
            } else {
                view.hideProgress();
                view.showWarning("加载失败");
            }
        }

        @Override
        public void onResponse(boolean isFromCache, File file, f0 request, h0 response) {
            // Preview success does not hide progress; only the download branch does.
            if (isPreview) {
                view.showOrgWarning(filePath);
            } else {
                view.hideProgress();
                view.showOrgMessage(filePath);
            }
        }
    }
}
