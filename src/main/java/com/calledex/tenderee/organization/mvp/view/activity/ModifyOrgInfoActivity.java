/*
 * Edit form for an organisation's name and code, plus the admin's name and ID number when the
 * organisation is not a legal one. initView fills the form from the "orgInfo" and "bundle_Type"
 * extras. submitModify validates the fields and sends them through presenter.modifyOrgInfo. On
 * success, clearStatusMessage posts OrgInfoModifiedEvent and shows a dialog. Confirming that
 * dialog copies the edited values into orgDetails, returns it under "orgInfo" with RESULT_OK, and
 * closes the screen.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.bean.event.PersonalCompleteEvent;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusMessageView;
import com.calledex.tenderee.organization.binding.ModifyOrgInfoBinding;
import com.calledex.tenderee.organization.event.OrgInfoModifiedEvent;
import com.calledex.tenderee.organization.mvp.model.ModifyOrgInfoModel;
import com.calledex.tenderee.organization.mvp.presenter.ModifyOrgInfoPresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/ModifyOrgInfoActivity")
public class ModifyOrgInfoActivity extends BaseMvpActivity<ModifyOrgInfoPresenter> implements OrgStatusMessageView {

    private OrgDetailsBean orgDetails;
    private boolean isLegalOrg;
    /**
     * Value 1 hides the unit information block, makes the name field read-only and grey, and posts
     * PersonalCompleteEvent when the dialog is confirmed.
     */
    private int type = 0;
    /**
     * Label for the code field: orgType "00" keeps the credit-code label and any other type uses
     * the unit-code label. It is reused in the empty-field message and the field hint.
     */
    private String orgCodeLabel = "统一社会信用代码";

    ModifyOrgInfoBinding binding;

    @Override
    public void clearStatusMessage() {
        showSuccessDialog();
        // The event is posted right away, before the user confirms the success dialog.
        EventBus.getDefault().post(new OrgInfoModifiedEvent());
    }

    private void showSuccessDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("修改成功");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Form values reach orgDetails only on confirm. The code and ID number are
            // upper-cased, matching what submitModify sent.
            orgDetails.orgName = binding.orgName.getText().toString();
            orgDetails.setOrgCode(binding.orgCode.getText().toString().toUpperCase());
            orgDetails.setLegalRealName(binding.name.getText().toString());
            orgDetails.setLegalIdNumber(binding.idNumber.getText().toString().toUpperCase());
            if (type == 1) {
                EventBus.getDefault().post(new PersonalCompleteEvent());
            }
            Intent intent = new Intent();
            intent.putExtra("orgInfo", orgDetails);
            setResult(RESULT_OK, intent);
            finish();
        });
        builder.show();
    }

    @Override
    public void showStatusMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    private void submitModify() {
        hideKeyboard();
        // Checks run in order (name, then code, then admin fields) and stop at the first empty
        // field, showing only that one message.
        if (TextUtils.isEmpty(binding.orgName.getText().toString())) {
            showStatusMessage(getResources().getString(R.string.org_please_empty_orgname));
            return;
        }

        if (TextUtils.isEmpty(binding.orgCode.getText().toString())) {
            showStatusMessage(orgCodeLabel + "不能为空");
            return;
        }

        // Legal organisations skip the admin name and ID checks, but those fields are still sent
        // in the request.
        if (!isLegalOrg) {
            if (!FormUtils.checkNotEmpty(this, new TextView[]{binding.name, binding.idNumber})) {
                return;
            }
        }

        showProgress();
        // The code and ID number are upper-cased before sending, and the user id is read from
        // preferences under "sp_user_id".
        presenter.modifyOrgInfo(orgDetails.registerType, orgDetails.orgId, binding.orgName.getText().toString(),
                binding.orgCode.getText().toString().toUpperCase(), binding.name.getText().toString(),
                binding.idNumber.getText().toString().toUpperCase(), PreferenceUtils.getString(this, "sp_user_id"));
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgDetails = (OrgDetailsBean) bundle.getSerializable("orgInfo");
            type = bundle.getInt("bundle_Type", 0);
            if (orgDetails != null) {
                // isLegal "01" marks a legal organisation; the admin fields are shown only when it
                // is not.
                isLegalOrg = StringUtils.isEqual("01", orgDetails.isLegal);
                binding.orgName.setText(orgDetails.orgName);
                binding.orgCode.setText(orgDetails.orgCode);
                // Puts the cursor at the end of the pre-filled code.
                binding.orgCode.setSelection(orgDetails.orgCode.length());
                binding.name.setText(orgDetails.legalRealName);
                binding.idNumber.setText(orgDetails.legalIdNumber);
                if (!isLegalOrg) {
                    binding.adminLayout.setVisibility(View.VISIBLE);
                }
                if (type == 1) {
                    binding.unitInformation.setVisibility(View.GONE);
                    binding.name.setFocusable(false);
                    binding.name.setTextColor(getResources().getColor(R.color.col_999));
                    binding.nameLabel.setTextColor(getResources().getColor(R.color.col_999));
                    binding.idNumber.setSelection(binding.idNumber.getText().length());
                }
                if (StringUtils.isEqual("00", orgDetails.orgType)) {
                    orgCodeLabel = "统一社会信用代码";
                } else {
                    orgCodeLabel = "单位编码";
                }
                binding.orgTag.setText(orgCodeLabel + ":");
                binding.orgCode.setHint("请输入" + orgCodeLabel);
            }
        }
    }

    @Override
    public void initListener() {
        presenter = new ModifyOrgInfoPresenter(new ModifyOrgInfoModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        binding.register.setOnClickListener(view -> submitModify());
    }

    @Override
    protected View getContentView() {
        binding = ModifyOrgInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
