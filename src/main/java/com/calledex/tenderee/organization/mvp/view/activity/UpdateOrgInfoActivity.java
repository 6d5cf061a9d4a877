/*
 * Edits an organization's name and legal representative, and collects photos of the licence, both
 * ID card sides and a proof file, then submits them through OrgUpdateInfoPresenter. Each image
 * slot passes its request code (103–107) through the permission check and the camera/gallery
 * dialog to PictureSelector. onActivityResult routes that code back to store the path and show a
 * preview. submit() validates the form, submitChange uploads the files, and the presenter's
 * showUploadedList callback sends the update. After that, finishUploadFlow reports the outcome or
 * showUploadMessage offers resubmission for manual review, with uploadedFiles and isHandCheck
 * carrying state between these callbacks.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgUpdateInfoBinding;
import com.calledex.tenderee.organization.mvp.contract.UploadCompleteView;
import com.calledex.tenderee.organization.event.OrgRefreshEvent;
import com.calledex.tenderee.organization.mvp.model.OrgUpdateInfoModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgUpdateInfoPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UpdateOrgInfoActivity extends BaseMvpActivity<OrgUpdateInfoPresenter> implements UploadCompleteView {

    /**
     * Upload result kept from showUploadedList so the manual-review resubmission can reuse it
     * without uploading again.
     */
    private List<UploadFileResultBean> uploadedFiles;
    /**
     * An empty string marks an unpicked slot; submit() checks these paths for emptiness, and
     * clearPickedImage resets them to empty.
     */
    private String licencePath = "";
    private String otherFilePath = "";
    private String legalFacePath = "";
    private String legalBackPath = "";
    private String addImagePath = "";//新增图片
    private OrgDetailsBean orgDetails;
    OrgUpdateInfoBinding binding;
    /**
     * Set to true only when the user picks manual review in showUploadMessage, and read by
     * finishUploadFlow to choose its message.
     */
    private boolean isHandCheck;
    /**
     * Recomputed in submit() from orgDetails.orgType ("01" stays "01", any other value gives "00")
     * and read only by finishUploadFlow.
     */
    private String orgTypeCode = "00";
    /**
     * Label texts, replaced in initData when orgType is not "00"; bizLicenseTxt also appears in
     * the licence warning and its tip.
     */
    private String bizLicenseTxt = "营业执照";
    private String idEnterpriseNameTxt = "统一社会信用代码";


    /**
     * Checks run in a fixed order and stop at the first failure with a warning. For example, with
     * the ID number and name filled but no licence photo, the warning is "请上传" + bizLicenseTxt and
     * nothing is sent.
     */
    private void submit() {
        if (TextUtils.isEmpty(binding.etLegalIdNumber.getText())) {
            showWarning("证件号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.etLegalName.getText())) {
            showWarning("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(licencePath)) {
            showWarning("请上传" + bizLicenseTxt);
            return;
        }

        if (TextUtils.isEmpty(legalFacePath)) {
            showWarning("请上传法定代表人身份证正面");
            return;
        }

        if (TextUtils.isEmpty(legalBackPath)) {
            showWarning("请上传法定代表人身份证反面");
            return;
        }

        if (TextUtils.isEmpty(binding.etOrgName.getText())) {
            showWarning("单位名称不能为空");
            return;
        }

        // The proof file is required only when the entered name differs from orgDetails.orgName,
        // so an unchanged name passes without it.
        if (!StringUtils.isEqual(orgDetails.orgName, FormUtils.getTrimmedText(binding.etOrgName))) {
            if (TextUtils.isEmpty(this.otherFilePath)) {
                showWarning("请上传变更证明文件，中国大陆企业请上传工商开具的变更证明");
                return;
            }
        }
        if (!binding.tvIsRead.isChecked()) {
            showWarning("您需要阅读并同意《单位信息变更服务说明》");
            return;
        }
        // Fixes orgTypeCode before the asynchronous upload starts, so finishUploadFlow later reads
        // a settled value.
        if ("01".equals(orgDetails.orgType)) {
            orgTypeCode = "01";
        } else {
            orgTypeCode = "00";
        }
        //提交变更
        submitChange();
    }

    /**
     * 清空照片
     */
    private void clearPickedImage(int requestCode, Intent data) {
        // Request codes 203–207 reset the matching slot's path and restore its placeholder; any
        // other code changes nothing.
        switch (requestCode) {
            case 203:
                this.otherFilePath = "";
                binding.ivOtherFile.setImageResource(R.mipmap.pic_other_file);
                break;
            case 204:
                this.licencePath = "";
                binding.ivLicence.setImageResource(R.mipmap.pic_licence);
                break;
            case 205:
                this.legalFacePath = "";
                binding.ivLegalFace.setImageResource(R.mipmap.pic_legal_face);
                break;
            case 206:
                this.legalBackPath = "";
                binding.ivLegalBack.setImageResource(R.mipmap.pic_legal_back);
                break;
            case 207:
                this.addImagePath = "";
                binding.ivAddImage.setImageResource(R.mipmap.icon_add_img);
                break;
        }
    }

    /**
     * 选择照片
     */
    private void setPickedImage(int requestCode, Intent data) {
        // Only the first selected item is used; an empty result leaves the current path and
        // preview untouched.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() > 0) {
            LocalMedia localMedia = list.get(0);
            String imagePath;
            // Prefers the Android Q copy path and falls back to getPath when that path is empty.
            if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                imagePath = localMedia.getAndroidQToPath();
            } else {
                imagePath = localMedia.getPath();
            }
            // These codes match the ones initEvent passes for each image view, so each result
            // fills the slot that was tapped.
            switch (requestCode) {
                case 103:
                    this.otherFilePath = imagePath;
                    GlideImageHelper.loadImageWithPlaceholder(context, imagePath, R.mipmap.pic_other_file, binding.ivOtherFile);
                    break;
                case 104:
                    this.licencePath = imagePath;
                    GlideImageHelper.loadImageWithPlaceholder(context, imagePath, R.mipmap.pic_licence, binding.ivLicence);
                    break;
                case 105:
                    this.legalFacePath = imagePath;
                    GlideImageHelper.loadImageWithPlaceholder(context, imagePath, R.mipmap.pic_legal_face, binding.ivLegalFace);
                    break;
                case 106:
                    this.legalBackPath = imagePath;
                    GlideImageHelper.loadImageWithPlaceholder(context, imagePath, R.mipmap.pic_legal_back, binding.ivLegalBack);
                    break;
                case 107:
                    this.addImagePath = imagePath;
                    GlideImageHelper.loadImageWithPlaceholder(context, imagePath, R.mipmap.icon_add_img, binding.ivAddImage);
                    break;
            }
        }
    }


    /**
     * 打开相机
     */
    private void openCamera(int type) {
        // The result returns through onActivityResult with type as the request code.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .minimumCompressSize(100)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .isAndroidQTransform(true)
                .forResult(type);
    }

    /**
     * 打开相册
     */
    private void openGallery(int type) {
        // Single selection mode means setPickedImage only ever needs the first item of the result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .loadImageEngine(PictureImageEngine.getInstance())
                .compress(false)
                .glideOverride(155, 155)
                .minimumCompressSize(100)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .isAndroidQTransform(true)
                .forResult(type);

    }

    /**
     * actionPicCode 请求码
     * imagePath 当前图片路径
     */
    private void pickImage(int actionPicCode, String imagePath) {
        // Hides the keyboard before the permission check and the picker dialog appear.
        hideKeyboard();
        checkCameraPermission(actionPicCode);
    }

    private void fillFormData() {
        binding.titleBar.setTitleText("单位信息变更");
        // The title is set before the null check, so it shows even when no details were passed in.
        if (orgDetails == null) {
            return;
        }
        //填充默认信息
        binding.etOrgName.setText(orgDetails.orgName);
        binding.tvOrgCode.setText(orgDetails.getOrgCode());
        binding.etLegalIdNumber.setText(orgDetails.getLegalIdNumber());
        binding.etLegalName.setText(orgDetails.legalRealName);
        // Moves the cursor to the end of the pre-filled name.
        binding.etLegalName.setSelection(binding.etLegalName.getText().length());
    }

    /**
     * 显示图片选择弹窗
     */
    private void showPictureSourceDialog(int type) {
        // 利用AlertDialog.Builder构建对话框
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);
        // Each button dismisses the dialog before launching the camera or gallery, so it is not
        // left open behind the picker.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        Button takePhotoButton = view.findViewById(R.id.btn_take_photo);
        Button selectPhotoButton = view.findViewById(R.id.btn_select_photo);
        Button cancelButton = view.findViewById(R.id.btn_cancel_dialog);

        takePhotoButton.setOnClickListener(v -> {
            dialog.dismiss();
            openCamera(type);
        });
        selectPhotoButton.setOnClickListener(v -> {
            dialog.dismiss();
            openGallery(type);
        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

        //底部弹出
        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom at full width with a transparent background; these
        // attributes are applied after show().
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

        }
    }

    /**
     * 提交变更
     */
    private void submitChange() {
        showMessage("正在提交变更...");
        // Only these four paths are uploaded; the result arrives in showUploadedList.
        presenter.loadUploadedFiles(licencePath, legalFacePath, legalBackPath, otherFilePath);
    }

    @Override
    protected View getContentView() {
        binding = OrgUpdateInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // orgDetails stays null when there are no extras or no "orgInfo" entry, and the labels
        // then keep their defaults.
        if (getIntent().getExtras() != null) {
            orgDetails = (OrgDetailsBean) getIntent().getExtras().getSerializable("orgInfo");
        }
        if (orgDetails != null) {
            // orgType "00" keeps the licence and credit-code labels; any other value, including
            // null, switches to the unit photo and unit code labels.
            if ("00".equals(orgDetails.orgType)) {
                bizLicenseTxt = "营业执照";
                idEnterpriseNameTxt = "统一社会信用代码";

            } else {
                bizLicenseTxt = "单位证件照";
                idEnterpriseNameTxt = "单位编码";
            }
        }
        binding.tvOrgTag.setText(bizLicenseTxt);
        binding.tvCodeType.setText(idEnterpriseNameTxt);

        fillFormData();
    }

    @Override
    public void initView() {

    }

    // request camera and storage permissions, then show the picture source dialog
    public void checkCameraPermission(int type) {
        // Below API 23, permissions are granted at install time, so the dialog opens directly.
        if (Build.VERSION.SDK_INT < 23) {
            showPictureSourceDialog(type);
            return;
        }
        PermissionRequest request = new PermissionRequest(this);
        request.permissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        request.request(new PermissionCallback() {
            @Override
            public void onGranted() {
                showPictureSourceDialog(type);
            }

            @Override
            public void onDenied() {
                // On denial no picker opens; the dialog shown is built from
                // PermissionUtils.firstDenied for the two permissions.
                PermissionUtils.showPermissionDeniedDialog(context,
                        PermissionUtils.firstDenied(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        });
    }

    @Override
    public void initListener() {
        // The presenter is created here, and submitChange and the upload callbacks depend on it.
        presenter = new OrgUpdateInfoPresenter(new OrgUpdateInfoModel(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled picker, are ignored, so the slot keeps its previous
        // image.
        if (resultCode == RESULT_OK) {
            // Codes 103–107 store a picked image; any other OK result goes to clearPickedImage,
            // which acts only on 203–207.
            if (requestCode == 104 || requestCode == 103
                    || requestCode == 105
                    || requestCode == 106 || requestCode == 107) {
                setPickedImage(requestCode, data);
            } else {
                clearPickedImage(requestCode, data);
            }
        }
    }

    @Override
    public void finishUploadFlow() {
        hideProgress();
        // With orgTypeCode "00", the message depends on whether manual review was chosen; with
        // "01", it always reports that manual review is in progress.
        if ("00".equals(orgTypeCode)) {
            if (isHandCheck) {
                showResultDialog("已提交人工审核，请耐心等待", true);
            } else {
                showResultDialog("变更成功", true);
            }
        } else {
            showResultDialog("提交成功，单位信息变更正在人工审核中，请耐心等待", true);
        }

    }

    /**
     * 显示提示弹窗，确定后按需关闭页面
     */
    private void showResultDialog(String title, final boolean isFinish) {
        // Every call posts OrgRefreshEvent, including the tip icons that pass isFinish false.
        org.greenrobot.eventbus.EventBus.getDefault().post(new OrgRefreshEvent());
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (isFinish) {
                finish();
            }
        });
        // Not cancelable, so only the button closes it, and the page finishes only when isFinish
        // is true.
        builder.setCancelable(false);
        builder.show();
    }


    @Override
    public void initEvent() {

        // Each image view passes its own request code, which later selects the slot in
        // setPickedImage.
        binding.ivLicence.setOnClickListener(v -> pickImage(104, licencePath));

        binding.ivOtherFile.setOnClickListener(v -> pickImage(103, otherFilePath));

        binding.btnCommit.setOnClickListener(v -> submit());

        binding.ivLegalFace.setOnClickListener(v -> pickImage(105, legalFacePath));

        binding.ivLegalBack.setOnClickListener(v -> pickImage(106, legalBackPath));

        // The tip icons reuse showResultDialog with isFinish false, so confirming keeps the page
        // open.
        binding.imgUnitTips.setOnClickListener(v -> showResultDialog("请上传新的" + bizLicenseTxt, false));

        binding.imgProveTips.setOnClickListener(v -> showResultDialog("请上传变更证明文件，中国大陆企业请上传工商开具的变更证明", false));

        binding.imgLegalTips.setOnClickListener(v -> showResultDialog("请上传新的法定代表人证明附件", false));

        binding.ivAddImage.setOnClickListener(v -> pickImage(107, addImagePath));

        binding.tvClause.setOnClickListener(v -> {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url",
                            Config.getBaseUrl() + "zbapp/announcement/departInfoChangeServicePolicy.html")
                    .withString("title", "单位信息变更服务说明")
                    .navigation();
        });
    }

    @Override
    public void showUploadMessage(String message) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setMessage("您可提交人工审核。人工审核期间，请耐心等待");
        builder.setPositiveButton("转人工审核", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // isHandCheck is set before resending so finishUploadFlow shows the manual-review
                // message. The update reuses uploadedFiles with "01" in place of the null sent by
                // showUploadedList.
                isHandCheck = true;
                presenter.updateOrgInfo(orgDetails.orgId, binding.etOrgName.getText().toString().trim(), binding.etLegalName.getText().toString().trim(), binding.etLegalIdNumber.getText().toString().trim(), uploadedFiles, "01");
            }
        });
        // Cancelling clears the flag, and nothing is resent.
        builder.setNegativeButton("取消", (dialog, which) -> isHandCheck = false);
        builder.show();
    }

    @Override
    public void showUploadedList(List<UploadFileResultBean> mediaIds) {
        // Stored for a possible resubmission from showUploadMessage; the first attempt sends null
        // as the last argument.
        this.uploadedFiles = mediaIds;
        presenter.updateOrgInfo(orgDetails.orgId, binding.etOrgName.getText().toString().trim(),
                binding.etLegalName.getText().toString().trim(), binding.etLegalIdNumber.getText().toString().trim(), mediaIds, null);
    }

}
