/*
 * Runs the screen where the user registers a unit, either as its legal representative ("legal") or
 * as an administrator holding a power of attorney ("admin"). submitRegister snapshots and
 * validates the form, and its confirmation dialog leads to onConfirmSubmit. The legal path calls
 * submitOrg, whose result reaches showCheckResult and can end in submitOrc-style submission
 * through submitOcrRegister. The admin path first uploads the attachment and submits from
 * showLicenseUpload with its file ID. Presenter callbacks share identityType, the captured form
 * strings, areaCode and uploadResult through fields, and initListener must inject and create the
 * presenter before any of this.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.dialog.CheckInputDialog;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.dialog.PictureSelectDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgRegisterBinding;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;
import com.calledex.tenderee.organization.mvp.contract.OrgRegisterResultView;
import com.calledex.tenderee.organization.mvp.model.OrgRegisterModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgRegisterPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import static com.calledex.tenderee.common.util.FormUtils.getTrimmedText;
import static com.calledex.tenderee.common.util.StringUtils.isEqual;

/**
 * The route path lets other screens open this activity through ARouter, optionally passing the
 * isGovOrg extra.
 */
@Route(path = "/org/OrgRegisterActivity")
public class OrgRegisterActivity extends BaseLoadingActivity<OrgRegisterPresenter>
        implements OrgRegisterResultView , RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated in getContentView and null before that; every view access goes through it.
     */
    OrgRegisterBinding binding;

    /**
     * Set by ARouter.inject in initListener; supplies the current user's name, ID number and phone
     * for checks and submissions.
     */
    @Autowired
    IUserService userService;
    /**
     * True switches the code label, flow image and title, and makes every submission send category
     * "02" instead of "00".
     */
    @Autowired
    boolean isGovOrg;

    /**
     * Holds either "legal" or "admin" and is passed to submitRegister as its button argument;
     * initView overwrites the initial "legal" with "admin".
     */
    private String identityType = "legal";

    /**
     * Snapshots taken in submitRegister; later presenter calls reuse these, not the live text
     * fields, and in legal mode submitOrg replaces the admin pair with the user's own name and ID.
     */
    private String orgName,orgCode,adminName,adminIdNumber;

    /**
     * Result of the last picture selection; null or empty blocks an admin submission, and
     * cancelling manual review sets it back to null.
     */
    private List<LocalMedia> mediaList;
    /**
     * First item of mediaList; uploadLocalFile reads its path.
     */
    private LocalMedia selectedMedia;
    /**
     * True on the first admin confirmation so the manual-review warning appears; once the user
     * accepts it, this stays false and later confirmations upload directly.
     */
    private boolean autoCheckEnabled = true;
    /**
     * Set in showLicenseUpload; an admin's transfer to manual review reuses its file ID.
     */
    private UploadFileResultBean uploadResult;

    @Override
    public void initData() {}

    /**
     * The screen opens in admin mode: the admin radio is checked, the admin fields shown and the
     * power-of-attorney prompt raised at once. The code field is capped at 18 characters.
     */
    @Override
    public void initView() {
        onDataLoaded();
        getTitleBar().setBgColor(R.drawable.org_bg_regist_org_title);
        getTitleBar().applyWhiteStyle();
        binding.adminButton.setChecked(true);
        identityType = "admin";
        binding.adminLayout.setVisibility(View.VISIBLE);
        showPowerOfAttorneyDialog();
        ViewUtils.setMaxLength(binding.orgCode,18);
        getTitleBar().setTitleText("创建企业单位");

        // Government or other units get their own code label, hint, flow image and title.
        if(isGovOrg) {
            binding.codeHint.setText("单位编码");
            binding.orgCode.setHint("请输入单位编码");
            binding.orgFlow.setImageResource(R.mipmap.icon_org_flow_register_gov);
            getTitleBar().setTitleText("创建事业单位/其他");
        }
    }

    @Override
    public void initListener() {
        // Injection must come first, since userService and isGovOrg are read by the
        // presenter-driven flow.
        ARouter.getInstance().inject(this);
        presenter = new OrgRegisterPresenter(new OrgRegisterModel(),this);
    }

    @Override
    public void initEvent() {
        // This activity handles every click and radio change; onClick dispatches on the view ID.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.register.setOnClickListener(this);
        binding.tips.setOnClickListener(this);
        binding.addEntrust.setOnClickListener(this);
        binding.entrust.setOnClickListener(this);
        binding.area.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1001 and 1002 are treated alike; only the first picked item is kept and
        // previewed, preferring its Android Q path when that is non-empty.
        if (resultCode==RESULT_OK&&(requestCode==1001 || requestCode==1002)){
            mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() > 0) {
                selectedMedia = mediaList.get(0);
                if (!TextUtils.isEmpty(selectedMedia.getAndroidQToPath())) {
                    showAnnexImage(selectedMedia.getAndroidQToPath());
                } else {
                    showAnnexImage(selectedMedia.getPath());
                }
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching to legal only hides the admin fields; their text stays and is simply not
        // required at submit.
        if (checkedId == R.id.legalButton){
            identityType = "legal";
            binding.adminLayout.setVisibility(View.GONE);
        }else if (checkedId == R.id.adminButton){
            identityType = "admin";
            binding.adminLayout.setVisibility(View.VISIBLE);
            // Each switch back to admin shows the power-of-attorney prompt again.
            showPowerOfAttorneyDialog();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.register) {
            submitRegister(identityType);
        } else if (viewId == R.id.tips) {
            showTipsDialog();
        } else if (viewId == R.id.addEntrust) {
            showEntrustDialog();
        } else if (viewId == R.id.entrust) {
            openAuthorizationLetter();
        } else if (viewId == R.id.ll_area) {
            // Hides the soft keyboard so it does not cover the picker.
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            showAreaPicker();
        }
    }

    /**
     * Checks run in order: name, code, admin name and ID (admin only), area, admin ID not equal to
     * the user's own, then attachment (admin only); the first failure shows a message and stops.
     * If all pass, a dialog lists the values and confirming calls onConfirmSubmit.
     */
    private void submitRegister(String button) {
        orgName = getTrimmedText(binding.orgName).trim();
        orgName = FormUtils.normalizeBrackets(orgName);
        // Code and ID number are upper-cased before validation, comparison and submission.
        orgCode = getTrimmedText(binding.orgCode).toUpperCase().trim();
        adminName = getTrimmedText(binding.name).trim();
        adminIdNumber = getTrimmedText(binding.idNumber).toUpperCase().trim();

        if (TextUtils.isEmpty(orgName)) {
            showToastRes(R.string.org_please_empty_orgname);
            return;
        }
        if (TextUtils.isEmpty(orgCode)) {
            // Government units get their own empty-code message.
            if(isGovOrg){
                showToastRes(R.string.org_please_empty_orgcode_other);
                return;
            }
            showToastRes(R.string.org_please_empty_orgcode);
            return;
        }

        if (isEqual("admin", button) && TextUtils.isEmpty(adminName)) {
            showToastRes(R.string.org_please_empty_admin_name);
            return;
        }
        if (isEqual("admin", button) && TextUtils.isEmpty(adminIdNumber)) {
            showToastRes(R.string.org_please_empty_admin_idnumber);
            return;
        }

        if (TextUtils.isEmpty(areaCode)) {
            showWarning("请选择所在地区");
            return;
        }

        // An administrator must be someone other than the current user; entering the user's own ID
        // number shows the consistency dialog and stops.
        if (isEqual("admin", button)&&isEqual(adminIdNumber,userService.getUserInfo().getIdNumber())){
            showLegalConsistencyDialog();
            return;
        }

        if (isEqual("admin", button)&&(mediaList == null || mediaList.size() == 0)) {
            showWarning("请上传相关附件");
            return;
        }

        CheckInputDialog dialog = new CheckInputDialog(this);
        // The dialog shows the admin's entered name and ID in admin mode, or the user's own in
        // legal mode.
        dialog.addContentItem(new CheckInputDialog.ShowModel("单位名称",orgName),
                new CheckInputDialog.ShowModel("单位编码(统一社会信用代码)",orgCode),
                new CheckInputDialog.ShowModel("法定代表人姓名",getLegalRepresentativeName(button)),
                new CheckInputDialog.ShowModel("法定代表人证件号码",getLegalRepresentativeIdNumber()));
        dialog.setOnConfirmListener(()->onConfirmSubmit(button));
        dialog.show();
    }

    /**
     * 显示附件
     */
    private void showAnnexImage(String url) {
        ImageLoader.loadImageWithPlaceholder(this, url, binding.addEntrust, R.mipmap.org_icon_annex);
    }

    private void onConfirmSubmit(String button){
        // Legal registration needs no file and goes straight to submitOrg with an empty pull
        // message; admin registration always uploads first.
        if (isEqual("legal",button)) {
            submitOrg("");
        } else {
            if (autoCheckEnabled) {
                showManualReviewDialog();
            } else {
                uploadLocalFile();
            }
        }
    }

    private String getLegalRepresentativeIdNumber(){
        // With identityType "admin" this is the entered ID, otherwise the current user's ID.
        return isEqual("admin",identityType) ?  adminIdNumber : userService.getUserInfo().getIdNumber();
    }

    private String getLegalRepresentativeName(String button){
        return isEqual("admin",button) ? adminName :  userService.getUserInfo().getRealName();
    }

    private void jumpToMain(String msg){
        // The activity finishes only when navigation arrives; lost or interrupted navigation
        // leaves it open.
        ToastUtils.showSingleToast(this,msg);
        ARouter.getInstance()
                .build("/main/MainActivity")
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }
                    @Override
                    public void onLost(Postcard postcard) {
                    }
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
    }

    /**
     * 打开委托书
     */
    private void openAuthorizationLetter() {
        // Needs write storage permission; the preview screen gets a PDF URL to show and a DOC URL
        // to share, both built from the configured base URL.
        PermissionUtils.request(granted -> {
            if (granted) {
                ARouter.getInstance().build("/org/PreviewSharePdfActivity")
                        .withString("previewUrl",Config.getBaseUrl() + "zbapp/announcement/letterOfAuthorization.pdf")
                        .withString("shareUrl",Config.getBaseUrl() + "zbapp/announcement/letterauthfile.doc")
                        .withString("title","法定代表人授权委托书")
                        .navigation();
            } else {
                PermissionUtils.showPermissionDeniedDialog(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void showPowerOfAttorneyDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(R.string.org_power_of_attorney_title);
        builder.setMessage(R.string.org_power_of_attorney_content);
        // "Make now" opens the authorization letter; the other button only dismisses.
        builder.setPositiveButton(R.string.org_make_now, (di, which) -> {
            di.dismiss();
            openAuthorizationLetter();
        });
        builder.setNegativeButton(R.string.org_already_owned, (di, which) -> di.dismiss());
        builder.show();
    }

    /**
     * Three parallel levels stored together by showAreaList; index i of cityList and districtList
     * belongs to areaList entry i.
     */
    List<AreaListBean> areaList;
    ArrayList<ArrayList<AreaListBean.CityListBean>> cityList;
    ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> districtList;
    /**
     * Code of the chosen district; null until a pick is made, and submitRegister requires it.
     */
    private String areaCode;

    private void showAreaPicker() {
        // The first call only asks the presenter to load areas; showAreaList caches them and calls
        // back here, so the picker opens on that second pass and later calls reuse the cache.
        if (areaList == null) {
            presenter.loadAreaList();
        } else {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    AreaListBean province = areaList.get(options1);
                    AreaListBean.CityListBean city = cityList.get(options1).get(options2);
                    AreaListBean.CityListBean.AreaBean district = districtList.get(options1).get(options2).get(options3);
                    // The code comes from areaList's own nested lists while the shown names come
                    // from the parallel lists; picking (0, 2, 1) takes province 0, its city 2 and
                    // that city's district 1 from each.
                    areaCode = areaList.get(options1).getCityList().get(options2).getAreaList().get(options3).getCode();
                    String address = province.getName() + city.getName() + district.getName();
                    binding.areaText.setText(address);
                }
            });
            pickerBuilder.setTitleText("区域选择");
            pickerBuilder.setTitleColor(Color.BLACK);
            pickerBuilder.setTextColorCenter(Color.BLACK);
            pickerBuilder.setContentTextSize(20);
            pickerBuilder.setDividerColor(Color.parseColor("#1a000000"));
            // The picker attaches to this screen's root view.
            pickerBuilder.setDecorView(super.binding.getRoot());
            OptionsPickerView pvOptions = pickerBuilder.build();
            pvOptions.setPicker(areaList, cityList, districtList);
            pvOptions.show();
        }
    }

    private void showManualReviewDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("请仔细核对录入信息与授权委托书信息是否一致");
        builder.setMessage("认证失败超过3次，您可提交人工审核。人工审核期间，请耐心等待");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                // Accepting turns off the warning for later attempts before uploading; cancel
                // leaves the form untouched.
                autoCheckEnabled = false;
                uploadLocalFile();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void uploadLocalFile(){
        showProgress();
        // selectedMedia is set whenever mediaList is non-empty, which the admin check in
        // submitRegister requires.
        String path = !TextUtils.isEmpty(selectedMedia.getAndroidQToPath()) ? selectedMedia.getAndroidQToPath() :
                selectedMedia.getPath();
        presenter.uploadFile(path);
    }

    private void showLegalConsistencyDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(R.string.org_legal_consistency_title);
        builder.setMessage(R.string.org_legal_consistency_content);
        builder.setPositiveButton("确定",
                (di, which) -> di.dismiss());
        // Not cancelable, so the user must press the button to leave it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 显示授权委托说明对话框
     */
    private void showEntrustDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(R.string.org_entrust_title);
        builder.setMessage(R.string.org_entrust_content);
        builder.setPositiveButton("确定", (di, which) -> {
            di.dismiss();
            // Camera and storage are both requested; on denial the dialog names the first
            // permission still denied.
            PermissionUtils.request(granted -> {
                if (granted) {
                    showPictureSelect();
                } else {
                    PermissionUtils.showPermissionDeniedDialog(this,
                            PermissionUtils.firstDenied(this, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"));
                }
            }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        });
        builder.setCancelable(true);
        builder.show();
    }

    private void showTipsDialog() {
        GXHintDialog.Builder builder = new GXHintDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(R.string.org_register);
        builder.setPositiveButton("确定", (di, which) -> di.dismiss());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showRegisterResult(String code,String msg) {
        // Code "01" continues with submitOrg and passes msg along as the pull message; any other
        // code shows msg and goes to the main screen.
        if(StringUtils.isEqual("01",code)) {
            submitOrg(msg);
        }else {
            jumpToMain(msg);
        }
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void submitOrg(String pullMsg) {
        // In legal mode the user is submitted as their own administrator, and these values also
        // feed later submitOcrRegister calls.
        if(isEqual("legal",identityType)){
            this.adminName = userService.getUserInfo().getRealName();
            this.adminIdNumber = userService.getUserInfo().getIdNumber();
        }
        presenter.checkOrgRegister(orgCode,orgName,userService.getUserInfo().getTelephoneNum(),userService.getUserInfo().getRealName(),userService.getUserInfo().getIdNumber(),adminName,adminIdNumber,isGovOrg ? "02" : "00",pullMsg);
    }

    @Override
    public void clearRegisterForm() {
        // Shows a success message and opens the main screen without finishing this activity.
        showWarning("同步成功");
        ARouter.getInstance()
                .build("/main/MainActivity")
                .navigation(this);
    }

    @Override
    public void showCheckResult(CheckOrgRegisterBean result, String pullMsg) {

        // Pull status "01" lets the user either sync the existing unit by its code or continue;
        // any other status continues at once. Continuing submits in legal mode (type "00", empty
        // file ID) or, in admin mode, shows the pull message and goes to the main screen.
        if ("01".equals(result.getPullStatus())) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(result.getMessage());
            builder.setPositiveButton("同步单位", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    presenter.syncOrg(result.getOrgCode());
                }
            });
            builder.setNegativeButton("继续提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    if (isEqual("legal", identityType)) {
                        presenter.submitOcrRegister(orgName,orgCode,adminName,adminIdNumber,"00","",isGovOrg ? "02" : "00", areaCode,null);
                    } else {
                        jumpToMain(pullMsg);
                    }
                }
            });
            builder.show();
        } else {
            if(isEqual("legal",identityType)){
                showProgress();
                presenter.submitOcrRegister(orgName,orgCode,adminName,adminIdNumber,"00","",isGovOrg ? "02" : "00", areaCode,null);
            }else{
                jumpToMain(pullMsg);
            }
        }
    }


    @Override
    public void showAreaList(List<AreaListBean> areaList, ArrayList<ArrayList<AreaListBean.CityListBean>> cityList, ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> districtList) {
        // Caches the three levels, then reopens the picker now that data exists.
        this.areaList = areaList;
        this.cityList = cityList;
        this.districtList = districtList;
        showAreaPicker();
    }

    @Override
    public void showRegisterError(String msg) {
        // Every registration error offers the transfer to manual review.
        showTransferManualDialog(msg);
    }

    @Override
    public void showLicenseUpload(UploadFileResultBean result) {
        this.uploadResult = result;
        String category = isGovOrg ? "02" : "00";
        // Admin submission uses type "01" and the uploaded file's ID.
        presenter.submitOcrRegister(orgName,orgCode,adminName,adminIdNumber,"01",result.getFileId(),category,areaCode,null);
    }

    public void showPictureSelect() {
        new PictureSelectDialog(this,false).show();
    }
    public void showTransferManualDialog(String msg) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("认证无法通过");
        builder.setMessage(msg);
        builder.setPositiveButton("转人工审核", (di, i) -> {
            di.dismiss();
            String category = isGovOrg ? "02" : "00";
            // The last argument "01" marks the manual-review request; legal mode sends type "00"
            // with no file ID, admin mode "01" with the stored upload's file ID.
            presenter.submitOcrRegister(orgName,orgCode,adminName,adminIdNumber,isEqual("legal",identityType) ? "00" : "01",isEqual("legal",identityType) ? null : uploadResult.getFileId(),category,areaCode,"01");
        });
        builder.setNegativeButton("取消", (di, which) -> {
            di.dismiss();
            // Cancelling clears the preview and mediaList, so an admin must pick a new file before
            // submitting again.
            showAnnexImage("");
            mediaList=null;
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected String getTitleText() {
        return "注册单位";
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.org_register_status_bar;
    }
}
