/*
 * Drives the registration form for an enterprise outside mainland China: the user fills four text
 * fields, picks a region, attaches up to three images and then confirms a summary dialog.
 * Confirming uploads the chosen images through the presenter, in an order set by registerType and
 * uploadType. The presenter calls back showAreaUploads with the file ids, and that method submits
 * the registration; clearAreaUpload shows a dialog whose button returns to the main screen. Region
 * data is requested on first use and cached in areaList. currentImageView links each image tap to
 * the picture result that arrives later in onActivityResult.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.dialog.CheckInputDialog;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.PictureSelectDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.RegistrationInternationalBinding;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.mvp.contract.AreaUploadView;
import com.calledex.tenderee.organization.mvp.model.RegistrationInternationalUnitsModel;
import com.calledex.tenderee.organization.mvp.presenter.RegistrationInternationalUnitsPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 非中国大陆企业注册
 */
@Route(path = "/org/RegistrationInternationalUnitsActivity")
public class RegistrationInternationalUnitsActivity extends BaseLoadingActivity<RegistrationInternationalUnitsPresenter> implements AreaUploadView {

    /**
     * Filled from the "title" intent extra by ARouter injection and shown in the title bar by
     * initView.
     */
    @Autowired
    String title;
    /**
     * Looked up by ARouter injection; onClick compares the entered ID number with this user's ID
     * number.
     */
    @Autowired
    IUserService userService;

    RegistrationInternationalBinding binding;

    private PictureSelectDialog pictureSelectDialog;
    private List<LocalMedia> mediaList;

    //所在地区编码
    private String areaCode;
    /**
     * Null until the presenter first delivers region data; showAreaPicker uses null to decide
     * whether to load.
     */
    private List<AreaListBean> areaList;
    //是否为法人注册
    private String registerType = "01";
    //单位信息证明附件
    private LocalMedia unitAdjunctMedia;
    //法定代表人信息证明附件
    private LocalMedia adjunctMedia;
    //授权委托书
    private LocalMedia entrustMedia;
    //文件上传类型
    private String uploadType = "01";
    /**
     * Image view last tapped to add an attachment. onActivityResult uses its id to decide which
     * attachment field receives the picked picture, so it must be set before the picture dialog
     * opens.
     */
    private ImageView currentImageView;

    @Override
    public void initData() {
        DeviceUtil.init();
    }

    @Override
    public void initView() {
        onDataLoaded();
        getTitleBar().setTitleText(title);
    }

    @Override
    public void initListener() {
        // Fills title and userService; onClick depends on userService being set.
        ARouter.getInstance().inject(this);
        presenter = new RegistrationInternationalUnitsPresenter(new RegistrationInternationalUnitsModel(), this);
    }

