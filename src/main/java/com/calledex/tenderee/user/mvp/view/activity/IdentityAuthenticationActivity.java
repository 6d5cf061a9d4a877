/*
 * Runs an identity-document upload screen in two modes, chosen from the launch extras: a personal
 * mode, and a legal-representative mode used when an OrgDetailsBean arrives under "orgInfo", which
 * also shows the organization's stored front and back images. Tapping either image asks for camera
 * and storage permission. A bottom sheet and then a confirm dialog lead to the gallery or to
 * CameraActivity, with request codes 100/102 for the front and 101/103 for the back.
 * onActivityResult stores the chosen path and updates that side's preview controls. Submit checks
 * both paths, then does one of two things: it uploads both images through the presenter, whose
 * results return in onFilesUploaded and become submitIdentityNumber, or it saves each image
 * against the organization with saveIdentityInfo. onSubmitSuccess updates the cached user state,
 * posts UpdateIdentityStateEvent, may open face verification, and closes the screen.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.bean.event.UpdateIdentityStateEvent;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.IDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.mvp.view.CameraActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.AuthenticationBinding;
import com.calledex.tenderee.user.contract.CertificationView;
import com.calledex.tenderee.user.event.PersonInfoRefreshEvent;
import com.calledex.tenderee.user.mvp.model.IdentityAuthenticationModel;
import com.calledex.tenderee.user.mvp.presenter.IdentityAuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/identityAuthenticationActivity")
public class IdentityAuthenticationActivity extends BaseMvpActivity<IdentityAuthenticationPresenter> implements CertificationView {

    /**
     * View binding, assigned in getContentView; every other method reaches its views through it,
     * so nothing may touch it before that call.
     */
    AuthenticationBinding binding;

    /**
     * Filled by ARouter.getInstance().inject(this) in initView; initData's personal branch and
     * onSubmitSuccess call it, so both depend on that injection having run.
     */
    @Autowired
    IUserService userService;

    /**
     * Local path of the chosen front image (backImagePath is the same for the back), set from a
     * gallery or camera result; it is null before any pick and "" after a delete or an org-info
     * reload, and TextUtils.isEmpty treats both as nothing chosen.
     */
    private String frontImagePath;
    private String backImagePath;
    /**
     * Device id, passed as the second argument of saveIdentityInfo.
     */
    private String userId;
    /**
     * Non-null selects the legal-representative mode: it supplies the stored image URLs used for
     * display and preview fallback, and it makes onFilesUploaded ignore upload results.
     */
    private OrgDetailsBean orgDetails;

    //分别标记两面是否已选择图片
    private boolean frontPicked = false;
    /**
     * Each flag is set true only in onActivityResult, together with the matching path; the delete
     * buttons clear the path but leave the flag set.
     */
    private boolean backPicked  = false;

    private String frontEmptyTip = "";
    private String backEmptyTip  = "";
    /**
     * When legalRealName and legalIdNumber are both non-empty, submit saves each image with
     * saveIdentityInfo. If either is empty, submit takes the upload-then-submitIdentityNumber
     * path, and onSubmitSuccess may then open face verification.
     */
    private String legalRealName = "";
    private String legalIdNumber = "";
    /**
     * Organization id passed to saveIdentityInfo; stays "" in personal mode.
     */
    private String orgId         = "";
    /**
     * 201 for legal-representative mode, 202 for personal mode, and the default 0 when the
     * activity starts with no extras, in which case the title-bar right click does nothing.
     */
    int pageType;

    @Override
    public void initData() {
        // The account id stored under "sp_user_id" is read separately at submit time; this device
        // id is only the userId argument.
        userId = DeviceUtil.getDeviceId();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orgDetails = (OrgDetailsBean) extras.getSerializable("orgInfo");
            // Any extras bundle starts as 201 with the right view hidden; the branch for a null
            // orgInfo below switches it to 202.
            pageType = 201;
            binding.titleBar.getRightView().setVisibility(View.GONE);
            // Legal-representative mode: copies the legal person's name, id number and org id,
            // which decide the submit path, then shows any images already stored.
            if (orgDetails != null) {
                legalRealName = orgDetails.legalRealName;
                legalIdNumber = orgDetails.legalIdNumber;
                orgId = orgDetails.orgId;
                String socialCreditCode = orgDetails.orgCode;

                binding.tvProveTitle.setText(R.string.user_admin_identity_prove_title);
                binding.titleBar.setTitleText("法定代表人证件照");
                pageType = 201;
                // A stored front URL is loaded into ivFront and its delete and preview buttons are
                // shown, but frontImagePath stays empty, so submit still asks for a newly chosen
                // image.
                if (!TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
                    GlideImageHelper.loadImageWithPlaceholder(this, orgDetails.legalRepresentativeDownUrl, R.mipmap.icon_id_per, binding.ivFront);
                    binding.frontDelete.setVisibility(View.VISIBLE);
                    binding.frontPreview.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
                    GlideImageHelper.loadImageWithPlaceholder(this, orgDetails.legalRepresentativeSideDownUrl, R.mipmap.icon_id_emblem, binding.ivBack);
                    binding.backDelete.setVisibility(View.VISIBLE);
                    binding.backPreview.setVisibility(View.VISIBLE);
                }
            } else {
                // Personal mode: the right view is shown unless the cached certification status is
                // "01", the value that onSubmitSuccess writes after a successful submit.
                binding.titleBar.getRightView().setVisibility(!"01".equals(userService.getUserInfo().getCertificationStatus()) ? View.VISIBLE : View.GONE);
                binding.tvProveTitle.setText(R.string.user_person_identity_prove_title);
                binding.titleBar.setTitleText("身份认证");
                pageType = 202;
            }
        }

        // Runs on every launch after the mode branch: installs a new ImageView with the edit icon
        // as the title bar's right view, whose click initEvent routes by pageType.
        ImageView editView = new ImageView(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.bianji, null);
        editView.setImageDrawable(drawable);
        binding.titleBar.setRightView(editView);
        binding.btnSubmit.setText(R.string.user_update);
        binding.tvDescription.setText(R.string.user_aut_des);
    }

    @Override
    public void initView() {
        // Fills userService; every path that calls userService needs this to have run first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        // The presenter built here handles the upload, submit and save calls from initEvent and
        // onFilesUploaded, so it must exist before the user can tap submit.
        presenter = new IdentityAuthenticationPresenter(new IdentityAuthenticationModel(), this);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true to opt in to EventBus; refreshPersonInfo is the subscriber that needs it.
        return true;
    }

    /**
     * 预览反面图片
     */
    private void previewBackImage() {
        // Prefers the newly chosen local back image. With none, it falls back to the
        // organization's stored back URL, and in personal mode or when that URL is empty it
        // returns without a preview. The chosen path is passed as the compress path at index 0.
        LocalMedia media = new LocalMedia();
        String finalBackImagePath = backImagePath;
        if (!TextUtils.isEmpty(finalBackImagePath)) {
            media.setCompressPath(finalBackImagePath);
        } else {
            if (orgDetails != null) {
                if (TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl))
                    return;
                media.setCompressPath(orgDetails.legalRepresentativeSideDownUrl);
            } else
                return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(IdentityAuthenticationActivity.this, media, 0);
    }

    /**
     * Same lookup as previewBackImage for the front side: local frontImagePath first, then
     * orgDetails.legalRepresentativeDownUrl, otherwise no preview.
     */
    private void previewFrontImage() {
        LocalMedia media = new LocalMedia();
        String finalFrontImagePath = frontImagePath;
        if (!TextUtils.isEmpty(finalFrontImagePath)) {
            media.setCompressPath(finalFrontImagePath);
        } else {
            if (orgDetails != null) {
                if (TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl))
                    return;
                media.setCompressPath(orgDetails.legalRepresentativeDownUrl);
            } else
                return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(IdentityAuthenticationActivity.this, media, 0);
    }

    /**
     * 从相册选择图片（选择1张）
     */
    private void openGallery(int requestCode) {
        // Single-image gallery pick with no in-picker camera, crop or compression. The result
        // returns to onActivityResult under the same requestCode, 100 for the front or 101 for the
        // back.
        PictureSelector.create(IdentityAuthenticationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)// 最少选择1张
                .imageSpanCount(4)
                .loadImageEngine(PictureImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)// 不调用裁减功能
                .compress(false)
                .hideBottomControls(true)
                .isGif(false)
                .minimumCompressSize(100)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .forResult(requestCode);
    }

    /**
     * Non-cancelable explanation dialog whose only button dismisses it; it changes no state.
     */
    private void showIdNumberTip() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(IdentityAuthenticationActivity.this);
        builder.setTitle(R.string.user_id_number_distinguish);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> uploadFileResults) {
        // In legal-representative mode, upload results are dropped here, so nothing is submitted
        // from this callback.
        if (orgDetails != null)
            return;
        // Expects results in the order uploadImages received its paths: index 0 is taken as the
        // front file id and index 1 as the back; fewer than two results submits nothing.
        if (uploadFileResults.size() >= 2) {
            presenter.submitIdentityNumber(uploadFileResults.get(0).getFileId(), uploadFileResults.get(1).getFileId());
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Writes "01" to the cached certification status, then clears the cached user info and
        // posts UpdateIdentityStateEvent for its subscribers.
        hideProgress();
        userService.getUserInfo().setCertificationStatus("01");
        userService.clearUserInfo();
        EventBus.getDefault().post(new UpdateIdentityStateEvent());
        // Face verification is offered only on the upload path, where the legal name or id number
        // is empty, and only when the face-identification value read from userService is not "01";
        // the screen finishes in either case.
        if (TextUtils.isEmpty(legalIdNumber) || TextUtils.isEmpty(legalRealName)) {
            if (!"01".equals(userService.getUserInfo().getFaceIdentification())) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Type", "faceVerify");
                startActivityWithBundle(FaceDiscernActivity.class, bundle);
            }
        }
        ToastUtils.showSingleToast(this, "上传成功");
        finish();
    }

    @Override
    public void initEvent() {
        // Request codes: 100 marks the front and 101 the back; showPictureSourceSheet maps them to
        // 102 and 103 when the camera is chosen.
        binding.ivFront.setOnClickListener(view -> {
            checkPermissionAndPick(100);
        });

        binding.ivBack.setOnClickListener(view -> {
            checkPermissionAndPick(101);
        });

        binding.idNumberTip.setOnClickListener(view -> {
            showIdNumberTip();
        });

        // Checks run in order: front path, back path, the picked flags, then the mode choice; each
        // failing check hides progress, shows a toast and stops. With a stored org image but no
        // new pick, the request-a-new-image variant of the message is shown.
        binding.btnSubmit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(frontImagePath)) {
                hideProgress();
                if (orgDetails == null || TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl))
                    ToastUtils.showToast(IdentityAuthenticationActivity.this, getResources().getString(R.string.user_update_face_idcard));
                else
                    ToastUtils.showToast(IdentityAuthenticationActivity.this, getResources().getString(R.string.user_update_new_face_idcard));

                return;
            }
            if (TextUtils.isEmpty(backImagePath)) {
                hideProgress();
                if (orgDetails == null || TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl))
                    ToastUtils.showToast(IdentityAuthenticationActivity.this, getResources().getString(R.string.user_update_emblem_idcard));
                else
                    ToastUtils.showToast(IdentityAuthenticationActivity.this, getResources().getString(R.string.user_update_new_emblem_idcard));
                return;
            }

            if (!frontPicked) {
                hideProgress();
                ToastUtils.showToast(IdentityAuthenticationActivity.this, frontEmptyTip);
                return;
            }
            if (!backPicked) {
                hideProgress();
                ToastUtils.showToast(IdentityAuthenticationActivity.this, backEmptyTip);
                return;
            }

            // Example: personal mode leaves legalIdNumber at "", so this calls uploadImages. An
            // org bean carrying both name and id number instead saves the two images separately,
            // tagged "legalRepresentative" and "legalRepresentativeSide".
            if (TextUtils.isEmpty(legalIdNumber) || TextUtils.isEmpty(legalRealName)) {
                presenter.uploadImages(frontImagePath, backImagePath);
            } else {
                // Two independent save calls, one per image, each keyed by orgId, the device id
                // and the account id read from preferences.
                presenter.saveIdentityInfo(orgId, userId, PreferenceUtils.getString(this, "sp_user_id"), "legalRepresentative", frontImagePath);
                presenter.saveIdentityInfo(orgId, userId, PreferenceUtils.getString(this, "sp_user_id"), "legalRepresentativeSide", backImagePath);
            }
        });

        //正面图片重新选择事件
        binding.frontDelete.setOnClickListener(view -> {
            // Resets the front slot to its placeholder and hides its controls. Only the path is
            // cleared and frontPicked stays true, so the empty-path check in submit is what blocks
            // a later submit.
            binding.frontSelectedMark.setVisibility(View.GONE);
            binding.frontPreview.setVisibility(View.GONE);
            binding.frontDelete.setVisibility(View.GONE);

            binding.ivFront.setImageResource(R.mipmap.icon_id_per);
            frontImagePath = "";
        });

        //国徽面图片重新选择事件
        binding.backDelete.setOnClickListener(view -> {
            // Back-side counterpart of the front delete above.
            binding.backSelectedMark.setVisibility(View.GONE);
            binding.backPreview.setVisibility(View.GONE);
            binding.backDelete.setVisibility(View.GONE);

            binding.ivBack.setImageResource(R.mipmap.icon_id_emblem);
            backImagePath = "";
        });

        binding.backPreview.setOnClickListener(view -> previewBackImage());
        binding.frontPreview.setOnClickListener(view -> previewFrontImage());
        // Personal mode opens StatusAuthenticationActivity. Legal-representative mode opens the
        // org editor with the current bean and bundle_Type 1 for request code 203, which
        // onActivityResult handles. pageType 0 matches neither branch.
        binding.titleBar.setRightViewClick(view -> {
            if (pageType == 202)
                openActivity(StatusAuthenticationActivity.class);
            else if (pageType == 201) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orgInfo", orgDetails);
                bundle.putInt("bundle_Type", 1);
                ARouter.getInstance().build("/org/ModifyOrgInfoActivity").with(bundle).navigation(this, 203);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(PersonInfoRefreshEvent event) {
        // Any PersonInfoRefreshEvent closes this screen; the event is delivered on the main
        // thread.
        finish();
    }

    /**
     * 统一的图片源选择入口
     */
    public void checkPermissionAndPick(int requestCode) {
        // CAMERA and WRITE_EXTERNAL_STORAGE are both requested before the user chooses camera or
        // album. On refusal, the denied dialog is given the permission that
        // PermissionUtils.firstDenied picks from the two.
        PermissionUtils.request(granted -> {
            if (granted) {
                showPictureSourceSheet(requestCode);
            } else {
                PermissionUtils.showPermissionDeniedDialog(this,
                        PermissionUtils.firstDenied(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, leaving the current images and flags as they
        // were.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 正面（相册）
            case 100:
                showProgress();
                List<LocalMedia> frontResult = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty list leaves the path unchanged.
                if (frontResult.size() > 0) {
                    // The Android Q copy path is used when present, otherwise the original path.
                    if (!TextUtils.isEmpty(frontResult.get(0).getAndroidQToPath()))
                        frontImagePath = frontResult.get(0).getAndroidQToPath();
                    else
                        frontImagePath = frontResult.get(0).getPath();
                    frontPicked = true;
                    hideProgress();
                    binding.frontPreview.setVisibility(View.VISIBLE);
                    binding.frontDelete.setVisibility(View.VISIBLE);
                    binding.frontSelectedMark.setVisibility(View.VISIBLE);
                    GlideImageHelper.loadImageWithPlaceholder(IdentityAuthenticationActivity.this, frontImagePath, R.mipmap.icon_id_per, binding.ivFront);
                }
                break;
            // 反面（相册）
            case 101:
                showProgress();
                List<LocalMedia> backResult = PictureSelector.obtainMultipleResult(data);
                if (backResult.size() > 0) {
                    if (!TextUtils.isEmpty(backResult.get(0).getAndroidQToPath()))
                        backImagePath = backResult.get(0).getAndroidQToPath();
                    else backImagePath = backResult.get(0).getPath();
                    backPicked = true;
                    hideProgress();
                    binding.backPreview.setVisibility(View.VISIBLE);
                    binding.backDelete.setVisibility(View.VISIBLE);
                    binding.backSelectedMark.setVisibility(View.VISIBLE);
                    GlideImageHelper.loadImageWithPlaceholder(IdentityAuthenticationActivity.this, backImagePath, R.mipmap.icon_id_emblem, binding.ivBack);
                }
                break;
            case 102:
                showProgress();
                // Camera results carry the saved file path in the "result" string extra; a null
                // intent or an empty string leaves the front unchanged.
                if (data != null) {
                    String result = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(result)) {
                        frontImagePath = result;
                        frontPicked = true;
                        hideProgress();
                        binding.frontPreview.setVisibility(View.VISIBLE);
                        binding.frontDelete.setVisibility(View.VISIBLE);
                        binding.frontSelectedMark.setVisibility(View.VISIBLE);
                        GlideImageHelper.loadImageWithPlaceholder(IdentityAuthenticationActivity.this, frontImagePath, R.mipmap.icon_id_per, binding.ivFront);
                    }
                }
                break;
            // Back-side counterpart of case 102, filling backImagePath and the back controls.
            case 103:
                showProgress();
                if (data != null) {
                    String result = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(result)) {
                        backImagePath = result;
                        backPicked = true;
                        hideProgress();
                        binding.backPreview.setVisibility(View.VISIBLE);
                        binding.backDelete.setVisibility(View.VISIBLE);
                        binding.backSelectedMark.setVisibility(View.VISIBLE);
                        GlideImageHelper.loadImageWithPlaceholder(IdentityAuthenticationActivity.this, backImagePath, R.mipmap.icon_id_emblem, binding.ivBack);
                    }
                }
                break;
            case 203:
                // Result of the org editor: adopts the returned bean and refreshes the legal name,
                // id number and org id that decide the submit path. It then clears both picks, so
                // images must be chosen again for the updated data.
                OrgDetailsBean parcelableExtra = data.getParcelableExtra("orgInfo");
                orgDetails = parcelableExtra;
                legalRealName = orgDetails.legalRealName;
                legalIdNumber = orgDetails.legalIdNumber;
                orgId = orgDetails.orgId;
                String socialCreditCode = orgDetails.orgCode;
                binding.frontSelectedMark.setVisibility(View.GONE);
                binding.frontPreview.setVisibility(View.GONE);
                binding.frontDelete.setVisibility(View.GONE);
                binding.ivFront.setImageResource(R.mipmap.icon_id_per);
                frontImagePath = "";

                binding.backSelectedMark.setVisibility(View.GONE);
                binding.backPreview.setVisibility(View.GONE);
                binding.backDelete.setVisibility(View.GONE);
                binding.ivBack.setImageResource(R.mipmap.icon_id_emblem);
                backImagePath = "";
                break;

        }
    }

    public void showPictureSourceSheet(int requestCode) {
        // Bottom sheet offering camera, album or cancel; each button dismisses the sheet before
        // acting.
        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.layout_dialog_picture_selector, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .create();

        Button btnCamera = sheetView.findViewById(R.id.btn_take_photo);
        Button btnAlbum = sheetView.findViewById(R.id.btn_select_photo);
        Button btnCancel = sheetView.findViewById(R.id.btn_cancel_dialog);

        // 拍照
        btnCamera.setOnClickListener(v -> {
            dialog.dismiss();
            // Camera maps the gallery code to its camera twin: 100 becomes 102 and any other code,
            // here 101, becomes 103.
            if (requestCode == 100)
                showPictureTypeDialog(102);
            else
                showPictureTypeDialog(103);
        });

        // 相册
        btnAlbum.setOnClickListener(v -> {
            dialog.dismiss();
           // Album keeps the gallery code, 100 or 101, so openGallery reports under it.
           showPictureTypeDialog(requestCode);
        });

        // 取消
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

        // 设置底部弹出
        Window window = dialog.getWindow();
        // Window settings are applied after show(): a transparent background, with the dialog
        // pinned to the bottom at full width.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Confirmation step before picking. Its sure button dismisses the dialog, then codes 102 and
     * 103 start CameraActivity for a result and any other code opens the gallery with that code.
     */
    public void showPictureTypeDialog(int requestCode) {
        SYDialog.Builder builder = new SYDialog.Builder(this);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_tips);
        builder.setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutResId) {
                view.findViewById(R.id.sure).setOnClickListener(v -> {
                    dialog.dismiss();
                    // 102、103 为拍照，其余为相册选择
                    if (requestCode == 102 || requestCode == 103) {
                        CameraActivity.startForResult(context, requestCode);
                    } else {
                        openGallery(requestCode);
                    }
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
    protected View getContentView() {
        // Inflates the layout and assigns binding, which the other lifecycle methods read, so this
        // must run before them.
        binding = AuthenticationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
