/*
 * Screen where the user applies to become administrator of the organization passed in as
 * orgDetails. The user types text, picks one proof image from the camera or gallery after a
 * permission check, and submits. Submitting first uploads the image through the presenter;
 * showUploadResults then sends the application with the returned file results and the trimmed
 * text. When showUploadError is called, a dialog lets the user resubmit the same results with an
 * extra flag or go back and edit. selectedMedia is the one piece of state linking picking, preview
 * and submit.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.helper.compat.CompatConfig;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.mvp.view.CameraActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.ActivityApplyAdminBinding;
import com.calledex.tenderee.organization.mvp.contract.UploadView;
import com.calledex.tenderee.organization.mvp.model.ApplyAdminModel;
import com.calledex.tenderee.organization.mvp.presenter.ApplyAdminPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

@Route(path = "/org/ApplyAdminActivity")
public class ApplyAdminActivity extends BaseLoadingActivity<ApplyAdminPresenter> implements UploadView {
    /**
     * The single chosen proof image. A null value, or an empty compress path, means nothing is
     * chosen; onClick checks this before both preview and submit.
     */
    private LocalMedia selectedMedia;
    @Autowired
    OrgDetailsBean orgDetails;
    @Autowired
    IUserService userService;
    /**
     * Set by getContentView, and every view access goes through it, so nothing may touch it before
     * the content view is inflated.
     */
    ActivityApplyAdminBinding binding;

    /**
     * 打开系统相机，身份证正反面改为先弹出拍摄提示
     */
    private void launchCamera(int requestCode) {
        // Codes 1000 and 1001 come from the two ID image buttons and skip the picture selector:
        // they show a tips dialog that starts CameraActivity with image type 102 or 103. Any other
        // code, such as 100, opens the selector's camera, and its result returns to
        // onActivityResult under that same code.
        if (requestCode == 1000) {
            showCameraTipsDialog(102);
        } else if (requestCode == 1001) {
            showCameraTipsDialog(103);
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .minimumCompressSize(100)
                    .isAndroidQTransform(true)//是否需要处理Android Q 拍照返回的Uri
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                    .forResult(requestCode);
        }
    }

    /**
     * 打开系统图库
     */
    private void launchGallery(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .loadImageEngine(PictureImageEngine.getInstance())// 外部传入图片加载引擎
                .compress(false)// 是否压缩 true or false
                .glideOverride(155, 155)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)
                .isAndroidQTransform(true)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .forResult(requestCode);
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before the picker dialog opens. On
     * refusal the denied dialog names the first permission still denied, and the request code is
     * dropped.
     */
    private void checkCameraPermission(int requestCode) {
        PermissionUtils.request(granted -> {
            if (granted) {
                showPhotoPickerDialog(requestCode);
            } else {
                PermissionUtils.showPermissionDeniedDialog(ApplyAdminActivity.this.context,
                        PermissionUtils.firstDenied(ApplyAdminActivity.this.context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * The request code chosen in onClick is carried unchanged to whichever source the user picks.
     * The camera button dismisses after launching, the gallery button dismisses before launching,
     * and cancel only closes the dialog.
     */
    private void showPhotoPickerDialog(final int requestCode) {
        SYDialog.Builder builder = new SYDialog.Builder(context);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.layout_dialog_picture_selector);
        builder.setBuildChildListener((dialog, view, layoutRes) -> {
            view.findViewById(R.id.btn_take_photo).setOnClickListener((view01) -> {
                // 打开系统相机
                launchCamera(requestCode);
                dialog.dismiss();
            });
            view.findViewById(R.id.btn_select_photo).setOnClickListener((view02) -> {
                dialog.dismiss();
                // 打开系统相册
                launchGallery(requestCode);
            });
            view.findViewById(R.id.btn_cancel_dialog).setOnClickListener((view12) -> dialog.dismiss());
        });
        builder.setScreenWidthP(1);
        builder.show();
    }

    /**
     * Relies on onClick having checked that selectedMedia and its compress path are set. That path
     * holds the file path filled in by onActivityResult, not a compressed copy.
     */
    private void uploadCertificate() {
        showMessage("正在上传附件");
        presenter.uploadApplyFiles(selectedMedia.getCompressPath());
    }

    @Override
    public void clearUploadList() {
        showWarning("申请成功，正在审核");
        finish();
    }

    /**
     * Kept from the last showUploadResults call so the manual-review option in showUploadError can
     * resubmit without uploading again. It is null until the first upload result arrives.
     */
    List<UploadFileResultBean> uploadResults;

    @Override
    public void showUploadResults(List<UploadFileResultBean> resultBeans) {
        uploadResults = resultBeans;
        showMessage("正在提交申请");
        presenter.applyForAdmin(orgDetails.orgId, resultBeans, FormUtils.getTrimmedText(binding.edit), null);
    }


    /**
     * Tip dialog shown before the ID-image camera. It can be closed with back but not by tapping
     * outside, and only its confirm button starts CameraActivity with the given image type.
     */
    public void showCameraTipsDialog(int imageType) {
        SYDialog.Builder builder = new SYDialog.Builder(this);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_tips);
        builder.setBuildChildListener((dialog, view, layoutRes) -> view.findViewById(R.id.sure).setOnClickListener(view12 -> {
            dialog.dismiss();
            CameraActivity.startForResult(this.context, imageType);
        }));
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(true);
        builder.setCancelableOutSide(false);
        builder.setScreenWidthP(0.8f);
        builder.show();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Reads orgDetails and userService, which only the injection in initListener sets, so that
        // call has to have run first.
        showContent();
        binding.tvOrgName.setText(orgDetails.orgName);
        binding.tvApplyName.setText(userService.getUserInfo().getRealName());
    }

    @Override
    public void showUploadError(String errorMessage) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(errorMessage);
        builder.setPositiveButton("转人工审核", (dialog, which) -> {
            dialog.dismiss();
            presenter.applyForAdmin(orgDetails.orgId, uploadResults, FormUtils.getTrimmedText(binding.edit), "01");
        });

        builder.setNegativeButton("返回修改", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void initListener() {
        // Fills orgDetails and userService from the intent and ARouter. It runs before the
        // presenter is built, so later callbacks see both fields.
        ARouter.getInstance().inject(this);
        presenter = new ApplyAdminPresenter(new ApplyAdminModel(), this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled pick keeps any earlier image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the request code given to previewMedia in onClick. An OK result from
                // the preview clears the image and resets the thumbnail to the placeholder, so the
                // next tap on it opens the picker again.
                case 1:
                    //清空图片
                    selectedMedia = null;
                    GlideImageHelper.loadImageWithPlaceholder(context, "", R.mipmap.bg_upload_file, binding.imgAddCertificate);
                    break;
                case 100://拍照或相册选图结果
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection returns early and keeps the previous image.
                    if (resultList.size() <= 0) {
                        return;
                    }
                    selectedMedia = resultList.get(0);
                    // The compress path is used as the one file path: on Android 10 or newer it
                    // takes the sandbox copy made by isAndroidQTransform, otherwise the plain
                    // path. Upload and the emptiness checks read only this field.
                    if (CompatConfig.IS_ANDROID_10_OR_NEWER) {
                        selectedMedia.setCompressPath(selectedMedia.getAndroidQToPath());
                    } else {
                        selectedMedia.setCompressPath(selectedMedia.getPath());
                    }
                    GlideImageHelper.loadImageWithPlaceholder(context, selectedMedia.getCompressPath(), R.mipmap.bg_upload_file, binding.imgAddCertificate);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens a sample proof document in the PDF preview screen, with separate preview and share
        // URLs built from the configured base URL.
        if (id == R.id.entrust_certificate) {
            ARouter.getInstance().build("/org/PreviewSharePdfActivity")
                    .withString("previewUrl", Config.getBaseUrl() + "zbapp/announcement/managerchange.pdf")
                    .withString("shareUrl", Config.getBaseUrl() + "zbapp/announcement/managerchangesharefile.doc")
                    .withString("title", "示例平台-管理员变更证明")
                    .navigation();
        } else if (id == R.id.img_add_certificate) {
            // The first tap picks an image under request code 100. Once an image is chosen, the
            // tap previews it instead, with code 1.
            if (selectedMedia == null || StringUtils.isEmpty(selectedMedia.getCompressPath())) {
                checkCameraPermission(100);
            } else {
                MediaPreviewNavigator.getInstance()
                        .previewMedia(this,selectedMedia,1);
            }
        } else if (id == R.id.img_add_face) {
            // The two ID image buttons use codes 1000 and 1001, which launchCamera turns into the
            // tips dialog.
            checkCameraPermission(1000);
        } else if (id == R.id.img_add_back) {
            checkCameraPermission(1001);
        } else if (id == R.id.btn_commit) {
            // The text field is checked first, then the proof image. Only when both pass does the
            // upload start, and the application itself is sent later from showUploadResults.
            if (!FormUtils.checkNotEmpty(context, binding.edit)) {
                return;
            }
            if (selectedMedia == null || StringUtils.isEmpty(selectedMedia.getCompressPath())) {
                showWarning("请上传证明文件");
                return;
            }
            uploadCertificate();
        }
    }

    @Override
    public void initEvent() {
        binding.entrustCertificate.setOnClickListener(this);
        binding.imgAddCertificate.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.imgAddFace.setOnClickListener(this);
        binding.imgAddBack.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        // Must run before any method that reads binding.
        binding = ActivityApplyAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "申请管理员";
    }
}
