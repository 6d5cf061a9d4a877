/*
 * Lets the user fill in invoice title details for the orders chosen on the pending-invoice screen,
 * then submits them. The form starts from the intent extras (order ids and amount), then from the
 * default saved title returned by loadOpenInvoiceSummaries, or from a title picked in
 * OpenInvoiceListActivity, which arrives as an OpenInvoiceListBean over EventBus. Submitting runs
 * validateAndConfirm, then MakeSureDialog, which calls back submitInvoice to send the request
 * through the presenter. On a "01" result the screen posts RefreshOrderEvent so the pending list
 * reloads, then finishes. Choosing the company or personal radio shows or hides the tax number and
 * company fields.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.RefreshOrderEvent;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.AmountFormatter;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.binding.OpenInvoiceBinding;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceView;
import com.calledex.tenderee.invoice_module.mvp.model.OpenInvoiceModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.OpenInvoicePresenter;
import com.calledex.tenderee.invoice_module.mvp.view.dialog.MakeSureDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开发票
 */
@Route(path = "/invoice/OpenInvoiceActivity")
public class OpenInvoiceActivity extends BaseMvpActivity<OpenInvoicePresenter> implements OpenInvoiceView, RadioGroup.OnCheckedChangeListener, MakeSureDialog.OnConfirmListener {

    /**
     * Injected in initView. It supplies the fallback email and the user id sent with the request.
     */
    @Autowired
    IUserService userService;
    OpenInvoiceBinding binding;
    /**
     * Trimmed and upper-cased in validateAndConfirm, then reused by submitInvoice. It is sent only
     * for company invoices.
     */
    String taxNumber;
    //判断是否是机构
    private boolean isOrg = false;
    //机构id
    private String orgId;
    private String orderId;
    private String invoiceTitle;
    private String operatorId;
    //发票类型
    private String invoiceType;
    private String invoiceId;
    //发票金额
    private String amount = "0";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InvoiceEvent(OpenInvoiceListBean bean) {
        // An empty bean, posted when the picker closes without a usable title, sets every field
        // from null values. That clears the form, and both radios end up unchecked.
        binding.titleEdit.setText(bean.invoiceTitle);
        binding.numEdit.setText(bean.taxNumber);
        binding.remarkEdit.setText(bean.mark);
        binding.phoneEdit.setText(bean.telephoneNum);
        binding.bankEdit.setText(bean.bankName);
        binding.accountEdit.setText(bean.bankAccount);
        binding.addressEdit.setText(bean.address);
        binding.mailEdit.setText(bean.email);
        binding.legalRadio.setChecked("00".equals(bean.invoiceType));
        binding.selfRadio.setChecked("01".equals(bean.invoiceType));
    }

    public void validateAndConfirm() {
        // Checks run in a fixed order: title, tax number for company invoices only, amount, then
        // email. The first failure shows a warning and stops.
        if (binding.titleEdit.getText() == null || binding.titleEdit.getText().toString().trim().equals("")) {
            showWarning("请填写发票抬头");
            return;
        }
        // For example, "abc123" becomes "ABC123".
        taxNumber = FormUtils.getTrimmedText(binding.numEdit).toUpperCase();
        if (binding.legalRadio.isChecked()) {
            if (StringUtils.isEmpty(taxNumber)) {
                showWarning("请填写纳税人税号");
                return;
            }
        }
        if (binding.moneyView.getText() == null || binding.moneyView.getText().toString().trim().equals("")) {
            showWarning("请填写金额");
            return;
        }
        if (binding.mailEdit.getText() == null || binding.mailEdit.getText().toString().trim().equals("")) {
            showWarning("请填写电子邮箱");
            return;
        }
        //获取发票类型
        if (binding.legalRadio.isChecked()) {
            invoiceType = "00";
        }
        if (binding.selfRadio.isChecked()) {
            invoiceType = "01";
        }
        // The dialog shows the title, tax number, email and type. Confirming it calls
        // submitInvoice through OnConfirmListener.
        new MakeSureDialog(this, binding.titleEdit.getText(), taxNumber, binding.mailEdit.getText(), invoiceType, this).show();
    }

