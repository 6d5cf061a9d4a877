package com.calledex.tenderee.invoice_module.mvp.view.dialog;

import android.content.Context;
import android.view.View;

import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.invoice_module.binding.DialogMakesureInfoBinding;

/**
 * Shows the invoice title, type, tax number and e-mail for a last check; submit hands over to the
 * listener.
 */
public class MakeSureDialog extends BaseDialog {

    DialogMakesureInfoBinding binding;

    public MakeSureDialog(Context context, CharSequence title, String taxNumber, CharSequence email, String invoiceType, OnConfirmListener listener) {
        super(context);
        binding.invoiceTitle.setText(title);
        binding.invoiceType.setText("00".equals(invoiceType) ? "企业单位" : "个人/非企业单位");
        // The tax number row is only for the "00" (enterprise) type.
        binding.lineNum.setVisibility("00".equals(invoiceType) ? View.VISIBLE : View.GONE);
        binding.invoiceNum.setText(taxNumber);
        binding.invoiceEmail.setText(email);
        binding.submit.setOnClickListener(v -> {
            dismiss();
            listener.submitInvoice();
        });
    }

    @Override
    protected View getDialogView() {
        binding = DialogMakesureInfoBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
    }

    public interface OnConfirmListener {
        void submitInvoice();
    }
}
