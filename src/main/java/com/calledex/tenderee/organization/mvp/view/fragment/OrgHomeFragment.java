/*
 * Lists the user's organizations using a base list fragment with pull-to-refresh, and makes an
 * OrgHomePresenter in initListener. A tap on a row walks a chain of status strings on the bean.
 * Depending on the result it opens a screen through ARouter, shows a dialog, or asks the presenter
 * for another status. Presenter results come back through showOrgs, showAreaData, showOrgStatus
 * and showInviteStatus. Area lists loaded in initData feed the picker that fills in a missing
 * registration area. Dialog callbacks read the shared fields manageName and operateOrgDetails,
 * which are set just before the request or dialog that needs them.
 */
package com.calledex.tenderee.organization.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.CallDialog;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.mvp.view.LoadHelperFragment;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgFragmentOrgListBinding;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.AreaOrgView;
import com.calledex.tenderee.organization.event.OrgTokenHolder;
import com.calledex.tenderee.organization.mvp.model.OrgHomeModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgHomePresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.OrgHomeListAdapter;
import com.calledex.tenderee.organization.mvp.view.dialog.UnitOperateDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/org/OrgFragment")
public class OrgHomeFragment extends LoadHelperFragment<OrgHomePresenter, OrgDetailsBean> implements AreaOrgView {

    OrgFragmentOrgListBinding binding;
    /**
     * Top level of the three-column picker data, indexed province, then city, then district,
     * alongside cityList and districtList. Stays null until showAreaData runs; showAreaPicker
     * shows nothing until then.
     */
    private List<AreaListBean> areaList;
    private ArrayList<ArrayList<AreaListBean.CityListBean>> cityList;
    private ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> districtList;
    /**
     * Single-column area list used when orgType is "01"; filled directly by initData.
     */
    private List<AreaListBean> orgAreaList;
    /**
     * Copied from the tapped org before inviteIntoOrg and read later by the invite-status dialogs,
     * so a later tap overwrites it.
     */
    private String manageName;
    /**
     * Created once and reused; its callback reads operateOrgDetails instead of capturing a bean,
     * so it always acts on the most recently shown org.
     */
    private UnitOperateDialog unitOperateDialog;
    //复用的操作对话框当前对应的单位
    private OrgDetailsBean operateOrgDetails;

    /**
     * Works in two steps: the code string becomes an int, then the int picks the action. For
     * example, "05" maps to 2, which shows a dialog whose tv2 action reopens authentication. "02"
     * or "04" asks checkOrgStatus, which answers through showOrgStatus. An unknown code maps to
     * -1, matches no case, and the tap does nothing.
     */
    private void handleVerificationStatus(OrgDetailsBean orgDetailsBean) {
        int status;
        switch (orgDetailsBean.enterpriseVerificationStatus) {
            case "00":
                status = 3;
                break;
            case "01":
                status = 0;
                break;
            case "02":
                status = 5;
                break;
            case "03":
                status = 1;
                break;
            case "04":
                status = 4;
                break;
            case "05":
                status = 2;
                break;
            default:
                status = -1;
                break;
        }
        switch (status) {
            case 0:
                showOperateDialog("打款申请失败", orgDetailsBean.enterpriseVerificationMessage, orgDetailsBean);
                break;
            case 1:
                showOperateDialog("打款失败", orgDetailsBean.enterpriseVerificationMessage, orgDetailsBean);
                break;
            case 2:
                showOperateDialog("金额验证失败", orgDetailsBean.enterpriseVerificationMessage, orgDetailsBean);
                break;
            case 3:
                navigateToAuthentication(orgDetailsBean);
                break;
            case 4:
            case 5:
                presenter.checkOrgStatus(orgDetailsBean);
                break;
        }
    }