    @Override
    public void showOpenInvoiceSummaries(List<OpenInvoiceListBean> datas) {
        // A null list is ignored. An empty list only prefills the email from the logged-in user.
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            binding.mailEdit.setText(userService.getUserInfo().getEmail());
        }
        for (int index = 0; index < datas.size(); index++) {
            //判断是否是默认抬头
            if ("01".equals(datas.get(index).isDefault)) {
                //发票抬头
                invoiceTitle = datas.get(index).invoiceTitle;
                //发票抬头
                binding.titleEdit.setText(datas.get(index).invoiceTitle);
                //纳税人识别号 或者 社会统一信用代码
                binding.numEdit.setText(datas.get(index).taxNumber);
                //备注
                binding.remarkEdit.setText(datas.get(index).mark);
                //手机号
                binding.phoneEdit.setText(datas.get(index).telephoneNum);
                //开户银行名称
                binding.bankEdit.setText(datas.get(index).bankName);
                //开户银行账号
                binding.accountEdit.setText(datas.get(index).bankAccount);
                //注册地址
                binding.addressEdit.setText(datas.get(index).address);
                //电子邮箱
                binding.mailEdit.setText(datas.get(index).email);
                //发票类型
                binding.legalRadio.setChecked("00".equals(datas.get(index).invoiceType));
                binding.selfRadio.setChecked("01".equals(datas.get(index).invoiceType));
            }
        }
    }

    @Override
    public void showOpenInvoiceResult(OpenInvoiceBean bean) {
        // Status "01" means the invoice was issued. The server message is shown in every case,
        // including failure, where the form stays open for another try.
        if ("01".equals(bean.status)) {
            //刷新待开发票订单
            EventBus.getDefault().post(new RefreshOrderEvent());
            finish();
        }
        showWarning(bean.message);
    }

    @Override
    public void initData() {
        //查询发票抬头列表
        presenter.loadOpenInvoiceSummaries();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding.titleBar.getRightTextView().setText("选择发票抬头");
        binding.submitView.setText("确定开具");
        // Company is preselected, so the tax number row starts visible to match.
        binding.legalRadio.setChecked(true);
        binding.lineNumLayout.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The pending-invoice screen does not put "orgName", so the title field starts empty
            // when opened from there.
            invoiceTitle = bundle.getString("orgName");
            orderId = bundle.getString("order_id");
            amount = AmountFormatter.format(bundle.getString("order_money"));
            isOrg = bundle.getBoolean("isOrg");
            orgId = bundle.getString("orgId");
            bundle.getBoolean("isSelectAll");
        }
        binding.titleEdit.setText(invoiceTitle);
        // Puts the cursor after the prefilled title, or at 0 when there is none.
        binding.titleEdit.setSelection(invoiceTitle != null ? invoiceTitle.length() : 0);
        binding.moneyView.setText("¥ " + amount);
    }

    /**
     * 弹窗选择确认开票
     *
     */
    @Override
    public void submitInvoice() {
        showProgress();
        // With no invoiceId the whole form is submitted. Otherwise the presenter is told which
        // saved title was selected.
        if (invoiceId == null || invoiceId.isEmpty()) {
            // Tax number, address, phone, bank and account are sent only for company invoices and
            // as "" for personal ones. The user type is "00" for an organisation and "01"
            // otherwise.
            presenter.submitOpenInvoice(
                    orderId, "00",
                    "",
                    invoiceType,
                    binding.titleEdit.getText().toString().trim(),
                    binding.legalRadio.isChecked() ? taxNumber : "",
                    amount,
                    binding.mailEdit.getText().toString().trim(),
                    binding.remarkEdit.getText().toString().trim(),
                    userService.getUserInfo().getUserId(),
                    orgId,
                    operatorId,
                    "01",
                    //用户类型
                    isOrg ? "00" : "01",
                    binding.legalRadio.isChecked() ? binding.addressEdit.getText().toString().trim() : "",
                    binding.legalRadio.isChecked() ? binding.phoneEdit.getText().toString().trim() : "",
                    binding.legalRadio.isChecked() ? binding.bankEdit.getText().toString().trim() : "",
                    binding.legalRadio.isChecked() ? binding.accountEdit.getText().toString().trim() : "");

        } else {
            presenter.onTitleSelected(invoiceId);
        }
    }

    @Override
    public void initListener() {
        presenter = new OpenInvoicePresenter(new OpenInvoiceModel(), this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The company button shows the tax number and company detail rows with their dividers. The
        // personal button hides the same set.
        if (checkedId == R.id.legalButton) {
            binding.lineNumLayout.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.aboutAddressView.setVisibility(View.VISIBLE);
            binding.bankLayout.setVisibility(View.VISIBLE);
            binding.aboutBankView.setVisibility(View.VISIBLE);
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.accountLayout.setVisibility(View.VISIBLE);
            binding.aboutPhoneView.setVisibility(View.VISIBLE);
            binding.aboutAccountView.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.selfButton) {
            binding.lineNumLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            binding.addressLayout.setVisibility(View.GONE);
            binding.aboutAddressView.setVisibility(View.GONE);
            binding.bankLayout.setVisibility(View.GONE);
            binding.aboutBankView.setVisibility(View.GONE);
            binding.phoneLayout.setVisibility(View.GONE);
            binding.accountLayout.setVisibility(View.GONE);
            binding.aboutPhoneView.setVisibility(View.GONE);
            binding.aboutAccountView.setVisibility(View.GONE);
        }
    }


    @Override
    public void initEvent() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        //提交发票
        binding.submitView.setOnClickListener(v -> {
            validateAndConfirm();
        });
        //选择发票抬头
        binding.titleBar.getRightView().setOnClickListener(v -> {
            // The chosen title comes back through the OpenInvoiceListBean subscriber above, not
            // through an activity result.
            MediaPreviewNavigator.getInstance().startActivity(context, OpenInvoiceListActivity.class);
        });

    }


    @Override
    protected View getContentView() {
        binding = OpenInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Must be true for InvoiceEvent(OpenInvoiceListBean) to receive the picker's result.
        return true;
    }
}
