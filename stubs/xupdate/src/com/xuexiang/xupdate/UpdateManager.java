// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * One update check: asks the http service at the update url with the params, hands the reply to
 * the parser and, when there is a newer version, has the prompter show it with this manager as
 * its proxy. Every failure, and "no new version", goes to the global OnUpdateFailureListener.
 */
public class UpdateManager implements IUpdateProxy {
    private final Context mContext;
    private final String mUpdateUrl;
    private final Map<String, Object> mParams;
    private final boolean mIsGet;
    private final boolean mIsWifiOnly;
    private final IUpdateHttpService mIUpdateHttpService;
    private final IUpdateParser mIUpdateParser;
    private final IUpdatePrompter mIUpdatePrompter;
    private final PromptEntity mPromptEntity;
    /** The listener of the running download; null once the download goes to the background. */
    private OnFileDownloadListener mDownloadListener;
    private String mDownloadUrl;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParams = builder.params;
        mIsGet = builder.isGet;
        mIsWifiOnly = builder.isWifiOnly;
        mIUpdateHttpService = builder.updateHttpService;
        mIUpdateParser = builder.updateParser;
        mIUpdatePrompter = builder.updatePrompter;
        mPromptEntity = builder.promptEntity;
    }

    public void update() {
        if (mIsWifiOnly && !isWifi()) {
            _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_NO_WIFI));
            return;
        }
        if (_XUpdate.isShowUpdatePrompter()) {
            _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_UPDATING));
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_JSON_EMPTY));
                } else {
                    processCheckResult(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, throwable.getMessage()));
            }
        };
        if (mIsGet) {
            mIUpdateHttpService.asyncGet(mUpdateUrl, mParams, callback);
        } else {
            mIUpdateHttpService.asyncPost(mUpdateUrl, mParams, callback);
        }
    }

    private void processCheckResult(String result) {
        try {
            if (mIUpdateParser.isAsyncParser()) {
                mIUpdateParser.parseJson(result, this::onUpdateEntity);
            } else {
                onUpdateEntity(mIUpdateParser.parseJson(result));
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_PARSE, e.getMessage()));
        }
    }

    private void onUpdateEntity(UpdateEntity updateEntity) {
        if (updateEntity == null) {
            _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_PARSE));
        } else if (!updateEntity.isHasUpdate()) {
            _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_NO_NEW_VERSION));
        } else {
            updateEntity.getDownLoadEntity().setCacheDir(_XUpdate.getApkCacheDir());
            mIUpdatePrompter.showPrompt(updateEntity, this, mPromptEntity);
        }
    }

    private boolean isWifi() {
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Downloads the apk through the http service. When the listener's onCompleted returns true, or
     * the download went to the background, the installer is opened on the file.
     */
    @Override
    public void startDownload(final UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        mDownloadListener = downloadListener;
        mDownloadUrl = updateEntity.getDownloadUrl();
        String path = updateEntity.getDownLoadEntity().getCacheDir() + File.separator + updateEntity.getVersionName();
        // The download runs straight through the http service, with no download service and no
        // progress notification, unlike XUpdate, which runs it in its own DownloadService and can
        // show progress in a notification.
        mIUpdateHttpService.download(mDownloadUrl, path, UpdateUtils.getApkNameByDownloadUrl(mDownloadUrl), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (mDownloadListener != null) {
                    mDownloadListener.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (mDownloadListener != null) {
                    mDownloadListener.onProgress(progress, total);
                }
            }

            @Override
            public void onSuccess(File file) {
                if (mDownloadListener == null || mDownloadListener.onCompleted(file)) {
                    _XUpdate.startInstallApk(mContext, file, updateEntity.getDownLoadEntity());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mDownloadListener != null) {
                    mDownloadListener.onError(throwable);
                }
                _XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED, throwable.getMessage()));
            }
        });
    }

    /** The download goes on without the prompter; the installer opens when it is done. */
    @Override
    public void backgroundDownload() {
        mDownloadListener = null;
    }

    @Override
    public void cancelDownload() {
        mDownloadListener = null;
        if (mDownloadUrl != null) {
            mIUpdateHttpService.cancelDownload(mDownloadUrl);
        }
    }

    public static class Builder {
        Context context;
        String updateUrl;
        Map<String, Object> params = new TreeMap<>();
        boolean isGet;
        boolean isWifiOnly;
        IUpdateHttpService updateHttpService;
        IUpdateParser updateParser;
        IUpdatePrompter updatePrompter;
        PromptEntity promptEntity = new PromptEntity();
        OnFileDownloadListener onFileDownloadListener;

        Builder(Context context) {
            this.context = context;
            isWifiOnly = XUpdate.get().mIsWifiOnly;
            updateHttpService = XUpdate.get().mIUpdateHttpService;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder isWifiOnly(boolean isWifiOnly) {
            this.isWifiOnly = isWifiOnly;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            promptEntity.setThemeColor(themeColor);
            return this;
        }

        public Builder promptTopResId(int topResId) {
            promptEntity.setTopResId(topResId);
            return this;
        }

        public Builder promptWidthRatio(float widthRatio) {
            promptEntity.setWidthRatio(widthRatio);
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            promptEntity.setSupportBackgroundUpdate(supportBackgroundUpdate);
            return this;
        }

        /**
         * The library hands this listener the downloads of its silent mode only, which the project
         * doesn't turn on; a prompter passes its own listener to startDownload.
         */
        public Builder setOnFileDownloadListener(OnFileDownloadListener onFileDownloadListener) {
            this.onFileDownloadListener = onFileDownloadListener;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
