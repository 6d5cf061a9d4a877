/*
 * Captures both sides of an identity card, uploads them, and verifies the typed name and ID number
 * with them before opening face recognition. Tapping either image runs a permission check, then a
 * source dialog, then a tip dialog that leads to the camera or the gallery. Request codes tie each
 * step to one side: 100 (gallery) and 102 (camera) for the portrait side, 101 and 103 for the
 * emblem side. onActivityResult stores the chosen path in personPhotoPath or emblemPhotoPath.
 * Submitting uploads both paths; onFilesUploaded passes the returned file ids to verifyUser, and
 * onVerifyUserResult forwards them to FaceDiscernActivity.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;


import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.helper.compat.CompatConfig;
import com.calledex.tenderee.common.dialog.IDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.mvp.view.CameraActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.VerifyIdentityBinding;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.VerifyUserView;
import com.calledex.tenderee.user.mvp.model.VerifyIdentityModel;
import com.calledex.tenderee.user.mvp.presenter.VerifyIdentityPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class VerifyIdentityActivity extends BaseMvpActivity<VerifyIdentityPresenter> implements VerifyUserView {

    VerifyIdentityBinding binding;
    /**
     * Taken from the launching intent's "bundle_object" extra in initView. Its modify id goes to
     * verification, and it is forwarded to face recognition with the name and ID updated.
     */
    private VerifyUserBean userBean;
    private ImageView currentImageView;
    /**
     * Local paths of the chosen photos; an empty path means that side is not chosen yet and blocks
     * submission.
     */
    private String personPhotoPath = "";
    private String emblemPhotoPath = "";
    /**
     * Both ids are filled from the upload results in onFilesUploaded and forwarded in
     * onVerifyUserResult.
     */
    private String personFileId = "";//人像面文件id
    private String emblemFileId = "";//国徽面文件id


    /**
     * 打开相册选择图片
     */
    private void openGallery(int requestCode) {
        // Opens a gallery for one image with no camera, crop or compression. forResult returns the
        // selection to onActivityResult under the same request code, 100 or 101.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).
                maxSelectNum(1).
                minSelectNum(1).
                imageSpanCount(4).
                loadImageEngine(PictureImageEngine.getInstance()).
                selectionMode(PictureConfig.SINGLE).
                previewImage(true).
                isCamera(false).
                enableCrop(false).
                compress(false).
                hideBottomControls(true).
                isGif(false).
                minimumCompressSize(100).
                freeStyleCropEnabled(true).
                circleDimmedLayer(false).
                showCropFrame(true).
                showCropGrid(true).
                openClickSound(false).
                previewEggs(true).
                rotateEnabled(true).
                scaleEnabled(true).
                isAndroidQTransform(true).
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED).forResult(requestCode);

    }

    /**
     * 上传证件照片
     */
    private void uploadImages() {
        // The argument order matters: onFilesUploaded reads the first result as the portrait side
        // and the second as the emblem side.
        presenter.uploadFiles(personPhotoPath, emblemPhotoPath);
    }

    public void showPhotoSourceDialog(int requestCode) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        // 初始化按钮
        Button btnTakePhoto = dialogView.findViewById(R.id.btn_take_photo);
        Button btnSelectPhoto = dialogView.findViewById(R.id.btn_select_photo);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel_dialog);

        // 设置点击事件
        btnTakePhoto.setOnClickListener(v -> {
            dialog.dismiss();
            // Maps the gallery code to the camera code for the same side: 100 becomes 102, and any
            // other code (here 101) becomes 103.
            if (requestCode == 100)
                showPickerTipDialog(102);
            else showPickerTipDialog(103);
        });
        btnSelectPhoto.setOnClickListener(v -> {
            dialog.dismiss();
            // Keeps the gallery code, so confirming the tip dialog opens the gallery.
            showPickerTipDialog(requestCode);
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // 显示Dialog
        dialog.show();

        // 设置弹窗位置
        Window window = dialog.getWindow();
        // Turns the dialog into a full-width sheet at the bottom of the screen with a transparent
        // background; getWindow() may return null, hence the guard.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    //请求权限判断
    public void checkPermissionThenPick(int requestCode) {
        hideKeyboard();
        // Camera and storage permissions must both be granted before the source dialog opens.
        // Otherwise a dialog names the first permission still denied.
        PermissionUtils.request(granted -> {

            if (granted) {
                showPhotoSourceDialog(requestCode);
            } else {
                PermissionUtils.showPermissionDeniedDialog(this,
                        PermissionUtils.firstDenied(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //提示框，确认后拍照或选择图片
    public void showPickerTipDialog(int requestCode) {
        SYDialog.Builder builder = new SYDialog.Builder(this);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_tips);
        builder.setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                final View sure = view.findViewById(R.id.sure);
                sure.setOnClickListener(v -> {
                    dialog.dismiss();
                    // Camera codes 102 and 103 start CameraActivity, whose file path comes back in
                    // the "result" extra; every other code opens the gallery.
                    if (requestCode == 102 || requestCode == 103)
                        CameraActivity.startForResult(context, requestCode);
                    else
                        openGallery(requestCode);
                });
            }
        });
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(true);
        builder.setCancelableOutSide(false);
        builder.setScreenWidthP(0.8f);
        builder.show();
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> files) {
        // Needs at least two results; with fewer, nothing is shown and verification does not
        // start. Index 0 is the portrait side and index 1 the emblem side, the order uploadImages
        // passes. The name and ID number are trimmed before verification.
        if (files.size() >= 2) {
            showMessage("正在校验用户信息");
            personFileId = files.get(0).getFileId();
            emblemFileId = files.get(1).getFileId();
            presenter.verifyUser(userBean.getModifyId(), FormUtils.getTrimmedText(binding.editName),
                    FormUtils.getTrimmedText(binding.editIdNumber), personFileId, emblemFileId);
        }
    }

    @Override
    protected View getContentView() {
        binding = VerifyIdentityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        DeviceUtil.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userBean = (VerifyUserBean) bundle.getSerializable("bundle_object");
        }
        // Posted on the name field with a 200 ms delay, so focus and keyboard come after setup.
        binding.editName.postDelayed(() -> showKeyboard(binding.editName), 200);
    }

    @Override
    public void initListener() {
        presenter = new VerifyIdentityPresenter(new VerifyIdentityModel(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or failed results change nothing, so photos chosen earlier are kept.
        if (resultCode != RESULT_OK)
            return;


        ImageView imageView = currentImageView;
        int imageResId = imageView == binding.imgFront ? R.mipmap.icon_id_per : (imageView == binding.imgRear ? R.mipmap.icon_id_emblem : 0);


        switch (requestCode) {
            case 1:
                imageView.setTag(R.id.image_type, null);
                GlideImageHelper.loadImageWithPlaceholder(this,"",imageResId,imageView);
                break;
            case 1001:
            case 1002:
                List<LocalMedia> cropList = PictureSelector.obtainMultipleResult(data);
                if (cropList.size() <= 0)
                    return;
                LocalMedia cropMedia = cropList.get(0);

                if (CompatConfig.IS_ANDROID_10_OR_NEWER) {
                    cropMedia.setCompressPath(cropMedia.getAndroidQToPath());
                } else {
                    cropMedia.setCompressPath(cropMedia.getPath());
                }
                imageView.setTag(R.id.image_type, cropMedia);
                GlideImageHelper.loadImageWithPlaceholder(this,cropMedia.getCompressPath(),imageResId,imageView);
                break;
            case 100:
                // The path from getAndroidQToPath is preferred when non-empty, otherwise the
                // original path is used. The front image is reloaded even when the list is empty,
                // showing whatever personPhotoPath already holds or the placeholder.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() > 0) {
                    LocalMedia localMedia = list.get(0);
                    if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                        personPhotoPath = localMedia.getAndroidQToPath();
                    } else {
                        personPhotoPath = localMedia.getPath();
                    }
                }
                GlideImageHelper.loadImageWithPlaceholder(this,personPhotoPath,R.mipmap.icon_id_per,binding.imgFront);

                break;
            case 101:
                // Same path choice as the portrait case, but the rear image is reloaded only when
                // a result exists.
                List<LocalMedia> emblemList = PictureSelector.obtainMultipleResult(data);
                if (emblemList.size() > 0) {
                    LocalMedia localMedia = emblemList.get(0);
                    if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                        emblemPhotoPath = localMedia.getAndroidQToPath();
                    } else {
                        emblemPhotoPath = localMedia.getPath();
                    }

                    GlideImageHelper.loadImageWithPlaceholder(this,emblemPhotoPath,R.mipmap.icon_id_emblem,binding.imgRear);

                    break;
                }
                // 未选到图片时按人像面拍照结果处理
            case 102:
            case 103:
                // An empty "result" path leaves both sides untouched. Only code 103 writes the
                // emblem side; every other code reaching here writes the portrait side.
                if (data != null) {
                    String path = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(path)) {
                        if (requestCode != 103) {
                            personPhotoPath = path;
                            GlideImageHelper.loadImageWithPlaceholder(this,path,R.mipmap.icon_id_per,binding.imgFront);
                        } else {
                            emblemPhotoPath = path;
                            GlideImageHelper.loadImageWithPlaceholder(this,path,R.mipmap.icon_id_emblem,binding.imgRear);
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void initEvent() {
        binding.imgFront.setOnClickListener(v -> {
            checkPermissionThenPick(100);
        });

        binding.imgRear.setOnClickListener(v -> {
            checkPermissionThenPick(101);
        });

        binding.btnCert.setOnClickListener(v -> {
            // Checks stop at the first failure: name and ID fields, then the portrait photo, then
            // the emblem photo; only then are both photos uploaded.
            if (!FormUtils.checkNotEmpty(this, binding.editName, binding.editIdNumber)) return;
            if (StringUtils.isEmpty(personPhotoPath)) {
                showWarning("请上传人像面照片");
                return;
            }
            if (StringUtils.isEmpty(emblemPhotoPath)) {
                showWarning("请上传国徽面照片");
                return;
            }

            uploadImages();
        });

        binding.btnCert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener.
                return true;
            }
        });
    }

    @Override
    public void onVerifyUserResult(VerifyUserBean usersBean) {
        Bundle bundle = new Bundle();
        // The trimmed name and ID number overwrite userBean's values before it is sent on with
        // "bundle_Type" "accountVerify" and both file ids.
        this.userBean.setRealName(FormUtils.getTrimmedText(binding.editName));
        this.userBean.setIdNumber(FormUtils.getTrimmedText(binding.editIdNumber));
        bundle.putSerializable("bundle_object", this.userBean);
        bundle.putString("bundle_Type", "accountVerify");//标识身份认证
        bundle.putString("bundle_fileid1", personFileId);//人像面文件id
        bundle.putString("bundle_fileid2", emblemFileId);//国徽面文件id

        startActivityWithBundle(FaceDiscernActivity.class, bundle);
    }

}
