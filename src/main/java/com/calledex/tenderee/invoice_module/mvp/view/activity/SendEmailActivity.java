/*
 * Sends one invoice to an email address the user can edit. initView injects invoiceId and email
 * from the router extras, initData prefills the input with that email, and the submit button
 * checks the input before asking the presenter to send. onSendSuccess shows a notice and closes
 * the screen.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.invoice_module.binding.ResendBinding;
import com.calledex.tenderee.invoice_module.contract.SendEmailView;
import com.calledex.tenderee.invoice_module.mvp.model.SendEmailModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.SendEmailPresenter;

@Route(path = "/invoice/SendEmailActivity")
public class SendEmailActivity extends BaseMvpActivity<SendEmailPresenter> implements SendEmailView {

    @Autowired
    String invoiceId;

    @Autowired
    String email;

    ResendBinding binding;

    @Override
    protected View getContentView() {
        binding = ResendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onSendSuccess() {
        showWarning("发送成功");
        finish();
    }

    @Override
    public void initData() {
        // Relies on email already being injected in initView; a null email leaves the box empty.
        binding.emailEdit.setText(email);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        presenter = new SendEmailPresenter(new SendEmailModel(), this);
    }

    @Override
    public void initEvent() {

        binding.submitView.setOnClickListener(v -> {

            // The empty check uses the raw text while the format check and the request use trimmed
            // text, so spaces-only input gets past here and is judged by isEmail as an empty
            // string.
            if (binding.emailEdit.getText().toString().isEmpty()) {
                showWarning("请输入邮箱");
                return;
            }

            if (!StringUtils.isEmail(binding.emailEdit.getText().toString().trim())) {
                showWarning("请输入正确邮箱");
                return;
            }

            showProgress();

            presenter.sendInvoiceEmail(invoiceId, binding.emailEdit.getText().toString().trim());


        });

    }


}
