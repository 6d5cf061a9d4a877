/*
 * Collects the front (portrait) and back (emblem) photos of the legal representative's ID card,
 * uploads them, and submits them for the organization. A tap on a placeholder runs a permission
 * check, then a source dialog, then a tips dialog, and finally opens the gallery (request 100/101)
 * or a camera screen (102/103). onActivityResult stores the returned path and shows the delete and
 * enlarge controls. Submit validates the paths and flags before the presenter uploads both files.
 * showUploadedFiles passes the first two file ids to submitIdentity, and clearUploadState closes
 * the screen. Images already on the server come from orgDetails, and preview falls back to them.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.IDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.mvp.view.CameraActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.LegalIdcardBinding;
import com.calledex.tenderee.organization.mvp.contract.UploadActionView;
import com.calledex.tenderee.organization.mvp.model.IdentityAuthenticationModel;
import com.calledex.tenderee.organization.mvp.presenter.IdentityAuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

@Route(path = "/org/OrgLegalIdCardActivity")
public class OrgLegalIdCardActivity extends BaseMvpActivity<IdentityAuthenticationPresenter> implements UploadActionView {

    /**
     * Assigned only in getContentView; every view access in this class goes through it.
     */
    LegalIdcardBinding binding;
    /**
     * 正面照片
     */
    private String frontImagePath;

    /**
     * 反面照片
     */
    private String backImagePath;

    /**
     * 正面照片是否上传
     */
    private boolean frontUploaded = false;

    /**
     * 反面照片是否上传
     */
    private boolean backUploaded = false;

    /**
     * Toast text shown by submit when a front path is set but frontUploaded is false; it is only
     * ever assigned its empty initial value here.
     */
    private String frontHint = "";

    /**
     * Back-side counterpart of frontHint, shown when backUploaded is false.
     */
    private String backHint = "";

    /**
     * 法人名字
     */
    private String legalName = "";

    /**
     * 法人身份证
     */
    private String legalIdNumber = "";

    /**
     * 机构ID
     */
    private String orgId = "";

    /**
     * Looked up through ARouter when inject runs in initListener.
     */
    @Autowired
    IUserService userService;

    /**
     * Starts as the "orgInfo" intent extra and is replaced by the edited copy returned under
     * request code 203.
     */
    @Autowired(name = "orgInfo")
    OrgDetailsBean orgDetails;

    /**
     * DeviceUtil.init runs at construction, before any lifecycle callback of this instance.
     */
    public OrgLegalIdCardActivity() {
        DeviceUtil.init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Hides the title bar's right view, whose click handler in initEvent opens the
        // organization edit screen.
        binding.titleBar.getRightView().setVisibility(View.GONE);
        // orgDetails must already be injected by the ARouter.inject call in initListener,
        // otherwise these reads fail. Submit needs a non-empty legal name and ID number, and orgId
        // is the target of submitIdentity.
        legalName = orgDetails.legalRealName;
        legalIdNumber = orgDetails.legalIdNumber;
        orgId = orgDetails.orgId;
        String orgCode = orgDetails.orgCode;

        binding.title.setText("拍摄/上传法定代表人的二代身份证");

        binding.titleBar.setTitleText("法定代表人证件照");
        // Shows the image already on the server along with delete and enlarge. frontImagePath
        // stays empty, so submit still demands a new photo, while enlarge previews this URL.
        if (!TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
            GlideImageHelper.loadImageWithPlaceholder(OrgLegalIdCardActivity.this, orgDetails.legalRepresentativeDownUrl, R.mipmap.icon_id_per, binding.photoPerson);
            binding.deleteFace.setVisibility(View.VISIBLE);
            binding.enlargeFace.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
            GlideImageHelper.loadImageWithPlaceholder(OrgLegalIdCardActivity.this, orgDetails.legalRepresentativeSideDownUrl, R.mipmap.icon_id_emblem, binding.photoEmblem);
            binding.deleteEmblem.setVisibility(View.VISIBLE);
            binding.enlargeEmblem.setVisibility(View.VISIBLE);
        }
        binding.submit.setText("上传");
        binding.info.setText("信息仅用于身份验证，示例平台APP保证您的信息安全");
    }

    @Override
    public void initListener() {
        // Fills userService and orgDetails before the presenter is built with this activity as its
        // view.
        ARouter.getInstance().inject(this);
        presenter = new IdentityAuthenticationPresenter(new IdentityAuthenticationModel(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; every case below runs only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias;
            switch (requestCode) {
                // 修改机构信息后返回，重置已选照片
                case 203:
                    // Returning from the edit screen replaces orgDetails and the copied legal
                    // fields. It then resets both pictures to their placeholders and clears both
                    // paths, so new photos must be chosen for the edited organization.
                    OrgDetailsBean orgDetails = (OrgDetailsBean) data.getSerializableExtra("orgInfo");
                    this.orgDetails = orgDetails;
                    legalName = orgDetails.legalRealName;
                    legalIdNumber = orgDetails.legalIdNumber;
                    orgId = orgDetails.orgId;
                    String orgCode = orgDetails.orgCode;

                    binding.faceVerification.setVisibility(View.GONE);
                    binding.enlargeFace.setVisibility(View.GONE);
                    binding.deleteFace.setVisibility(View.GONE);
                    binding.photoPerson.setImageResource(R.mipmap.icon_id_per);
                    frontImagePath = "";

                    binding.emblemVerification.setVisibility(View.GONE);
                    binding.enlargeEmblem.setVisibility(View.GONE);
                    binding.deleteEmblem.setVisibility(View.GONE);
                    binding.photoEmblem.setImageResource(R.mipmap.icon_id_emblem);
                    backImagePath = "";
                    break;
                // 照片选择结果回调
                case 100:
                    // 正面照片选择结果回调
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. Its Android Q path is preferred when
                    // non-empty, otherwise its plain path.
                    if (localMedias.size() > 0) {
                        LocalMedia media = localMedias.get(0);
                        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                            frontImagePath = media.getAndroidQToPath();
                        } else {
                            frontImagePath = media.getPath();
                        }
                        // Marks the front as freshly chosen, which the submit check requires.
                        frontUploaded = true;
                        GlideImageHelper.loadImageWithPlaceholder(OrgLegalIdCardActivity.this, frontImagePath, R.mipmap.icon_id_per, binding.photoPerson);
                        binding.deleteFace.setVisibility(View.VISIBLE);
                        binding.enlargeFace.setVisibility(View.VISIBLE);
                    }
                    break;
                // Same handling as 100, but for the back (emblem) side.
                case 101:
                    // 反面照片选择结果回调
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        LocalMedia media = localMedias.get(0);
                        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                            backImagePath = media.getAndroidQToPath();
                        } else {
                            backImagePath = media.getPath();
                        }
                        backUploaded = true;
                        GlideImageHelper.loadImageWithPlaceholder(OrgLegalIdCardActivity.this, backImagePath, R.mipmap.icon_id_emblem, binding.photoEmblem);
                        binding.deleteEmblem.setVisibility(View.VISIBLE);
                        binding.enlargeEmblem.setVisibility(View.VISIBLE);
                    }
                    break;
                // Camera result for the front: the path comes back in the "result" extra. A
                // missing or empty result leaves the current picture unchanged.
                case 102:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(result)) {
                            frontImagePath = result;
                            frontUploaded = true;
                            GlideImageHelper.loadImageWithPlaceholder(OrgLegalIdCardActivity.this, frontImagePath, R.mipmap.icon_id_per, binding.photoPerson);
                            binding.deleteFace.setVisibility(View.VISIBLE);
                            binding.enlargeFace.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Camera result for the back, handled like 102.
                case 103:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(result)) {
                            backImagePath = result;
                            backUploaded = true;
                            GlideImageHelper.loadImageWithPlaceholder(OrgLegalIdCardActivity.this, backImagePath, R.mipmap.icon_id_emblem, binding.photoEmblem);
                            binding.deleteEmblem.setVisibility(View.VISIBLE);
                            binding.enlargeEmblem.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initEvent() {
        // Code 100 means the front and 101 the back. Each code is carried through the permission,
        // source and tips dialogs.
        binding.photoPerson.setOnClickListener(v -> checkPermissionThenShowDialog(100));
        binding.photoEmblem.setOnClickListener(v -> checkPermissionThenShowDialog(101));
        binding.tips.setOnClickListener(v -> {
            showError("二代身份证信息仅用于个人的身份验证，示例平台APP保障您的信息安全。");
        });
        // Checks run in this order: both paths, then both fresh flags, then the legal name and ID
        // number. The last check returns silently without a toast.
        binding.submit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(frontImagePath)) {
                hideProgress();
                ToastUtils.showToast(OrgLegalIdCardActivity.this, "请上传新的身份证人像面");
                return;
            }

            if (TextUtils.isEmpty(backImagePath)) {
                hideProgress();
                ToastUtils.showToast(context, "请上传新的身份证国徽面");
                return;
            }

            if (!frontUploaded) {
                hideProgress();
                ToastUtils.showToast(OrgLegalIdCardActivity.this, frontHint);
                return;
            }
            if (!backUploaded) {
                hideProgress();
                ToastUtils.showToast(OrgLegalIdCardActivity.this, backHint);
                return;
            }
            if (TextUtils.isEmpty(legalIdNumber) || TextUtils.isEmpty(legalName)) {
                return;
            }


            // Uploads front then back. The result arrives in showUploadedFiles, which relies on
            // that order.
            presenter.uploadIdentityFiles(frontImagePath, backImagePath);
        });
        // Clears the chosen front image and hides its controls, so submit will ask for a new
        // portrait photo.
        binding.deleteFace.setOnClickListener(v -> {
            binding.faceVerification.setVisibility(View.GONE);
            binding.enlargeFace.setVisibility(View.GONE);
            binding.deleteFace.setVisibility(View.GONE);
            binding.photoPerson.setImageResource(R.mipmap.icon_id_per);
            frontImagePath = "";
        });
        // Clears the back image the same way, so submit will ask for a new emblem photo.
        binding.deleteEmblem.setOnClickListener(v -> {
            binding.emblemVerification.setVisibility(View.GONE);
            binding.enlargeEmblem.setVisibility(View.GONE);
            binding.deleteEmblem.setVisibility(View.GONE);
            binding.photoEmblem.setImageResource(R.mipmap.icon_id_emblem);
            backImagePath = "";
        });
        // Enlarge previews the local image if one is chosen, otherwise the server image.
        binding.enlargeEmblem.setOnClickListener(v -> {
            previewBackImage();
        });
        binding.enlargeFace.setOnClickListener(v -> {
            previewFrontImage();
        });
        // Opens the edit screen with request 203 and bundle_Type 1. The edited details return
        // through onActivityResult case 203.
        binding.titleBar.setRightViewClick(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orgInfo", orgDetails);
            bundle.putInt("bundle_Type", 1);
            ARouter.getInstance().build("/org/ModifyOrgInfoActivity").with(bundle).navigation(OrgLegalIdCardActivity.this, 203);
        });
    }

    @Override
    protected View getContentView() {
        // The layout is inflated here and kept in binding for all later view access.
        binding = LegalIdcardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * 预览人像面照片
     */
    private void previewFrontImage() {
        // Picks the source in order: local path, then server URL, otherwise no preview. For
        // example, after a gallery pick, frontImagePath is used even when
        // legalRepresentativeDownUrl is set.
        LocalMedia localMedia = new LocalMedia();
        if (!TextUtils.isEmpty(frontImagePath)) {
            localMedia.setCompressPath(frontImagePath);
        } else {
            if (orgDetails != null && !TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
                localMedia.setCompressPath(orgDetails.legalRepresentativeDownUrl);
            } else {
                return;
            }
        }
        MediaPreviewNavigator.getInstance().previewMedia(this, localMedia, 0);
    }

    /**
     * 预览国徽面照片
     */
    private void previewBackImage() {
        // Same fallback as previewFrontImage, using backImagePath and
        // legalRepresentativeSideDownUrl.
        LocalMedia localMedia = new LocalMedia();
        if (!TextUtils.isEmpty(backImagePath)) {
            localMedia.setCompressPath(backImagePath);
        } else {
            if (orgDetails != null && !TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
                localMedia.setCompressPath(orgDetails.legalRepresentativeSideDownUrl);
            } else {
                return;
            }
        }
        MediaPreviewNavigator.getInstance().previewMedia(this, localMedia, 0);
    }

    /**
     * 从相册选择身份证照片
     * @param type 请求码：100 法定代表人身份证人像面；101 法定代表人身份证国徽面
     */
    private void openPictureSelector(int type) {
        // Single-image gallery pick with no camera button, cropping or compression.
        // forResult(type) returns to onActivityResult with 100 or 101.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .loadImageEngine(PictureImageEngine.getInstance())// 图片加载引擎
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .freeStyleCropEnabled(true)// 裁剪框可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时是否增强左右滑动图片体验
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)// 设置屏幕方向
                .forResult(type);
    }


    @Override
    public void showUploadedFiles(List<UploadFileResultBean> resultBeans) {
        // Does nothing with fewer than two results. Index 0 is taken as the front and index 1 as
        // the back, matching the order passed to uploadIdentityFiles. The last argument is passed
        // as null.
        if (resultBeans.size() >= 2) {
            presenter.submitIdentity(orgId, resultBeans.get(0).getFileId(), resultBeans.get(1).getFileId(), null);
        }
    }

    @Override
    public void clearUploadState() {
        // Reports success, then finish closes this screen.
        showWarning("上传成功");
        finish();
    }

    @Override
    public void refreshUploads() {

    }

    /**
     * Requests camera and storage together; the dialog opens only when both are granted.
     */
    public void checkPermissionThenShowDialog(int requsetCOde) {
        // Camera and storage are requested together. On denial, the dialog names the camera if it
        // is still denied, otherwise storage.
        PermissionUtils.request(isGranted -> {
            if (isGranted) {
                showPhotoSourceDialog(requsetCOde);
            } else {
                PermissionUtils.showPermissionDeniedDialog(this,
                        PermissionUtils.firstDenied(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * "Take photo" maps 100 to 102 and any other code to 103, while "select photo" keeps the code.
     * For example, tapping the back placeholder (101) and choosing "take photo" leads to 103.
     */
    public void showPhotoSourceDialog(final int requsetCOde) {
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(customView).create();

        Button btnTakePhoto = customView.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setOnClickListener(v -> {
            dialog.dismiss();
            if (requsetCOde == 100) {
                showPickerTipsDialog(102);
            } else {
                showPickerTipsDialog(103);
            }
        });
        Button btnSelectPhoto = customView.findViewById(R.id.btn_select_photo);
        btnSelectPhoto.setOnClickListener(v -> {
            dialog.dismiss();
            showPickerTipsDialog(requsetCOde);
        });

        Button btnCancelDialog = customView.findViewById(R.id.btn_cancel_dialog);
        btnCancelDialog.setOnClickListener(v -> dialog.dismiss());

        // Styling is applied after show(): a transparent background, bottom gravity and full
        // width.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Shows a centred tips dialog at 80% of the screen width. It can be closed with back but not
     * by touching outside.
     */
    public void showPickerTipsDialog(int requsetCOde) {
        SYDialog.Builder builder = new SYDialog.Builder(this);
        builder.setAnimStyle(R.style.AnimUp);// 添加动画
        builder.setDialogView(R.layout.dialog_tips);// 设置dialogView
        builder.setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                view.findViewById(R.id.sure).
                        setOnClickListener(v -> {
                            dialog.dismiss();
                            // 102、103 为拍照，其余为从相册选择
                            if (requsetCOde == 102 || requsetCOde == 103) {
                                CameraActivity.startForResult(context, requsetCOde);
                            } else {
                                openPictureSelector(requsetCOde);
                            }
                        });
            }
        });
        builder.setGravity(Gravity.CENTER);// 添加Dialog重心
        builder.setCancelable(true);// 设置是否可返回
        builder.setCancelableOutSide(false);// 设置点击外部是否可取消
        builder.setScreenWidthP(0.8f);// 占屏幕宽度比
        builder.show();
    }
}
