/*
 * Lets the user view or upload an organization's license photo for authentication. With
 * businessType 1 it only shows the stored license image with an enlarge button. Otherwise it shows
 * the upload layout, and with businessType 2 a tap on the photo asks for camera and storage
 * permission and then opens the picture dialog. A picked image returns through onActivityResult
 * and sets licenseImagePath. Submit uploads that image through the presenter; showUploadResult
 * then calls submitOcr with the returned file id. The presenter answers with clearUpload on
 * success, which shows a dialog and posts OrgAuthSubmittedEvent, or with showUploadFailure, which
 * offers manual review.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.PictureSelectDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgLicenseBinding;
import com.calledex.tenderee.organization.event.OrgAuthSubmittedEvent;
import com.calledex.tenderee.organization.mvp.contract.UploadResultView;
import com.calledex.tenderee.organization.mvp.model.OrgLicenseModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgLicensePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/OrgLicenseActivity")
public class OrgLicenseActivity extends BaseLoadingActivity<OrgLicensePresenter> implements UploadResultView {
    /**
     * Created in getContentView; every view reference in this class goes through it.
     */
    OrgLicenseBinding binding;
    /**
     * Filled from the "orgInfo" extra by ARouter inject, and replaced later by onActivityResult
     * (request 103) or onNewIntent; most methods dereference it without a null check.
     */
    @Autowired
    OrgDetailsBean orgDetails;
    /**
     * 1 selects the view-only layout and 2 enables photo picking; any other value shows the upload
     * layout, but tapping the photo does nothing.
     */
    @Autowired
    int businessType;
    /**
     * Kept so the manual-review button in showAuditFailed can resubmit the same file id without
     * uploading again.
     */
    UploadFileResultBean uploadResult;
    /**
     * Used in the empty-selection warning; initData overwrites it according to orgType.
     */
    String licenseLabel = "营业执照";
    private List<LocalMedia> selectedMedia;
    /**
     * An empty string means no image is picked; submit checks this, and clearLicensePhoto resets
     * it.
     */
    private String licenseImagePath = "";

    /**
     * True until the user confirms the review dialog once; after that, submit uploads directly.
     */
    private boolean autoVerify = true;

    @Override
    public void initData() {
        // Dereferences orgDetails, so this depends on ARouter inject in initListener having
        // already set it from the Intent.
        Log.e("OrgLicenseActivity", orgDetails.orgCode);
        // orgType "00" uses a business license, other types a unit certificate
        if (StringUtils.isEqual("00", orgDetails.orgType)) {
            licenseLabel = "营业执照";
        } else {
            licenseLabel = "单位证件照";
        }
    }

    @Override
    public void initView() {
        showContent();
        binding.info.setText(R.string.org_aut_des);
        ViewUtils.init();
        // View mode hides submit, progress and tips and loads the stored license URL with a
        // placeholder; the other branch prepares the upload layout.
        if (businessType == 1) {
            //查看执照
            ImageLoader.loadImageWithPlaceholder(this, orgDetails.businessLicenseDownUrl, binding.photoBusiness, R.mipmap.org_icon_org_phote);
            binding.submit.setVisibility(View.GONE);
            binding.imgProgress.setVisibility(View.GONE);
            binding.tipsLayout.setVisibility(View.GONE);
            binding.enlarge.setVisibility(View.VISIBLE);
        } else {
            // Adds the title-bar edit icon only in upload mode, so view mode cannot change
            // organization info.
            addEditMenu();
            binding.imgProgress.setVisibility(View.VISIBLE);
            binding.tipsLayout.setVisibility(View.VISIBLE);
            getTitleBar().setBgColor(R.drawable.org_bg_regist_org_title);
            getTitleBar().applyWhiteStyle();
            // Organizations with orgType "00" get the business-license placeholder and flow image;
            // all others get the unit-certificate variants.
            binding.photoBusiness.setImageResource("00".equals(orgDetails.orgType) ? R.mipmap.icon_org_phote : R.mipmap.icon_org_phote_gov);
            binding.orgFlow.setImageResource("00".equals(orgDetails.orgType) ? R.mipmap.icon_org_flow_business : R.mipmap.icon_org_flow_business_gov);
            binding.businessText.setText("00".equals(orgDetails.orgType) ? "拍摄/上传您的营业执照" : "拍摄/上传您的单位证件照");
        }

        getTitleBar().invalidate();
    }

    @Override
    public void initEvent() {
        binding.photoBusiness.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.tips.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.enlarge.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // Must run before the presenter is built and before any field is read, because it fills
        // orgDetails and businessType from the Intent.
        ARouter.getInstance().inject(this);
        presenter = new OrgLicensePresenter(new OrgLicenseModel(), this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.photoBusiness) {
            // Only businessType 2 lets the photo open the picker.
            if (businessType == 2) {
                // Below Android M, permissions are granted at install time, so the picker opens
                // without a runtime request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openPictureSelector(101);
                    return;
                }
                PermissionRequest permissionRequest = new PermissionRequest(this);
                permissionRequest.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openPictureSelector(101);
                    }

                    @Override
                    public void onDenied() {
                        // Names the first of the two permissions that is still denied in the
                        // explanation dialog.
                        PermissionUtils.showPermissionDeniedDialog(OrgLicenseActivity.this,
                                PermissionUtils.firstDenied(OrgLicenseActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    }
                });
            }
        } else if (id == R.id.submit) {
            // For example, a business-license organization with nothing picked sees "请选择上传的营业执照".
            if (TextUtils.isEmpty(licenseImagePath)) {
                showWarning("请选择上传的" + licenseLabel);
            } else {
                // The first submit asks for confirmation; confirming clears autoVerify, so a later
                // submit uploads immediately.
                if (autoVerify) {
                    showReviewConfirmDialog();
                } else {
                    submitLicense();
                }
            }
        } else if (id == R.id.tips) {
            showTipsDialog();
        } else if (id == R.id.delete) {
            clearLicensePhoto();
        } else if (id == R.id.enlarge) {
            previewLicense();
        }
    }

    /**
     * Prefers the locally picked image over the stored download URL, and returns without a preview
     * when neither exists.
     */
    private void previewLicense() {
        LocalMedia localMedia = new LocalMedia();
        if (!TextUtils.isEmpty(licenseImagePath)) {
            localMedia.setCompressPath(licenseImagePath);
        } else {
            if (orgDetails == null || TextUtils.isEmpty(orgDetails.businessLicenseDownUrl)) {
                return;
            }
            localMedia.setCompressPath(orgDetails.businessLicenseDownUrl);
        }
        MediaPreviewNavigator.getInstance().previewMedia(this, localMedia, 0);
    }

    private void showReviewConfirmDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("请仔细核对录入信息与证件信息是否一致");
        builder.setMessage("认证失败超过3次，您可提交人工审核。人工审核期间，请耐心等待");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleared before uploading so the confirmation is not shown again for this screen
                // instance.
                autoVerify = false;
                submitLicense();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Hides delete and enlarge and restores the orgType-specific placeholder, so submit will warn
     * until a new image is picked.
     */
    private void clearLicensePhoto() {
        binding.delete.setVisibility(View.GONE);
        binding.enlarge.setVisibility(View.GONE);
        licenseImagePath = "";
        binding.photoBusiness.setImageResource("00".equals(orgDetails.orgType) ? R.mipmap.icon_org_phote : R.mipmap.icon_org_phote_gov);
    }

    private void showSuccessDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("操作成功!");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            OrgLicenseActivity.this.finish();
        });
        // Not cancelable, so the only way out is the button, which finishes the activity.
        builder.setCancelable(false);
        builder.show();
    }

    private void submitLicense() {
        // The progress shown here is hidden in clearUpload once the presenter reports success.
        showProgress();
        presenter.uploadLicense(licenseImagePath);
    }

    private void showTipsDialog() {
        // orgType "00" gets the business-license tips and any other type gets the generic tips.
        int tipsRes = "00".equals(orgDetails.orgType) ? R.string.org_business_tips : R.string.business_tips_other;
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(tipsRes);
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current image and orgDetails untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                case 1002:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; an empty list leaves licenseImagePath
                    // unchanged.
                    if (selectedMedia.size() > 0) {
                        // Uses the Android Q copy path when it is non-empty, otherwise the raw
                        // media path.
                        if (!TextUtils.isEmpty(selectedMedia.get(0).getAndroidQToPath())) {
                            licenseImagePath = selectedMedia.get(0).getAndroidQToPath();
                        } else {
                            licenseImagePath = selectedMedia.get(0).getPath();
                        }
                        ImageLoader.loadImageWithPlaceholder(this, licenseImagePath, binding.photoBusiness,
                                "00".equals(orgDetails.orgType) ? R.mipmap.icon_org_phote : R.mipmap.icon_org_phote_gov);
                    }
                    break;
                // 103 is the request code addEditMenu uses for the modify-info screen; its
                // returned "orgInfo" replaces orgDetails.
                case 103:
                    orgDetails = (OrgDetailsBean) data.getSerializableExtra("orgInfo");
                    break;
            }
        }
    }

    /**
     * Shows the picture dialog; rqsCode is not read here, and the chosen image is handled in
     * onActivityResult.
     */
    public void openPictureSelector(int rqsCode) {
        new PictureSelectDialog(this, false).show();
    }

    @Override
    public void showUploadResult(UploadFileResultBean resultBean) {
        uploadResult = resultBean;
        presenter.submitOcr(orgDetails.orgId, resultBean.getFileId(), null);
    }

    @Override
    public void clearUpload() {
        hideProgress();
        showSuccessDialog();
        EventBus.getDefault().post(new OrgAuthSubmittedEvent());
    }

    /**
     * The manual-review button resubmits the stored file id with "01" instead of null; cancel
     * clears the photo, so the user must pick again.
     */
    public void showAuditFailed(String msg) {

        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("认证无法通过");
        builder.setMessage(msg);
        builder.setPositiveButton("转人工审核", (dialog, which) -> {
            dialog.dismiss();
            presenter.submitOcr(orgDetails.orgId, uploadResult.getFileId(), "01");
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            clearLicensePhoto();
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads "orgInfo" here as a Parcelable, while inject reads the same key as a Serializable.
        if (intent.getExtras() != null) {
            orgDetails = intent.getExtras().getParcelable("orgInfo");
        }
    }

    /**
     * Puts a white-tinted edit icon in the title bar; confirming navigates to
     * ModifyOrgInfoActivity with the current orgDetails and request code 103, whose result
     * onActivityResult applies.
     */
    private void addEditMenu() {
        ImageView addOrgIcon = new ImageView(this);
        addOrgIcon.setImageResource(R.mipmap.bianji);
        ImageViewCompat.setImageTintList(addOrgIcon,
                AppCompatResources.getColorStateList(context, com.calledex.tenderee.common.R.color.white));
        getTitleBar().setRightView(addOrgIcon);
        addOrgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(OrgLicenseActivity.this);
                builder.setTitle("确认修改单位信息？");
                builder.setPositiveButton("马上修改", (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orgInfo", orgDetails);
                    ARouter.getInstance().build("/org/ModifyOrgInfoActivity")
                            .with(bundle)
                            .navigation(OrgLicenseActivity.this, 103);
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
            }
        });
    }

    @Override
    public void showUploadFailure(String msg) {
        // Every failure the presenter reports goes to the same dialog that offers manual review.
        showAuditFailed(msg);
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "单位认证";
    }

    @Override
    protected View getContentView() {
        // Inflates the binding that all other view code here relies on.
        binding = OrgLicenseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