    /**
     * onDataLoaded and showEmptyView later toggle this icon through getRightView.
     */
    private void initRightAddButton() {
        getTitleBar().hideBack();
        ImageView imageButton = new ImageView(context);
        imageButton.setImageResource(R.mipmap.org_icon_add);
        getTitleBar().setRightView(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/OrgGuideActivity").navigation();
            }
        });
    }

    /**
     * registerStatus is checked first, then certificationStatus. orgTypeStr only feeds the
     * certification-level messages.
     */
    private void handleOrgStatus(OrgDetailsBean orgDetails) {
        String orgTypeStr;
        if (StringUtils.isEqual("00", orgDetails.orgType)) {
            orgTypeStr = "营业执照";
        } else {
            orgTypeStr = "单位证件照";
        }
        if (StringUtils.isEqual("01", orgDetails.registerStatus)) {
            if (StringUtils.isEqual(orgDetails.certificationStatus, "00")) {
                //未认证
                showCertifyDialog(orgDetails);
            } else if (StringUtils.isEqual(orgDetails.certificationStatus, "01")) {
                //已认证
                if ("06".equals(orgDetails.enterpriseVerificationStatus)) {
                    // Only verification "06" reaches the audit check. An audited org opens its
                    // detail screen, unless areaCode is empty and the user has manage power, which
                    // forces the info-completion dialog first.
                    if (StringUtils.isEqual(orgDetails.auditStatus, "01")) {
                        if (TextUtils.isEmpty(orgDetails.areaCode) && orgDetails.hasManagePower()) {
                            showInfoCompletionDialog(orgDetails);
                        } else {
                            ARouter.getInstance().build("/org/OrgDetailActivity").withString("orgId", orgDetails.orgId).withString("orgName", orgDetails.orgName).navigation();
                        }
                    } else {
                        // Stored before the request because showInviteStatus builds its dialog
                        // text from it.
                        manageName = orgDetails.manageName;
                        presenter.inviteIntoOrg(orgDetails);
                    }
                } else {
                    handleVerificationStatus(orgDetails);
                }
            } else if (StringUtils.isEqual(orgDetails.certificationStatus, "02")) {
                // operateType 1 makes the dialog's tv2 action reopen the license upload; the
                // registration branch below uses 2 to offer deletion.
                showUnitDialog(orgTypeStr + "审核不通过", orgDetails, "重新认证", 1);
            } else {
                showError(orgTypeStr + "信息正在人工审核中，请耐心等待");
            }
        } else if (StringUtils.isEqual("02", orgDetails.registerStatus)) {
            showUnitDialog("单位信息审核不通过", orgDetails, "删除重新注册", 2);
        } else {
            showError("单位信息正在人工审核中，请耐心等待");
        }
    }

    /**
     * The orgType test in the listener matches the one that picks setPicker, so the index depth
     * always fits the data shown. For example, a three-column pick (2, 0, 5) submits
     * areaList[2].cityList[0].areaList[5].code.
     */
    private void showAreaPicker(OrgDetailsBean orgDetails) {
        //条件选择器
        OptionsPickerBuilder areaPickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String code;
                if ("01".equals(orgDetails.orgType)) {
                    code = orgAreaList.get(options1).getCode();
                } else {
                    code = areaList.get(options1).getCityList().get(option2).getAreaList().get(options3).getCode();
                }
                showMessage("正在提交");
                presenter.supplementInfo(code, orgDetails);
            }
        });
        areaPickerBuilder.setTitleText("区域选择");
        areaPickerBuilder.setTitleColor(Color.BLACK);
        areaPickerBuilder.setTextColorCenter(Color.BLACK);
        areaPickerBuilder.setContentTextSize(15);
        areaPickerBuilder.setDividerColor(Color.parseColor("#1a000000"));
        // super.binding is the base class's layout, not this class's binding field, which hides
        // it.
        areaPickerBuilder.setDecorView(super.binding.content);
        OptionsPickerView pvOptions = areaPickerBuilder.build();
        // Returning here means the "立即补录" button does nothing until the matching area data has
        // arrived.
        if ("01".equals(orgDetails.orgType)) {
            if (orgAreaList == null) {
                return;
            }
            pvOptions.setPicker(orgAreaList);//添加数据源
        } else {
            if (areaList == null) {
                return;
            }
            pvOptions.setPicker(areaList, cityList, districtList);//添加数据源
        }
        pvOptions.show();
    }

    /**
     * Builds a new dialog on every call, so capturing orgDetails is enough. The first action is
     * hidden, leaving the tv2 action, which reopens authentication, and cancel.
     */
    private void showOperateDialog(String note, String msg, OrgDetailsBean orgDetails) {
        UnitOperateDialog unitOperateDialog = new UnitOperateDialog(context) {
            @Override
            public void onOperateSelected(int operate, int operateType) {
                super.onOperateSelected(operate, operateType);
                if (operate == 2) {
                    navigateToAuthentication(orgDetails);
                }
            }
        };
        unitOperateDialog.setNote(note);
        unitOperateDialog.setMessage(msg);
        unitOperateDialog.setTitle("重新申请打款");
        unitOperateDialog.hideFirstButton();
        unitOperateDialog.show();
    }

    /**
     * operateOrgDetails is updated on every call, before show, because the reused dialog's
     * callback reads it. The message shown is the org's reason field.
     */
    private void showUnitDialog(String note, OrgDetailsBean orgDetails, String title, int operateType) {
        operateOrgDetails = orgDetails;
        if(unitOperateDialog == null) {
            unitOperateDialog = new UnitOperateDialog(context) {
                @Override
                public void onOperateSelected(int operate, int operateType) {
                    super.onOperateSelected(operate, operateType);
                    if (operate == 1) {
                        // ACTION_DIAL only opens the dialer with the customer-service number
                        // filled in; the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + OrgHomeFragment.this.context.getResources().getString(R.string.customer_service)));
                        // The context may not be an Activity, so a new task flag is set for
                        // startActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OrgHomeFragment.this.context.startActivity(intent);
                    } else if (operate == 2) {
                        if (operateType == 1) {
                            navigateToLicense(operateOrgDetails);
                        } else if (operateType == 2) {
                            showDeleteDialog(operateOrgDetails);
                        }
                    }
                }
            };
        }
        unitOperateDialog.setNote(note);
        unitOperateDialog.setMessage(orgDetails.reason);
        unitOperateDialog.setOperateType(operateType);
        unitOperateDialog.setTitle(title);
        unitOperateDialog.show();
    }

    /**
     * An empty telephone from the server falls back to the customer_service string resource.
     */
    private void showCallServiceDialog(String telephone) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("您的申请已提交，请耐心等待管理员审核\n如需更多帮助，请联系客服为您解决");
        builder.setMessage("管理员：" + StringUtils.formatName(manageName));
        builder.setMessageTextColor(R.color.red);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("联系客服", (dialog, which) -> {
            if (telephone.isEmpty()) {
                String customer_service = getResources().getString(R.string.customer_service);
                CallDialog callDialog = new CallDialog(context, customer_service);
                callDialog.show();
            } else {
                CallDialog callDialog = new CallDialog(context, telephone);
                callDialog.show();
            }
        });
        builder.create().show();
    }

    /**
     * Only the orgId is sent to deleteUnit; the negative button has no listener of its own.
     */
    private void showDeleteDialog(OrgDetailsBean orgDetails) {
        GXAlertDialog.Builder alertDialog = new GXAlertDialog.Builder(context);
        alertDialog.setTitle("确定删除该单位吗？");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteUnit(orgDetails.orgId);
            }
        });
        alertDialog.setNegativeButton("取消", null);
        alertDialog.show();
    }

    /**
     * "立即认证" is drawn in red and leads to the license screen.
     */
    private void showCertifyDialog(OrgDetailsBean orgDetails) {
        GXAlertDialog.Builder alertDialog = new GXAlertDialog.Builder(context);
        alertDialog.setTitle("该单位未认证，请立即认证");
        alertDialog.setMessage("完成单位认证后，可使用单位下所有功能");
        alertDialog.setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                navigateToLicense(orgDetails);
            }
        }, ContextCompat.getColor(context, R.color.red));
        alertDialog.setNegativeButton("取消", null);
        alertDialog.show();
    }

    /**
     * The only button opens the area picker for this org.
     */
    private void showInfoCompletionDialog(OrgDetailsBean orgDetails) {
        GXHintDialog.Builder alertDialog = new GXHintDialog.Builder(context);
        alertDialog.setTitle("信息补录");
        alertDialog.setMessage("为了给您提供更优质的服务，需要您补录单位注册地信息，注册信息您可参见营业执照中住所项，给您带来的不便敬请谅解");
        alertDialog.setPositiveButton("立即补录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showAreaPicker(orgDetails);
            }
        });
        alertDialog.show();
    }

    private void showPaymentPendingDialog(String message) {
        GXAlertDialog.Builder alertDialog = new GXAlertDialog.Builder(context);
        alertDialog.setTitle("打款申请中");
        alertDialog.setMessage("根据不同的银行情况，打款时间可能需要30分钟-2个工作日，请您及时查询银行卡收支明细");
        alertDialog.setPositiveButton("确定", null);
        alertDialog.show();
    }

    /**
     * Passes code, name and type as strings.
     */
    private void navigateToAuthentication(OrgDetailsBean orgDetails) {
        ARouter.getInstance().build("/org/OrgAuthenticationActivity")
                .withString("orgCode", orgDetails.orgCode)
                .withString("orgName", orgDetails.orgName)
                .withString("orgType", orgDetails.orgType)
                .navigation();
    }

    /**
     * Passes only orgCode.
     */
    private void navigateToAuthenticationVerify(OrgDetailsBean orgDetails) {
        ARouter.getInstance().build("/org/OrgAuthenticationVerifyActivity")
                .withString("orgCode", orgDetails.orgCode)
                .navigation();
    }

    /**
     * Sends the whole bean as a Serializable with businessType 2, and navigates with the
     * fragment's context.
     */
    private void navigateToLicense(OrgDetailsBean orgDetails) {
        ARouter.getInstance().build("/org/OrgLicenseActivity")
                .withSerializable("orgInfo", orgDetails)
                .withInt("businessType", 2)
                .navigation(context);
    }

    /**
     * onDataLoaded reverses each of these three visibility changes.
     */
    @Override
    public void showEmptyView() {
        if (loadingPage != null) {
            loadingPage.showSuccess();
        }
        binding.layoutList.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        getTitleBar().getRightView().setVisibility(View.GONE);
    }

    @Override
    public void showAreaData(List<AreaListBean> areaList, ArrayList<ArrayList<AreaListBean.CityListBean>> cityList, ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> districtList) {
        this.areaList = areaList;
        this.cityList = cityList;
        this.districtList = districtList;
    }

    @Override
    protected View createContentView() {
        binding = OrgFragmentOrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.layoutList.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.layoutList.refreshLayout;
    }

    /**
     * Hands the list to the base class's onDataLoaded(List) overload, which differs from the
     * no-argument override below.
     */
    @Override
    public void showOrgs(List<OrgDetailsBean> orgDetailsBeans) {
        onDataLoaded(orgDetailsBeans);
    }

    /**
     * orgAreaList is returned directly. The three-level lists arrive separately through
     * showAreaData.
     */
    @Override
    public void initData() {
        super.initData();

        presenter.loadAreaData();
        orgAreaList = presenter.loadOutChinaAreas();
    }

    @Override
    protected BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> createAdapter() {
        return new OrgHomeListAdapter();
    }

    /**
     * Every presenter call in this class depends on this assignment.
     */
    @Override
    public void initListener() {
        presenter = new OrgHomePresenter(new OrgHomeModel(), this);
    }

    /**
     * Same two-step mapping as handleVerificationStatus. "02" shows the payment-pending notice and
     * "04" opens the verification screen. Any other status, unknown codes included, shows the
     * failure dialog with the server message.
     */
    @Override
    public void showOrgStatus(OrgDetailsBean orgDetails, StatusBean statusBean) {
        int statusCode;
        switch (statusBean.status) {
            case "02":
                statusCode = 0;
                break;
            case "04":
                statusCode = 1;
                break;
            default:
                statusCode = -1;
                break;
        }
        switch (statusCode) {
            case 0:
                showPaymentPendingDialog(statusBean.message);
                break;
            case 1:
                navigateToAuthenticationVerify(orgDetails);
                break;
            default:
                showOperateDialog("企业对公账号打款失败", statusBean.message, orgDetails);
                break;
        }
    }

    @Override
    public void onDataLoaded() {
        if (loadingPage != null) {
            loadingPage.showSuccess();
        }
        binding.layoutList.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
    }

    /**
     * The foreign and Hong Kong/Macau/Taiwan buttons share one route and differ only by the title
     * extra. The government button reuses the register route with isGovOrg set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_join_org) {
            ARouter.getInstance().build("/org/OrgSearchActivity").navigation(context);
        } else if (v.getId() == R.id.btn_create_org) {
            ARouter.getInstance().build("/org/OrgRegisterActivity").navigation(context);
        } else if (v.getId() == R.id.btn_foreign_org || v.getId() == R.id.btn_gat_org) {
            ARouter.getInstance().build("/org/RegistrationInternationalUnitsActivity").withString("title", v.getId() == R.id.btn_foreign_org ? "创建境外/离岸/外国企业" : "创建港澳台企业").navigation();
        } else if (v.getId() == R.id.btn_create_gov) {
            ARouter.getInstance().build("/org/OrgRegisterActivity").withBoolean("isGovOrg", true).navigation(context);
        }
    }

    @Override
    public void showInviteStatus(InviteIntoOrgStatusBean statusBean, OrgDetailsBean orgDetails) {
        // Starting at -1 means an unlisted status matches no case and shows nothing.
        int code = -1;
        switch (statusBean.status) {
            case "00":
                code = 0;
                break;
            case "01":
                code = 1;
                break;
            case "02":
                code = 2;
                break;
            case "03":
                code = 3;
                break;
            case "04":
                code = 4;
                break;
        }
        switch (code) {
            case 0:
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle(statusBean.msg);
                builder.setMessage("管理员：" + StringUtils.formatName(manageName));
                builder.setMessageTextColor(R.color.red);
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                builder.create().show();
                break;
            case 1:
                GXAlertDialog.Builder builder1 = new GXAlertDialog.Builder(context);
                builder1.setTitle("您的申请已提交，请耐心等待管理员审核");
                builder1.setMessage("管理员：" + StringUtils.formatName(manageName));
                builder1.setMessageTextColor(R.color.red);
                builder1.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                // The urge button sends a review reminder for this org and shows nothing more
                // here.
                builder1.setPositiveButton("催审", (dialog, which) -> presenter.sendReviewMessage(orgDetails.orgId));
                builder1.create().show();
                break;
            case 2:
                showCallServiceDialog(statusBean.telephone);
                break;
            case 3:
                // The list is reloaded, and a sticky OrgTokenHolder is posted so a subscriber that
                // registers later still receives this orgId. Then the detail screen opens with the
                // same bundle fields plus the bean.
                presenter.loadOrgList();
                EventBus.getDefault().postSticky(new OrgTokenHolder(orgDetails.orgId));
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgDetails.orgId);
                bundle.putString("orgName", orgDetails.orgName);
                bundle.putSerializable("orgInfo", orgDetails);
                ARouter.getInstance().build("/org/OrgDetailActivity").with(bundle).navigation();
                break;
            case 4:
                GXAlertDialog.Builder builder2 = new GXAlertDialog.Builder(context);
                builder2.setTitle(statusBean.msg);
                builder2.setMessage("管理员：" + StringUtils.formatName(manageName));
                builder2.setMessageTextColor(R.color.red);
                // Confirming reloads the list before closing.
                builder2.setPositiveButton("确定", (dialog, which) -> {
                    presenter.loadOrgList();
                    dialog.dismiss();
                });
                builder2.create().show();
                break;
        }
    }


    /**
     * Click listeners for the empty layout and the list are wired here.
     */
    @Override
    protected void reloadContent() {
        binding.layoutEmpty.joinOrg.setOnClickListener(this);
        binding.layoutEmpty.createOrg.setOnClickListener(this);
        binding.layoutEmpty.gatOrg.setOnClickListener(this);
        binding.layoutEmpty.foreignOrg.setOnClickListener(this);
        binding.layoutEmpty.createGov.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailsBean orgDetails = (OrgDetailsBean) adapter.getData().get(position);
                handleOrgStatus(orgDetails);
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter hides the field, so this.adapter gives the typed
            // list without a cast. Only orgs whose certificationStatus is not "01" offer deletion.
            // Returning true consumes the long press in every case, so no item click follows.
            OrgDetailsBean orgDetails = this.adapter.getData().get(position);
            if (!StringUtils.isEqual(orgDetails.certificationStatus, "01")) {
                showDeleteDialog(orgDetails);
            }
            return true;
        });
    }

    @Override
    protected void bindViews() {
        initRightAddButton();
    }

    /**
     * The page number is ignored and the whole list is fetched; isLoadMoreDisabled keeps paging
     * off.
     */
    @Override
    protected void loadData(int page) {
        presenter.loadOrgList();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    /**
     * Refreshes on the first resume only when the fragment is not being returned to.
     */
    @Override
    public void onFirstResume(boolean isReturn) {
        super.onFirstResume(isReturn);
        if (!isReturn) {
            onRefresh();
        }
    }

    @Override
    protected String getTitleText() {
        return "我的单位";
    }
}
