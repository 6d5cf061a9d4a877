/*
 * Shows the current avatar and replaces it with a picture the user picks. A tap on the right image
 * requests camera and storage permission, and the picker result arrives in onActivityResult, which
 * uploads the first selected file through the presenter. finishPage also posts
 * RefreshUserInfoEvent and EditRefreshEvent so other screens reload the user, while this activity
 * stays open and shows the new avatar once showUserInfo saves it.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.EditRefreshEvent;
import com.calledex.tenderee.common.bean.event.RefreshUserInfoEvent;
import com.calledex.tenderee.common.helper.compat.CompatConfig;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.dialog.PictureSelectDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.AvatarPreviewBinding;
import com.calledex.tenderee.my.ui.fragment.contract.AvatarPreviewView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.AvatarPreviewModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.AvatarPreviewPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Avatar flow: picker result, then uploadAvatar, onUploadSuccess, saveAvatar, finishPage, and
 * finally loadUserInfo, whose result is stored in showUserInfo.
 */
public class AvatarPreviewActivity extends BaseMvpActivity<AvatarPreviewPresenter> implements AvatarPreviewView {

    AvatarPreviewBinding binding;
    /**
     * Holds the selection from the 1001 result; the 1002 branch uses a local list instead.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    @Autowired
    IUserService userService;


    @Override
    public void finishPage() {
        // Fetches the user again so showUserInfo can save and display the new avatar URL; the
        // activity is not finished here.
        presenter.loadUserInfo();
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        EventBus.getDefault().post(new EditRefreshEvent());
    }

    public void showSelectDialog() {
        new PictureSelectDialog(this, true).show();
    }

    @Override
    public void onUploadSuccess(String result) {
        // The upload result string is passed on unchanged as the value to save.
        presenter.saveAvatar(result);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Stores the fresh info first so other screens reading userService see the new avatar,
        // then redraws it here.
        userService.saveUserInfo(info);
        GlideImageHelper.loadImageWithPlaceholder(context, info.getHeadPortraitUrl(), R.mipmap.icon_header, binding.avatar);
    }

    @Override
    protected View getContentView() {
        binding = AvatarPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void initView() {
        // Injection must precede the userService read on the next line; initListener injects again
        // before building the presenter.
        ARouter.getInstance().inject(this);
        GlideImageHelper.loadImageWithPlaceholder(context, userService.getUserInfo().getHeadPortraitUrl(), R.mipmap.icon_header, binding.avatar);
        binding.avatar.enable();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainContainer.getLayoutParams();
        // A top margin equal to the status bar height keeps the content below the status bar,
        // since isStatusBarEnabled returns false for this screen.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new AvatarPreviewPresenter(new AvatarPreviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and request codes other than 1001 and 1002 fall
        // through the switch untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    showProgress();
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is uploaded; an empty selection uploads
                    // nothing.
                    if (mediaList.size() > 0) {
                        LocalMedia localMedia = mediaList.get(0);
                        // For 1001 the Android version decides: on Android 10 or newer the
                        // AndroidQ path is used, otherwise the cropped path.
                        String path = CompatConfig.IS_ANDROID_10_OR_NEWER ? localMedia.getAndroidQToPath() : localMedia.getCutPath();
                        presenter.uploadAvatar(path);
                    }
                    break;
                case 1002:
                    showProgress();
                    List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                    if (selected.size() > 0) {
                        LocalMedia localMedia = selected.get(0);
                        // For 1002 the AndroidQ path wins whenever it is non-empty, whatever the
                        // version; an empty value falls back to the cropped path.
                        String path = !TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getAndroidQToPath() : localMedia.getCutPath();
                        presenter.uploadAvatar(path);
                    }
                    break;
            }
        }

    }

    @Override
    public void initEvent() {
        // Camera and storage permissions are requested together; what follows is left to
        // AvatarPreviewPermissionCallback, which receives this activity.
        binding.rightImage.setOnClickListener(view ->
                new PermissionRequest(this)
                        .permissions(Manifest.permission.CAMERA
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).request(new AvatarPreviewPermissionCallback(this))
        );
        binding.leftButton.setOnClickListener(view -> {
            finish();
        });
    }
}
