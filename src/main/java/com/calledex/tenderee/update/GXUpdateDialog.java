/*
 * Custom XUpdate dialog that shows the new version's notes and offers download, background
 * download, close or ignore. Its main button switches to install once the APK file exists.
 * newInstance builds the dialog from the proxy's context, sets the proxy, entity and prompt
 * settings, then applies the theme; setUpdateEntity fills the texts as soon as it is called.
 * Download progress comes back through mOnFileDownloadListener, which installApp passes to the
 * proxy's startDownload. The show, dismiss, attach and detach overrides keep XUpdate's
 * prompter-showing flag in step with this dialog's window.
 */
package com.calledex.tenderee.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.ColorUtils;
import com.xuexiang.xupdate.utils.DrawableUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.BaseDialog;
import com.xuexiang.xupdate.widget.NumberProgressBar;

import java.io.File;

/**
 * 自定义版本更新弹窗
 */
public class GXUpdateDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The prompt settings supply the theme values and decide whether the background-download
     * button appears once a download starts.
     */
    private PromptEntity mPromptEntity;
    private UpdateEntity mUpdateEntity;
    private IUpdateProxy mIUpdateProxy;
    private ImageView mIvTop, mIvClose;
    private TextView mTvTitle, mTvUpdateInfo;
    private TextView mTvIgnore;
    private Button mBtnUpdate, mBtnBackgroundUpdate;
    private NumberProgressBar mNumberProgressBar;
    private LinearLayout mLlClose;

    /**
     * Private so that instances come only from newInstance, which wires the proxy, entity and
     * theme.
     */
    private GXUpdateDialog(Context context) {
        super(context, R.layout.dialog_update);

    }

    @Override
    protected void initViews() {
        mIvTop = findViewById(R.id.iv_top);
        mTvTitle = findViewById(R.id.tv_title);
        mTvUpdateInfo = findViewById(R.id.tv_update_info);
        mBtnUpdate = findViewById(R.id.btn_update);
        mBtnBackgroundUpdate = findViewById(R.id.btn_background_update);
        mTvIgnore = findViewById(R.id.tv_ignore);
        mNumberProgressBar = findViewById(R.id.npb_progress);
        mLlClose = findViewById(R.id.ll_close);
        mIvClose = findViewById(R.id.iv_close);
    }


    @Override
    protected void initListeners() {
        mBtnUpdate.setOnClickListener(this);
        mBtnBackgroundUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvIgnore.setOnClickListener(this);
        //不可取消，点击空白处不关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without storage write permission the tap only asks for it, so the user must tap again
        // after granting; the proxy's context is cast to Activity for the request.
        if (id == R.id.btn_update) {
            //检测授权
            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                androidx.core.app.ActivityCompat.requestPermissions((Activity) mIUpdateProxy.getContext(), new String[]
                    {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }, 111);

            } else {
                installApp();
            }

        } else if (id == R.id.btn_background_update) {
            // Background download hands the job to the proxy and closes the dialog; the start,
            // progress and completion callbacks check isShowing, so they no longer touch these
            // views.
            mIUpdateProxy.backgroundDownload();
            dismiss();
        } else if (id == R.id.iv_close) {
            // Closing cancels any running download before the dialog goes away.
            mIUpdateProxy.cancelDownload();
            dismiss();
        } else if (id == R.id.tv_ignore) {
            // Saving this version name is what CustomUpdatePrompter compares against to skip later
            // prompts for the same version.
            SPUtils.putString(getContext(), "sp_ignorable_version",mUpdateEntity.getVersionName());
            dismiss();
        }
    }

    /**
     * 版本更新结果回调
     */
    private OnFileDownloadListener mOnFileDownloadListener = new OnFileDownloadListener() {
        @Override
        public void onStart() {
            if (isShowing()) {
                mNumberProgressBar.setVisibility(View.VISIBLE);
                mBtnUpdate.setVisibility(View.GONE);
                if (mPromptEntity.isSupportBackgroundUpdate()) {
                    mBtnBackgroundUpdate.setVisibility(View.VISIBLE);
                } else {
                    mBtnBackgroundUpdate.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            if (isShowing()) {
                // Progress arrives as a 0–1 fraction and is scaled to a 0–100 bar, so 0.456
                // becomes 46.
                mNumberProgressBar.setProgress(Math.round(progress * 100));
                mNumberProgressBar.setMax(100);
            }
        }

        @Override
        public boolean onCompleted(File file) {
            if (isShowing()) {
                mBtnBackgroundUpdate.setVisibility(View.GONE);
                showInstallButton(file);
            }
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure the update button reappears labelled retry, and its click handler is set
            // back to this dialog in case showInstallButton had replaced it.
            mNumberProgressBar.setVisibility(View.GONE);
            mBtnUpdate.setText("重试");
            mBtnUpdate.setVisibility(View.VISIBLE);
            mBtnUpdate.setOnClickListener(GXUpdateDialog.this);
        }
    };

    /**
     * show install btn
     *
     * @param apkFile 安装包文件
     */
    private void showInstallButton(final File apkFile) {
        mNumberProgressBar.setVisibility(View.GONE);
        mBtnUpdate.setText(R.string.xupdate_lab_install);
        mBtnUpdate.setVisibility(View.VISIBLE);
        // Replacing the click handler means the button now installs apkFile directly instead of
        // going through onClick's permission check.
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstallApk(apkFile);
            }
        });
    }

    /**
     * 初始化版本信息
     *
     * @param updateEntity 版本更新实体
     */
    private void initUpdateInfo(UpdateEntity updateEntity) {
        //版本信息
        String versionName = updateEntity.getVersionName();
        //新版本信息
        String updateInfo = UpdateUtils.getDisplayUpdateInfo(getContext(), updateEntity);
        mTvUpdateInfo.setText(updateInfo);
        //更新标题
        mTvTitle.setText("版本升级");

        // An APK already downloaded earlier makes the dialog open straight on the install button.
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            showInstallButton(UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity));
        }
        // Forced updates hide the close row, while the ignore link appears only for optional
        // updates that are ignorable.
        if (updateEntity.isForce()) {
            mLlClose.setVisibility(View.GONE);
        } else {
            if(updateEntity.isIgnorable()) {
                mTvIgnore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 安装应用
     */
    private void installApp() {
        // With the APK already present, an optional update dismisses after starting the install,
        // while a forced one stays open with an install button so the user can install again.
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            onInstallApk();
            if (!mUpdateEntity.isForce()) {
                dismiss();
            } else {
                showInstallButton(UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity));
            }
        } else {
            if (null != mIUpdateProxy) {
                mIUpdateProxy.startDownload(mUpdateEntity, mOnFileDownloadListener);
            }
            if(mUpdateEntity.isIgnorable())
            {
                // The ignore link is hidden once a download starts, so a version cannot be ignored
                // mid-download.
                mTvIgnore.setVisibility(View.GONE);
            }
        }
    }

    public static GXUpdateDialog newInstance(UpdateEntity updateEntity, IUpdateProxy iUpdateProxy,
                                              PromptEntity promptEntity) {
        GXUpdateDialog dialog = new GXUpdateDialog(iUpdateProxy.getContext());
        // Each setter returns this dialog for chaining, and the entity setter also fills the
        // title, notes and button state.
        dialog.setIUpdateProxy(iUpdateProxy)
            .setUpdateEntity(updateEntity)
            .setPromptEntity(promptEntity);
        dialog.initTheme(promptEntity.getThemeColor(),
            promptEntity.getTopResId(),
            promptEntity.getWidthRatio(),
            promptEntity.getHeightRatio());
        return dialog;
    }


    private void initTheme(int themeColor, int topResId, float widthRatio, float heightRatio) {
        // A value of -1 in the prompt settings means no custom choice, so the XUpdate default
        // colour and top image are used.
        if (themeColor == -1) {
            themeColor = ColorUtils.getColor(getContext(), R.color.xupdate_default_theme_color);
        }
        if (topResId == -1) {
            topResId = R.drawable.xupdate_bg_app_top;
        }
        setDialogTheme(themeColor, topResId, widthRatio, heightRatio);
    }

    @Override
    public void show() {
        // Raises XUpdate's prompter-showing flag; dismiss and window detach lower it again.
        _XUpdate.setIsShowUpdatePrompter(true);
        super.show();
    }

    @Override
    public void dismiss() {
        _XUpdate.setIsShowUpdatePrompter(false);
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach set the flag as show and dismiss do, so it follows the window itself.
        _XUpdate.setIsShowUpdatePrompter(true);
    }

    /**
     * 设置主题色
     *
     * @param themeColor 主题色
     * @param topResId   顶部背景图片的资源ID
     */
    private void setDialogTheme(int themeColor, int topResId, float widthRatio, float heightRatio) {
        mIvTop.setImageResource(topResId);
        // Both buttons get a theme-coloured drawable built with a 4 dp radius converted to pixels
        // for this screen.
        mBtnUpdate.setBackgroundDrawable(DrawableUtils.getDrawable(UpdateUtils.dip2px(4, getContext()), themeColor));
        mBtnBackgroundUpdate.setBackgroundDrawable(DrawableUtils.getDrawable(UpdateUtils.dip2px(4, getContext()), themeColor));
        mNumberProgressBar.setProgressTextColor(themeColor);
        mNumberProgressBar.setReachedBarColor(themeColor);
        // Text turns white on a dark theme colour and black on a light one so the label stays
        // readable.
        mBtnUpdate.setTextColor(ColorUtils.isColorDark(themeColor) ? Color.WHITE : Color.BLACK);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // A ratio applies only strictly between 0 and 1: for example, 0.8 on a 1080-pixel-wide
            // screen gives 864 pixels, while 0 or 1 keep the layout's own size.
            if (widthRatio > 0.0F && widthRatio < 1.0F) {
                params.width = (int) (dm.widthPixels * widthRatio);
            }
            if (heightRatio > 0.0F && heightRatio < 1.0F) {
                params.height = (int) (dm.heightPixels * heightRatio);
            }
            window.setAttributes(params);
        }
    }

    public GXUpdateDialog setIUpdateProxy(IUpdateProxy iUpdateProxy) {
        mIUpdateProxy = iUpdateProxy;
        return this;
    }

    public GXUpdateDialog setPromptEntity(PromptEntity promptEntity) {
        mPromptEntity = promptEntity;
        return this;
    }

    public GXUpdateDialog setUpdateEntity(UpdateEntity updateEntity) {
        mUpdateEntity = updateEntity;
        initUpdateInfo(updateEntity);
        return this;
    }

    /**
     * 安装apk
     *
     * @param apkFile 安装包文件
     */
    private void onInstallApk(File apkFile) {
        // Installation is handed to XUpdate together with the entity's download settings.
        _XUpdate.startInstallApk(getContext(), apkFile, mUpdateEntity.getDownLoadEntity());
    }

    @Override
    public void onDetachedFromWindow() {
        _XUpdate.setIsShowUpdatePrompter(false);
        super.onDetachedFromWindow();
    }

    /**
     * 安装apk
     */
    private void onInstallApk() {
        _XUpdate.startInstallApk(getContext(), UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity), mUpdateEntity.getDownLoadEntity());
    }
}
