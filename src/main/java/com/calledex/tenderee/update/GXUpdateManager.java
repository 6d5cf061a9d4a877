/*
 * Builds an XUpdate UpdateManager that POSTs a version check to the server's selectVersion
 * endpoint, parses the reply with CustomUpdateParser and shows it through a CustomUpdatePrompter.
 * The download listener sets isUpdateDoing on start and clears it on completion or error. Both
 * update overloads read that flag together with the prompter's visibility to decide whether to
 * skip a check. Each overload installs a failure listener on the global XUpdate instance before
 * triggering the check, so the most recent call decides how failures are reported.
 */
package com.calledex.tenderee.update;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calledex.tenderee.common.config.app.Config;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 版本更新管理，通过XUpdate框架实现
 */
public class GXUpdateManager {
    private Context mContext;
    private UpdateManager updateManager;
    private CustomUpdatePrompter prompter;
    /**
     * Written only by the download listener below: true from onStart until onCompleted or onError.
     */
    private boolean isUpdateDoing;

    /**
     * Delegates with needDelayCheck set to false.
     */
    public GXUpdateManager(Context context, boolean isForceUpdate) {
        this(context, isForceUpdate, false);
    }

    public boolean isDialogShowing(){
        return prompter.isPromptShowing();
    }

    public void update(OnUpdateFailureListener failureListener){
        // Skips only when a download is running and the prompt is visible at the same time; if
        // either is false, the listener is replaced and a new check starts.
        if (isUpdateDoing && prompter.isPromptShowing()){
            return;
        }
        // The listener is stored on the XUpdate singleton, so it replaces whatever any earlier
        // update call installed.
        XUpdate.get().setOnUpdateFailureListener(failureListener);
        updateManager.update();
    }

    public GXUpdateManager(Context context, boolean isForceUpdate, boolean needDelayCheck) {
        this.mContext = context;
        // With an AppCompatActivity the prompter gets the activity's FragmentManager; any other
        // context uses the constructor without one.
        if (context instanceof AppCompatActivity){
            prompter = new CustomUpdatePrompter(((AppCompatActivity) context).getSupportFragmentManager(), isForceUpdate, needDelayCheck);
        }else {
            prompter = new CustomUpdatePrompter(isForceUpdate, needDelayCheck);
        }

        UpdateManager.Builder builder = XUpdate.newBuild(context);
        // isGet(false) makes the check a POST, which OKHttpUpdateHttpService.asyncPost serves; the
        // version parameter is this literal string rather than a value read from the installed
        // package.
        builder.updateUrl(Config.getBaseUrl() + "gxapp/app/selectVersion")
                .isGet(false)
                .isWifiOnly(false)
                .param("platform", "Android")
                .param("appId", context.getString(R.string.platformId))
                .param("version", "1.2.3.1")
                .param("type", "00")
                .updateParser(new CustomUpdateParser(isForceUpdate))
                .updatePrompter(prompter)
                .promptThemeColor(Color.parseColor("#0087FF"))//主题色
                .promptTopResId(R.mipmap.icon_rocket)//app图标
                .promptWidthRatio(0.8f)//对话框背景透明度
                .supportBackgroundUpdate(true)//下载完成自动跳动安装页面
                .setOnFileDownloadListener(new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        isUpdateDoing = true;
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        isUpdateDoing = false;
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        isUpdateDoing = false;
                    }
                });
        // The built manager is kept so that later update calls reuse the same configuration and
        // prompter.
        updateManager = builder.build();
    }

    public void update(){
        if (isUpdateDoing && prompter.isPromptShowing()){
            return;
        }
        //设置全局异常处理器
        XUpdate.get().setOnUpdateFailureListener(error -> {
            // Only two error codes produce a message; any other failure is ignored. The
            // application context is used, so the toast does not hold a reference to an activity.
            if (error.getCode() == UpdateError.ERROR.DOWNLOAD_FAILED){
                Toast.makeText(mContext.getApplicationContext(), "下载更新失败,请重试", Toast.LENGTH_LONG).show();
            }else if (error.getCode() == 4001){
                Toast.makeText(mContext.getApplicationContext(), "安装新版需要授予文件读写权限，请同意", Toast.LENGTH_LONG).show();
            }
        });
        updateManager.update();
    }
}
