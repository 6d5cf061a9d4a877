package com.calledex.tenderee.update;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xupdate.a_2;
import com.xuexiang.xupdate.b_2;
import com.xuexiang.xupdate.d.c_2;

import java.io.File;

/**
 * 版本更新管理，通过XUpdate框架实现
 */
public class GXUpdateManager {
    private Context mContext;
    private a_2 updateManager;
    private CustomUpdatePrompter prompter;
    private boolean isUpdateDoing;

    public GXUpdateManager(Context context, boolean isForceUpdate) {
        this(context, isForceUpdate, false);
    }

    public boolean isDialogShowing(){
        return prompter.isPromptShowing();
    }

    public void update(c_2 failureListener){
        if (isUpdateDoing && prompter.isPromptShowing()){
            return;
        }
        b_2.a().h(failureListener);
        updateManager.i();
    }

    public GXUpdateManager(Context context, boolean isForceUpdate, boolean needDelayCheck) {
        this.mContext = context;
        if (context instanceof AppCompatActivity){
            prompter = new CustomUpdatePrompter(((AppCompatActivity) context).getSupportFragmentManager(), isForceUpdate, needDelayCheck);
        }else {
            prompter = new CustomUpdatePrompter(isForceUpdate, needDelayCheck);
        }

        a_2.c_2 builder = b_2.f(context);
        builder.l("https://update.example:8812/gxapp/app/selectVersion")
                .b(false)
                .c(false)
                .d("platform", "Android")
                .d("appId", context.getString(R.string.platformId))
                .d("version", "1.2.3.1")
                .d("type", "00")
                .j(new CustomUpdateParser(isForceUpdate))
                .k(prompter)
                .e(Color.parseColor("#0087FF"))//主题色
                .f(R.mipmap.icon_rocket)//app图标
                .g(0.8f)//对话框背景透明度
                .i(true)//下载完成自动跳动安装页面
                .h(new com.xuexiang.xupdate.service.a_2() {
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
        updateManager = builder.a();
    }

    public void update(){
        if (isUpdateDoing && prompter.isPromptShowing()){
            return;
        }
        //设置全局异常处理器
        b_2.a().h(error -> {
            if (error.getCode() == 4000){
                Toast.makeText(mContext.getApplicationContext(), "下载更新失败,请重试", Toast.LENGTH_LONG).show();
            }else if (error.getCode() == 4001){
                Toast.makeText(mContext.getApplicationContext(), "安装新版需要授予文件读写权限，请同意", Toast.LENGTH_LONG).show();
            }
        });
        updateManager.i();
    }
}
