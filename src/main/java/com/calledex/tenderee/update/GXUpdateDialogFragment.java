/*
 * Shows an XUpdate update prompt as a non-cancelable dialog and drives the download and install
 * from its buttons. newInstance sets the prompt and update entities in fields and also in the
 * arguments Bundle, so onCreate can restore them when the fragment is rebuilt. The update button
 * asks for storage permission first. installApp then either installs an APK that is already
 * downloaded or starts a download through the IUpdateProxy. Download progress comes back through
 * mOnFileDownloadListener, which swaps the progress bar and buttons. XUpdate's prompter flag is
 * set while the dialog is shown and cleared by dismiss.
 */
package com.calledex.tenderee.update;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calledex.tenderee.update.databinding.DialogUpdateBinding;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.ColorUtils;
import com.xuexiang.xupdate.utils.DrawableUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

/**
 * 自定义版本更新弹窗（DialogFragment），有 FragmentManager 时由 CustomUpdatePrompter 使用，
 * 与 GXUpdateDialog 的界面和行为一致
 */
public class GXUpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Request code that onRequestPermissionsResult checks, to match the storage permission request
     * made in onClick.
     */
    private static final int REQUEST_CODE_STORAGE = 111;
    private static final String KEY_PROMPT_ENTITY = "key_prompt_entity";
    private static final String KEY_UPDATE_ENTITY = "key_update_entity";

    /**
     * Created in onCreateView and null before it, so setUpdateEntity refreshes the views only once
     * the binding exists.
     */
    private DialogUpdateBinding binding;
    private PromptEntity mPromptEntity;
    private UpdateEntity mUpdateEntity;
    /**
     * Not kept in the arguments, so it is null unless newInstance or setIUpdateProxy set it; every
     * use checks for null first.
     */
    private IUpdateProxy mIUpdateProxy;

    public static GXUpdateDialogFragment newInstance(UpdateEntity updateEntity, IUpdateProxy iUpdateProxy,
                                                     PromptEntity promptEntity) {
        GXUpdateDialogFragment fragment = new GXUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PROMPT_ENTITY, promptEntity);
        args.putParcelable(KEY_UPDATE_ENTITY, updateEntity);
        fragment.setArguments(args);
        // The fields are set directly as well as in the Bundle. onCreate then only fills the
        // fields that are still null.
        fragment.mPromptEntity = promptEntity;
        fragment.setIUpdateProxy(iUpdateProxy)
            .setUpdateEntity(updateEntity);
        return fragment;
    }

    public GXUpdateDialogFragment setIUpdateProxy(IUpdateProxy iUpdateProxy) {
        mIUpdateProxy = iUpdateProxy;
        return this;
    }

    public GXUpdateDialogFragment setUpdateEntity(UpdateEntity updateEntity) {
        mUpdateEntity = updateEntity;
        // Before onCreateView the binding is null; onCreateView calls initUpdateInfo itself, so
        // the entity is shown either way.
        if (binding != null) {
            initUpdateInfo();
        }
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, "update_dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Fields set by newInstance take precedence. The Bundle copies are used only after the
            // fragment is rebuilt with empty fields.
            if (mPromptEntity == null) {
                mPromptEntity = args.getParcelable(KEY_PROMPT_ENTITY);
            }
            if (mUpdateEntity == null) {
                mUpdateEntity = args.getParcelable(KEY_UPDATE_ENTITY);
            }
        }
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        //不可取消，点击空白处不关闭
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogUpdateBinding.inflate(inflater, container, false);
        binding.btnUpdate.setOnClickListener(this);
        binding.btnBackgroundUpdate.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvIgnore.setOnClickListener(this);
        // Both initTheme and initUpdateInfo read binding views and the two entities, so they run
        // after inflation and after onCreate.
        initTheme();
        initUpdateInfo();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the XUpdate prompter as showing; dismiss clears the flag again.
        _XUpdate.setIsShowUpdatePrompter(true);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A ratio outside (0, 1), such as 0 or 1, leaves that dimension as the layout sets it. A
        // width ratio of 0.8 on a 1080 px wide screen gives 864 px.
        float widthRatio = mPromptEntity.getWidthRatio();
        float heightRatio = mPromptEntity.getHeightRatio();
        if (widthRatio > 0.0F && widthRatio < 1.0F) {
            params.width = (int) (dm.widthPixels * widthRatio);
        }
        if (heightRatio > 0.0F && heightRatio < 1.0F) {
            params.height = (int) (dm.heightPixels * heightRatio);
        }
        window.setAttributes(params);
    }

    /**
     * Clears the showing flag before dismissing; the background, close and ignore buttons and
     * installApp all close the dialog through here.
     */
    @Override
    public void dismiss() {
        _XUpdate.setIsShowUpdatePrompter(false);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {
            //检测授权
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
            } else {
                installApp();
            }
        } else if (id == R.id.btn_background_update) {
            // Hands the download to the proxy so it goes on after the dialog closes.
            if (null != mIUpdateProxy) {
                mIUpdateProxy.backgroundDownload();
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            if (null != mIUpdateProxy) {
                mIUpdateProxy.cancelDownload();
            }
            dismiss();
        } else if (id == R.id.tv_ignore) {
            // Stores the version name under sp_ignorable_version, the key this code uses for the
            // ignored version.
            SPUtils.putString(getContext(), "sp_ignorable_version", mUpdateEntity.getVersionName());
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, or a denial, leaves the dialog as it was.
        if (requestCode == REQUEST_CODE_STORAGE && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            installApp();
        }
    }

    /**
     * 版本更新结果回调
     */
    private OnFileDownloadListener mOnFileDownloadListener = new OnFileDownloadListener() {
        @Override
        public void onStart() {
            // Each callback checks isAdded, so progress that arrives after the dialog is detached
            // touches no views.
            if (isAdded()) {
                binding.npbProgress.setVisibility(View.VISIBLE);
                binding.btnUpdate.setVisibility(View.GONE);
                if (mPromptEntity.isSupportBackgroundUpdate()) {
                    binding.btnBackgroundUpdate.setVisibility(View.VISIBLE);
                } else {
                    binding.btnBackgroundUpdate.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            if (isAdded()) {
                // progress is a fraction, so 0.425 becomes 43 of 100.
                binding.npbProgress.setProgress(Math.round(progress * 100));
                binding.npbProgress.setMax(100);
            }
        }

        @Override
        public boolean onCompleted(File file) {
            if (isAdded()) {
                binding.btnBackgroundUpdate.setVisibility(View.GONE);
                showInstallButton(file);
            }
            // Returns true even when the dialog is no longer added.
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            if (isAdded()) {
                binding.npbProgress.setVisibility(View.GONE);
                binding.btnUpdate.setText("重试");
                binding.btnUpdate.setVisibility(View.VISIBLE);
                // Points the button back at onClick, in case showInstallButton had replaced the
                // listener. The retry then goes through the permission check and installApp again.
                binding.btnUpdate.setOnClickListener(GXUpdateDialogFragment.this);
            }
        }
    };

    private void showInstallButton(final File apkFile) {
        binding.npbProgress.setVisibility(View.GONE);
        binding.btnUpdate.setText(R.string.xupdate_lab_install);
        binding.btnUpdate.setVisibility(View.VISIBLE);
        // Replaces the onClick routing for this button, so later taps install this file directly
        // without the permission check or a download.
        binding.btnUpdate.setOnClickListener(v -> _XUpdate.startInstallApk(getContext(), apkFile, mUpdateEntity.getDownLoadEntity()));
    }

    /**
     * 初始化版本信息
     */
    private void initUpdateInfo() {
        binding.tvUpdateInfo.setText(UpdateUtils.getDisplayUpdateInfo(getContext(), mUpdateEntity));
        binding.tvTitle.setText("版本升级");

        // An APK already downloaded for this entity goes straight to the install button.
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            showInstallButton(UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity));
        }
        // A forced update hides the close row, which leaves only the update path. The ignore link
        // appears only for an update that is not forced and is ignorable.
        if (mUpdateEntity.isForce()) {
            binding.llClose.setVisibility(View.GONE);
        } else if (mUpdateEntity.isIgnorable()) {
            binding.tvIgnore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置主题色与顶部图片
     */
    private void initTheme() {
        int themeColor = mPromptEntity.getThemeColor();
        int topResId = mPromptEntity.getTopResId();
        // A value of -1 means no theme color or top image was set, so the library defaults are
        // used.
        if (themeColor == -1) {
            themeColor = ColorUtils.getColor(getContext(), R.color.xupdate_default_theme_color);
        }
        if (topResId == -1) {
            topResId = R.drawable.xupdate_bg_app_top;
        }
        binding.ivTop.setImageResource(topResId);
        binding.btnUpdate.setBackground(DrawableUtils.getDrawable(UpdateUtils.dip2px(4, getContext()), themeColor));
        binding.btnBackgroundUpdate.setBackground(DrawableUtils.getDrawable(UpdateUtils.dip2px(4, getContext()), themeColor));
        binding.npbProgress.setProgressTextColor(themeColor);
        binding.npbProgress.setReachedBarColor(themeColor);
        // Button text is white on a dark theme color and black on a light one.
        binding.btnUpdate.setTextColor(ColorUtils.isColorDark(themeColor) ? Color.WHITE : Color.BLACK);
    }

    /**
     * 安装应用
     */
    private void installApp() {
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            _XUpdate.startInstallApk(getContext(), UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity), mUpdateEntity.getDownLoadEntity());
            // A forced update keeps the dialog open with the install button, so the install can be
            // started again.
            if (!mUpdateEntity.isForce()) {
                dismiss();
            } else {
                showInstallButton(UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity));
            }
        } else {
            if (null != mIUpdateProxy) {
                mIUpdateProxy.startDownload(mUpdateEntity, mOnFileDownloadListener);
            }
            // The ignore link is hidden once a download has started.
            if (mUpdateEntity.isIgnorable()) {
                binding.tvIgnore.setVisibility(View.GONE);
            }
        }
    }
}