    @Override
    public void initEvent() {
        // Every clickable control routes to onClick, which dispatches on the view id.
        binding.entrustView.setOnClickListener(this);
        binding.registerView.setOnClickListener(this);
        binding.areaView.setOnClickListener(this);
        binding.unitAdjunctImage.setOnClickListener(this);
        binding.adjunctImage.setOnClickListener(this);
        binding.addEntrustImage.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        binding = RegistrationInternationalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "非中国大陆企业注册";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or previews leave all attachments unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1001 and 1002 are picture-selection results. Only the first selected item is
                // used, and its compress path becomes the path that validation and upload read.
                case 1001:
                case 1002:
                    // 图片选择结果回调
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = mediaList.get(0);
                    // Android Q 使用沙盒路径
                    if (Config.IS_ANDROID_Q) {
                        media.setCompressPath(media.getAndroidQToPath());
                    } else {
                        media.setCompressPath(media.getPath());
                    }
                    if (mediaList.size() > 0) {
                        // The id of the image view recorded in onClick picks which of the three
                        // attachment slots the picture fills.
                        int imageId = currentImageView.getId();
                        if (imageId == R.id.img_unit_adjunct) {
                            unitAdjunctMedia = media;
                        } else if (imageId == R.id.img_adjunct) {
                            adjunctMedia = media;
                        } else if (imageId == R.id.img_addEntrust) {
                            entrustMedia = media;
                        }
                        GlideImageHelper.loadImageWithPlaceholder(context, media.getCompressPath(), R.mipmap.org_icon_annex, currentImageView);
                    }
                    break;
                // 2001 to 2003 are the request codes passed to previewMedia below; a RESULT_OK
                // from the preview clears that attachment and restores the add-image placeholder.
                case 2001:  //单位信息证明附件
                    unitAdjunctMedia = null;
                    GlideImageHelper.loadImageWithPlaceholder(context, "", R.mipmap.icon_add_img, binding.unitAdjunctImage);
                    break;
                case 2002:   //法定代表人信息证明附件
                    adjunctMedia = null;
                    GlideImageHelper.loadImageWithPlaceholder(context, "", R.mipmap.icon_add_img, binding.adjunctImage);
                    break;
                case 2003: //授权委托书附件
                    entrustMedia = null;
                    GlideImageHelper.loadImageWithPlaceholder(context, "", R.mipmap.icon_add_img, binding.addEntrustImage);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.entrust) {
            openAuthorizationDoc();
        } else if (id == R.id.register) {
            // Checks run in order and stop at the first failure: the four text fields, then the
            // unit attachment, then the region.
            if (!FormUtils.checkNotEmpty(context, binding.unitNameEdit, binding.unitNumEdit, binding.nameEdit, binding.idNumEdit)) {
                return;
            }
            if (unitAdjunctMedia == null || StringUtils.isEmpty(unitAdjunctMedia.getCompressPath())) {
                showWarning("请上传单位信息证明附件");
                return;
            }
            if (TextUtils.isEmpty(areaCode)) {
                hideProgress();
                showWarning("请选择所在地区");
                return;
            }
            // If the entered ID number equals the logged-in user's, registerType becomes "00" and
            // the other two attachments are optional. Otherwise it is "01", and both must be
            // present before the dialog opens.
            if (StringUtils.isEqual(FormUtils.getTrimmedText(binding.idNumEdit), userService.getUserInfo().getIdNumber())) {
                registerType = "00";
            } else {
                registerType = "01";
                if (adjunctMedia == null || StringUtils.isEmpty(adjunctMedia.getCompressPath())) {
                    showWarning("请上传法定代表人信息证明附件");
                    return;
                }
                if (entrustMedia == null || StringUtils.isEmpty(entrustMedia.getCompressPath())) {
                    showWarning("请上传授权委托书附件");
                    return;
                }
            }

            // The summary dialog lists the raw field text; only its confirm button starts
            // uploadFiles.
            CheckInputDialog checkInputDialog = new CheckInputDialog(context);
            checkInputDialog.addContentItem(
                    new CheckInputDialog.ShowModel("单位名称", binding.unitNameEdit.getText().toString()),
                    new CheckInputDialog.ShowModel("单位编码(统一社会信用代码)", binding.unitNumEdit.getText().toString()),
                    new CheckInputDialog.ShowModel("法定代表人姓名", binding.nameEdit.getText().toString()),
                    new CheckInputDialog.ShowModel("法定代表人证件号码", binding.idNumEdit.getText().toString()));
            checkInputDialog.setOnConfirmListener(this::uploadFiles);
            checkInputDialog.show();

        } else if (id == R.id.tv_area) {
            showAreaPicker();
            // Closes the soft keyboard so it does not cover the region picker.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (id == R.id.img_unit_adjunct
                || id == R.id.img_adjunct
                || id == R.id.img_addEntrust) {
            // Tapping an image that already holds an attachment opens a preview with that slot's
            // request code instead of picking a new one.
            if (id == R.id.img_unit_adjunct && unitAdjunctMedia != null && !StringUtils.isEmpty(unitAdjunctMedia.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, unitAdjunctMedia, 2001);
                return;
            } else if (id == R.id.img_adjunct && adjunctMedia != null && !StringUtils.isEmpty(adjunctMedia.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, adjunctMedia, 2002);
                return;
            } else if (id == R.id.img_addEntrust && entrustMedia != null && !StringUtils.isEmpty(entrustMedia.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, entrustMedia, 2003);
                return;
            }
            // Remembered so the later picture result lands in this view and its slot.
            currentImageView = (ImageView) view;
            // The picture dialog is created on first use and reused afterwards.
            if (pictureSelectDialog == null) {
                pictureSelectDialog = new PictureSelectDialog(this, false);
            }
            pictureSelectDialog.show();
        }
    }

    /**
     * 打开法定代表人授权委托书
     */
    private void openAuthorizationDoc() {
        // The template document opens only after write storage permission is granted; a denial
        // shows the permission explanation dialog instead.
        PermissionUtils.request(hasPermission -> {
            if (hasPermission) {
                ARouter.getInstance().build("/org/PreviewSharePdfActivity")
                        .withString("previewUrl", Config.getBaseUrl() + "zbapp/announcement/letterOfAuthorization.pdf")
                        .withString("shareUrl", Config.getBaseUrl() + "zbapp/announcement/letterauthfile.doc")
                        .withString("title", "法定代表人授权委托书").navigation();
            } else {
                PermissionUtils.showPermissionDeniedDialog(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 地区选择
     */
    private void showAreaPicker() {
        // On first call the regions are requested from the presenter; showAreaData caches them and
        // calls this method again to open the picker.
        if (areaList == null) {
            presenter.loadOutChinaAreas();
        } else {
            // Only the first wheel index is used, and it sets both the shown region name and
            // areaCode.
            com.bigkoo.pickerview.builder.OptionsPickerBuilder pv = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                binding.areaView.setText(areaList.get(options1).getName());
                areaCode = areaList.get(options1).getCode();
            });

            pv.setTitleColor(Color.BLACK);
            pv.setTextColorCenter(Color.BLACK);
            pv.setContentTextSize(20);
            pv.setDividerColor(Color.parseColor("#1a000000"));
            // The picker is attached to the root view of the base class binding.
            pv.setDecorView(super.binding.getRoot());
            com.bigkoo.pickerview.view.OptionsPickerView pickerView = pv.build();
            pickerView.setPicker(areaList);
            // Dismissing the picker clears focus from the unit name field.
            pickerView.setOnDismissListener(o -> binding.unitNameEdit.clearFocus());
            pickerView.show();
        }
    }

    /**
     * 上传文件
     */
    private void uploadFiles() {
        showMessage("正在上传文件");
        // For "00" the unit attachment is always first, and the optional ones follow. uploadType
        // records which were sent; for example, only the entrust letter gives "03" with paths
        // [unit, entrust], so its file id sits at index 1.
        if ("00".equals(registerType)) {        //法人注册
            boolean adjunct = adjunctMedia != null && !StringUtils.isEmpty(adjunctMedia.getCompressPath());
            boolean entrust = entrustMedia != null && !StringUtils.isEmpty(entrustMedia.getCompressPath());
            if (adjunct && entrust) {
                uploadType = "04";
                presenter.uploadFiles(unitAdjunctMedia.getCompressPath(), adjunctMedia.getCompressPath(), entrustMedia.getCompressPath());
            } else if (adjunct) {
                uploadType = "02";
                presenter.uploadFiles(unitAdjunctMedia.getCompressPath(), adjunctMedia.getCompressPath());
            } else if (entrust) {
                uploadType = "03";
                presenter.uploadFiles(unitAdjunctMedia.getCompressPath(), entrustMedia.getCompressPath());
            } else {
                uploadType = "01";
                presenter.uploadFiles(unitAdjunctMedia.getCompressPath());
            }
        } else {      //授权委托人注册
            // For "01", onClick checked all three attachments before opening the dialog. They are
            // sent in the order entrust, unit, legal representative.
            presenter.uploadFiles(entrustMedia.getCompressPath(), unitAdjunctMedia.getCompressPath(), adjunctMedia.getCompressPath());
        }
    }

    @Override
    public void showAreaData(List<AreaListBean> areaListBeans) {
        // Caching the list means later taps open the picker without another request.
        this.areaList = areaListBeans;
        showAreaPicker();
    }

    @Override
    public void showAreaUploads(List<UploadFileResultBean> uploadFileResultBeans) {
        showMessage("正在提交注册信息");
        //单位名称
        String unitName = convertBrackets(FormUtils.getTrimmedText(binding.unitNameEdit));
        // Result indexes follow the path order used in uploadFiles, so uploadType, set there,
        // tells which indexes exist. For example, "02" means index 1 holds the legal
        // representative attachment and the authorization file stays null.
        if ("00".equals(registerType)) {
            String handpicAdjunct = null;
            String authdocAdjunct = null;
            switch (uploadType) {
                case "01":
                    break;
                case "02":
                    handpicAdjunct = uploadFileResultBeans.get(1).getFileId();
                    break;
                case "03":
                    authdocAdjunct = uploadFileResultBeans.get(1).getFileId();
                    break;
                case "04":
                    handpicAdjunct = uploadFileResultBeans.get(1).getFileId();
                    authdocAdjunct = uploadFileResultBeans.get(2).getFileId();
                    break;
                default:
                    break;
            }
            // Index 0 is always the unit attachment in this branch.
            presenter.registerInternationalUnit(registerType, unitName, FormUtils.getTrimmedText(binding.unitNumEdit), FormUtils.getTrimmedText(binding.nameEdit),
                    FormUtils.getTrimmedText(binding.idNumEdit), authdocAdjunct, uploadFileResultBeans.get(0).getFileId(),
                    handpicAdjunct, "01", areaCode);
        } else {
            // Indexes 0, 1 and 2 hold the entrust, unit and legal representative ids, placed in
            // the same argument slots as in the "00" branch.
            presenter.registerInternationalUnit(registerType, unitName, FormUtils.getTrimmedText(binding.unitNumEdit), FormUtils.getTrimmedText(binding.nameEdit),
                    FormUtils.getTrimmedText(binding.idNumEdit), uploadFileResultBeans.get(0).getFileId(), uploadFileResultBeans.get(1).getFileId(),
                    uploadFileResultBeans.get(2).getFileId(), "01", areaCode);
        }
    }

    @Override
    public void clearAreaUpload() {
        // Confirming the dialog navigates to the main activity route.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("提交成功，单位信息正在人工审核中，请耐心等待！");
        builder.setPositiveButton("确定", (dialog, which) ->
                ARouter.getInstance().build("/main/MainActivity").navigation());
        builder.show();

    }

    /**
     * 去除空格、括号和下划线
     */
    private String normalizeCode(String name) {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Removes ASCII spaces, ASCII and full-width round brackets, and underscores; for example,
        // "AB (HK)_Co" gives "ABHKCo".
        String newName = name.replaceAll(" ", "");
        newName = newName.replaceAll("\\(", "");
        newName = newName.replaceAll("\\)", "");
        newName = newName.replaceAll("（", "");
        newName = newName.replaceAll("）", "");
        newName = newName.replaceAll("_", "");
        return newName;
    }

    /**
     * 去除括号等字符后的名称满足检查时将全角括号变为半角，否则将半角括号变为全角
     */
    public String convertBrackets(String name) {
        // The test uses the stripped name, but the replacement applies to the original, so spaces
        // and underscores are kept. If StringUtils.isEnglish accepts the stripped "ABHK", then
        // "AB（HK）" becomes "AB(HK)"; when it rejects a stripped name, ASCII brackets turn
        // full-width.
        if (StringUtils.isEnglish(normalizeCode(name))) {
            // "\\(" in a replacement string is an escaped bracket, so a plain "(" is inserted.
            name = name.replaceAll("\uFF08", "\\(");
            return name.replaceAll("\uFF09", "\\)");
        } else {
            name = name.replaceAll("\\(", "\uFF08");
            return name.replaceAll("\\)", "\uFF09");
        }
    }
}
