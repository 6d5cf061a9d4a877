/*
 * Shows the bank account that received a small verification transfer and lets the user submit the
 * amount received for an organization. initData reads the organization code from the intent and
 * asks the presenter for the record, which comes back through showAuthenticationRecord. The commit
 * button opens a confirmation dialog whose positive button normalises the typed amount and submits
 * it with the same code. The result arrives in showAuthenticationStatus, which shows a dialog that
 * closes the screen on statuses 05 and 06. A text watcher keeps the amount field to a plain money
 * shape while the user types.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.AuthenticationVerifyBinding;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationView;
import com.calledex.tenderee.organization.mvp.model.OrgAuthenticationVerifyModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgAuthenticationVerifyPresenter;

import java.math.BigDecimal;

/**
 * @description 认证转账核验
 */
@Route(path = "/org/OrgAuthenticationVerifyActivity")
public class OrgAuthenticationVerifyActivity extends BaseLoadingActivity<OrgAuthenticationVerifyPresenter> implements AuthenticationView {
    AuthenticationVerifyBinding binding;
    /**
     * Organization code taken from the intent extra "orgCode" in initData and reused for every
     * submit.
     */
    String orgCode;

    @Override
    public void initData() {
        orgCode = getIntent().getStringExtra("orgCode");
        // The presenter is created in initListener, so that must have run before this call.
        presenter.loadVerifyRecord(orgCode);
    }

    @Override
    protected String getTitleText() {
        return "企业认证";
    }

    @Override
    protected View getContentView() {
        binding = AuthenticationVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showAuthenticationRecord(AuthenticationRecord record) {
        // Bank branch, account number and organization name come from the record; the three
        // numbered hints are fixed text.
        binding.bankNameText.setText(record.getBranchBankName());
        binding.cardNumberText.setText(record.getBankAccount());
        binding.accountNameText.setText(record.getOrgName());
        binding.hintOneText.setText("1、请联系您的对公银行账户管理员，查询到账金额。请关注：" +
                "到账金额为0.01元～2.00元之间，打款方为：“天威诚信”或“网银在线（北京）科技有限公司”。");
        binding.hintTwoText.setText("2、根据不同银行到账情况，到账时间可能需要30分钟～2个工作日。" +
                "如未查询到账，可稍后再进行查询。");
        binding.hintThreeText.setText("3、收到转账金额后，请在有效期内及时在APP端提交认证" +
                "（如收到0.03元，则输入0.03），验证通过即可完成对公企业打款认证。");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The activity is passed as the view, so results come back to showAuthenticationRecord and
        // showAuthenticationStatus.
        presenter = new OrgAuthenticationVerifyPresenter(new OrgAuthenticationVerifyModel(), this);
    }

    @Override
    public void showAuthenticationStatus(StatusBean bean) {
        // 06，验证成功
        switch (bean.status) {
            // 05 shows the server message and 06 a fixed success text, and both close the screen
            // when confirmed; any other status shows the message and keeps the screen open for
            // another try.
            case "05":
                showDialog(bean.message, true);
                break;
            case "06":
                showDialog("验证成功", true);
                break;
            default:
                showDialog(bean.message, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            // An empty amount only warns; no dialog is shown and nothing is submitted.
            if (TextUtils.isEmpty(binding.amountEdit.getText())) {
                showWarning("请输入打款金额");
            } else {
                GXHintDialog.Builder builder = new GXHintDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("银行打款最多允许验证三次，三次验证均失败后，需重新提交银行账号信息进行打款及验证");
                builder.setPositiveButton("立即验证", (dialog, which) -> verifyBankTransfer());
                // With a null listener the negative button triggers no submit.
                builder.setNegativeButton("稍后验证", null);
                builder.show();
            }
        }
    }

    private void verifyBankTransfer() {
        showMessage("正在验证");
        String stringResult;
        try {
            // Truncates to two decimals without rounding: "0.039" becomes "0.03" and "1" becomes
            // "1.00".
            stringResult = new BigDecimal(binding.amountEdit.getText().toString()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
            // If the text cannot be parsed as a number, it is submitted exactly as typed.
            stringResult = binding.amountEdit.getText().toString();
        }
        presenter.submitVerify(stringResult, orgCode);
    }


    private void showDialog(String msg, boolean isFinish) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Only the statuses that end the flow pass true, so other results leave the user on
            // this screen.
            if (isFinish)
                finish();
        });
        builder.show();
    }

    @Override
    public void initEvent() {
        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops a leading zero unless a decimal point follows it: "05" becomes "5", and
                // with start 1 and count 1 the cursor goes to position 1, just after the typed
                // digit.
                if (s.toString().length() > 1 && s.charAt(0) == '0') {
                    if (s.charAt(1) != '.') {
                        String str = s.toString().substring(1);
                        binding.amountEdit.setText(str);
                        binding.amountEdit.setSelection(Math.max(0, start + count - 1));
                    }
                }
                // A value starting with "." becomes "0." with the cursor after the point;
                // returning skips the decimal check on this pass.
                if (s.toString().startsWith(".")) {
                    binding.amountEdit.setText("0." );

                    binding.amountEdit.setSelection(2);
                    return;
                }

                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off: for "1.234" the point is
                    // at index 1, 5 - 1 - 1 = 3 > 2, so the first 4 characters, "1.23", are kept.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        // setText runs this watcher again with the shortened text, and the cursor
                        // is then moved to its end.
                        binding.amountEdit.setText(s);
                        binding.amountEdit.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clicks go to onClick, which acts only for the view whose id is btn_commit.
        binding.commitButton.setOnClickListener(this);
    }
}
