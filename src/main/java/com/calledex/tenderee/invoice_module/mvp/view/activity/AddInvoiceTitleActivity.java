/*
 * Lets the user add or edit an invoice title for either a company or a person, and delete an
 * existing one. initData picks the mode from the intent extras. With extras it pre-fills every
 * field, keeps the invoice id and shows a delete action; without them it hides delete and
 * pre-fills the email from the user info. The radio group sets invoiceType and shows or hides the
 * company-only rows. submitInvoice validates the form and hands it to the presenter, and each
 * presenter success callback posts an InvoiceEvent and closes the screen.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.InvoiceEvent;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.EmailValidator;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.binding.OpenInvoiceBinding;
import com.calledex.tenderee.invoice_module.contract.AddInvoiceTitleView;
import com.calledex.tenderee.invoice_module.mvp.model.AddInvoiceTitleModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.AddInvoiceTitlePresenter;

import org.greenrobot.eventbus.EventBus;

public class AddInvoiceTitleActivity extends BaseMvpActivity<AddInvoiceTitlePresenter> implements AddInvoiceTitleView, RadioGroup.OnCheckedChangeListener {

    OpenInvoiceBinding binding;
    @Autowired
    IUserService userService;

    /**
     * Only onCheckedChanged assigns this: "00" for the company button and "01" for the personal
     * one. It stays null until that listener fires, and it is sent unchanged on submit.
     */
    private String invoiceType;
    private String taxNumber;

    /**
     * Non-null means edit mode; submitInvoice uses this to choose which presenter call to make.
     */
    private Bundle bundle;
    /**
     * Id of the title being edited, read from the "invoice_id" extra; it is null in add mode.
     */
    private String invoiceId;

    /**
     * With an id, the user must confirm before the presenter deletes the title, and
     * onDeleteInvoiceTitleSuccess then closes the screen. Without an id there is nothing to
     * delete, so the screen just finishes.
     */
    private void showDeleteDialog() {
        if (invoiceId != null && invoiceId.length() != 0) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("您确定删除此发票抬头？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.deleteInvoiceTitlePresent(invoiceId);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            finish();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a warning: title,
     * then tax number (company type only), then that an email is present, then its format. The
     * title check trims, so "   " is rejected, yet the untrimmed title is what gets sent.
     */
    public void submitInvoice() {
        if (binding.titleEdit.getText() == null || binding.titleEdit.getText().toString().trim().equals("")) {
            showWarning("请填写发票抬头");
            return;
        }
        // Upper-cased, so a typed "91abc" is sent as "91ABC". For the personal type it may be sent
        // empty.
        taxNumber = FormUtils.getTrimmedText(binding.numEdit).toUpperCase();
        if (binding.legalRadio.isChecked()) {
            if (StringUtils.isEmpty(taxNumber)) {
                showWarning("请填写纳税人税号");
                return;
            }
        }

        if (binding.mailEdit.getText() == null || binding.mailEdit.getText().toString().trim().equals("")) {
            showWarning("请填写电子邮箱");
            return;
        } else if (!EmailValidator.isValidEmail(binding.mailEdit.getText().toString())) {
            showWarning("请输入正确的邮箱地址");
            return;
        } else {
            // Add mode calls saveCompanyTitlePresent with no id, and edit mode calls
            // addInvoiceTitlePresent with invoiceId. The address, phone, bank and account text is
            // read and sent even when the personal type has hidden those rows.
            if (bundle == null) {
                presenter.saveCompanyTitlePresent(invoiceType, binding.titleEdit.getText().toString(), taxNumber, binding.mailEdit.getText().toString(),
                        userService.getUserInfo().getUserId(), binding.remarkEdit.getText().toString(), binding.addressEdit.getText().toString(),
                        binding.phoneEdit.getText().toString(), binding.bankEdit.getText().toString(), binding.accountEdit.getText().toString());
            } else {
                presenter.addInvoiceTitlePresent(invoiceId, invoiceType, binding.titleEdit.getText().toString(), taxNumber, binding.mailEdit.getText().toString(),
                        userService.getUserInfo().getUserId(), binding.remarkEdit.getText().toString(), binding.addressEdit.getText().toString(),
                        binding.phoneEdit.getText().toString(), binding.bankEdit.getText().toString(), binding.accountEdit.getText().toString());
            }
        }

    }

    /**
     * Posting InvoiceEvent before finishing tells EventBus subscribers that the saved titles
     * changed.
     */
    @Override
    public void onSaveCompanyTitleSuccess() {
        EventBus.getDefault().post(new InvoiceEvent());
        finish();
    }


    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        // Sets the company type by default; in edit mode the two lines below override it from
        // "invoice_invoicetype".
        binding.legalRadio.setChecked(true);
        if (bundle != null) {
            binding.titleEdit.setText(bundle.getString("invoice_title"));
            binding.numEdit.setText(bundle.getString("invoice_taxnumber"));
            binding.phoneEdit.setText(bundle.getString("invoice_telephone"));
            binding.accountEdit.setText(bundle.getString("invoice_account"));
            binding.addressEdit.setText(bundle.getString("invoice_address"));
            binding.mailEdit.setText(bundle.getString("invoice_email"));
            binding.bankEdit.setText(bundle.getString("invoice_bank"));
            binding.remarkEdit.setText(bundle.getString("invoice_mark"));
            invoiceId = bundle.getString("invoice_id");
            // If the stored type is neither "00" nor "01", both buttons end up unchecked.
            binding.legalRadio.setChecked("00".equals(bundle.getString("invoice_invoicetype")));
            binding.selfRadio.setChecked("01".equals(bundle.getString("invoice_invoicetype")));
            binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
            binding.titleBar.getRightTextView().setText("删除");
        } else {
            binding.titleBar.getRightTextView().setVisibility(View.GONE);
            // Needs userService, which is injected in initView.
            binding.mailEdit.setText(userService.getUserInfo().getEmail());
        }
    }

    @Override
    public void initView() {
        // Fills userService, which both initData's add branch and submitInvoice read.
        ARouter.getInstance().inject(this);
        binding.moneyLayout.setVisibility(View.GONE);

    }


    @Override
    public void initListener() {
        presenter = new AddInvoiceTitlePresenter(new AddInvoiceTitleModel(), this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The company type shows the tax number, address, bank, phone and account rows with their
        // dividers, and the personal type hides them. Any other id leaves both the rows and
        // invoiceType unchanged.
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
            invoiceType = "00";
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
            invoiceType = "01";
        }
    }

    @Override
    public void initEvent() {
        // Radio changes made before this registration do not reach onCheckedChanged, so they do
        // not set invoiceType.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.submitView.setOnClickListener(view -> submitInvoice());
        binding.titleBar.getRightTextView().setOnClickListener(view -> showDeleteDialog());
    }

    @Override
    public void onAddInvoiceTitleSuccess() {
        EventBus.getDefault().post(new InvoiceEvent());
        finish();
    }

    @Override
    public void onDeleteInvoiceTitleSuccess() {
        EventBus.getDefault().post(new InvoiceEvent());
        finish();
    }

    @Override
    protected View getContentView() {
        // Every other method reads binding, which is null until this runs.
        binding = OpenInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
