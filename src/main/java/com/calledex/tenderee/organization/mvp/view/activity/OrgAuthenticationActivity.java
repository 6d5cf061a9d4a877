/*
 * Collects a corporate bank account for an organization's authentication and submits it. ARouter
 * fills orgName, orgCode and orgType from the intent; initView shows them and picks the code label
 * and flow image by orgType, and the bank arrives as an OrgKeyInfo event. The next button checks
 * the bank and account number, asks for confirmation, then hands everything to the presenter,
 * whose result in showOrgStatusResult either opens the remit screen or shows the returned message.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgAuthenticationBinding;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.event.OrgKeyInfo;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusView;
import com.calledex.tenderee.organization.mvp.model.OrgAuthenticationModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgAuthenticationPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业认证
 */
@Route(path = "/org/OrgAuthenticationActivity")
public class OrgAuthenticationActivity extends BaseLoadingActivity<OrgAuthenticationPresenter> implements OrgStatusView {

    /**
     * Filled by ARouter.inject in initListener; initView, submitAuth and the extras of both
     * navigations read these three.
     */
    @Autowired
    String orgName;
    @Autowired
    String orgCode;
    @Autowired
    String orgType;

    /**
     * Set only in onBankSelected; onClick will not continue while bankName is empty.
     */
    private String bankName;
    private String bankCode;
    private String bankNo;
    com.calledex.tenderee.organization.binding.OrgAuthenticationBinding binding;

    @Override
    public void initView() {
        onDataLoaded();
        getTitleBar().setBgColor(R.drawable.org_bg_regist_org_title);
        getTitleBar().applyWhiteStyle();
        binding.orgNameText.setText(orgName);
        binding.orgCodeText.setText(orgCode);
        binding.accountNameText.setText(orgName);

        // orgType 02 swaps in a different flow image; other values keep the layout's default.
        if ("02".equals(orgType)) {
            binding.orgFlowImage.setImageResource(R.mipmap.icon_org_flow_authentication_gov);
        }

        //判断是否为标准的统一社会信用代码
        if (StringUtils.equals("00", orgType)) {
            binding.orgCodeTitleText.setText("统一社会信用代码");
        } else {
            binding.orgCodeTitleText.setText("            单位编码");
        }

        String customerQq = getString(R.string.my_customer_qq);
        binding.authenticationHintText.setText(getString(R.string.org_authentication_hint, customerQq));
    }

    @Override
    public void initListener() {
        // Injection must run before initView reads orgName, orgCode and orgType, or those fields
        // are still unset when shown.
        ARouter.getInstance().inject(this);
        presenter = new OrgAuthenticationPresenter(new OrgAuthenticationModel(), this);
    }

    /**
     * Runs on the main thread; the event's orgName, orgCode and orgType are stored as bankNo,
     * bankCode and bankName, and only bankName is displayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankSelected(OrgKeyInfo orgKeyInfo) {
        bankNo = orgKeyInfo.orgName;
        bankCode = orgKeyInfo.orgCode;
        bankName = orgKeyInfo.orgType;
        binding.bankNameText.setText(bankName);
    }

    @Override
    public void initEvent() {
        binding.btnNextText.setOnClickListener(this);
        binding.bankNameText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 提交认证
     */
    private void submitAuth() {
        showMessage("正在提交");
        // Sends the trimmed account number with the org and bank fields; the outcome comes back
        // through showOrgStatusResult because the presenter was built with this activity as its
        // view.
        presenter.submitOrgAuthentication(orgCode, orgName, binding.cardNumberEdit.getText().toString().trim(),
                bankCode, bankNo, bankName);
    }

    private void showConfirmDialog() {
        GXHintDialog.Builder builder = new GXHintDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("同一企业/银行账号24小时内仅可申请两次,请仔细核对信息是否正确无误。");
        // Only the positive button submits; the negative button has no listener, so the form stays
        // as it is for edits.
        builder.setPositiveButton("确认无误", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitAuth();
            }
        });
        builder.setNegativeButton("返回修改", null);
        builder.show();
    }

    @Override
    protected View getContentView() {
        binding = OrgAuthenticationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "企业认证";
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.org_register_status_bar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isEventBusEnabled returns true so OrgKeyInfo events can reach this activity;
        // unregistering here drops the bus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_bank_name) {
            // No result is read here; the bank fields change only when an OrgKeyInfo event reaches
            // onBankSelected.
            ARouter.getInstance().build("/org/BankChooseActivity")
                    .withInt("chooseType", 1)
                    .navigation();
        } else if (viewId == R.id.btn_next) {
            //提交

            if (TextUtils.isEmpty(bankName)) {
                // Each check returns early with a warning, so the confirm dialog appears only with
                // a bank chosen and an account number typed.
                showWarning("请选择对公账号开户行");
                return;
            }

            if (TextUtils.isEmpty(binding.cardNumberEdit.getText())) {
                showWarning("请输入公司对公账号");
                return;
            }

            showConfirmDialog();
        }
    }

    @Override
    public void showOrgStatusResult(StatusBean bean) {
        String status = bean.status;
        // bean.status must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (status) {
            case "02":
                // Status 02 passes the org fields and the trimmed account number to the remit
                // screen; finish then takes this screen off the back stack.
                ARouter.getInstance().build("/org/OrgAuthenticationRemitActivity")
                        .withString("orgCode", orgCode)
                        .withString("orgName", orgName)
                        .withString("orgType", orgType)
                        .withString("accountNumber", binding.cardNumberEdit.getText().toString().trim())
                        .navigation();
                finish();
                break;
            case "01":
            case "03":
            default:
                // Statuses 01, 03 and any other code show the returned message and keep the user
                // on this form.
                showError(bean.message);
                break;
        }
    }
}
