/*
 * Collects a phone number and area code for password recovery and asks the presenter to check
 * them. It moves on to identity verification only when the returned bean reports a registered
 * account. The layout binding is created in getContentView, and every other method that touches
 * binding assumes that has already run. The area code starts at "86" and is replaced when the
 * country picker, launched with request code 10006, returns a result. The presenter is built in
 * initListener and answers through showVerifyResult.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.user.binding.VerifyTelBinding;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.VerifyResultView;
import com.calledex.tenderee.user.mvp.model.VerifyTelModel;
import com.calledex.tenderee.user.mvp.presenter.VerifyTelPresenter;

/**
 * 校验手机号码界面，找回密码
 */
public class VerifyTelActivity extends BaseMvpActivity<VerifyTelPresenter> implements VerifyResultView {

    /**
     * 当前地区编码
     */
    private String areaCode = "86";

    VerifyTelBinding binding;

    @Override
    public void showVerifyResult(VerifyUserBean verifyUserBean) {
        // A register status of "01" counts as registered, and the whole bean is passed on under
        // "bundle_object" for the next screen; any other status, null included, shows the
        // not-registered warning.
        if (StringUtils.isEqual("01", verifyUserBean.getRegisterStatus())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_object", verifyUserBean);

            startActivityWithBundle(VerifyIdentityActivity.class, bundle);
        } else {
            showWarning("该手机号未注册");
        }
    }

    @Override
    protected View getContentView() {
        binding = VerifyTelBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Posting on the field's own queue with a 200 ms delay opens the keyboard after the view
        // is attached rather than during setup.
        binding.etPhoneNum.postDelayed(() -> showKeyboard(binding.etPhoneNum),200);
    }

    @Override
    public void initListener() {
        // The presenter only exists once this hook has run, and the confirm button handler in
        // initEvent calls it directly.
        presenter = new VerifyTelPresenter(new VerifyTelModel(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //地区选择返回
                case 10006:
                    // The picker returns a CountryListBean under "bundle_code". The label gets a
                    // "+" prefix while areaCode keeps the bare code, so "852" shows as "+852" and
                    // "852" is what is sent.
                    CountryListBean countryListBean =
                            (CountryListBean) intent.getSerializableExtra("bundle_code");
                    binding.tvCode.setText("+" + countryListBean.getAreaCode());
                    areaCode = countryListBean.getAreaCode();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initEvent() {
        //选择国家码地址
        binding.llAreaCode.setOnClickListener(v -> {
            // Request code 10006 has to match the case in onActivityResult for the chosen code to
            // be applied.
            MediaPreviewNavigator.getInstance().startForResult(VerifyTelActivity.this, CountryListActivity.class, null,
                    10006);
        });
        //确定
        binding.btnCert.setOnClickListener(v -> {
            if(StringUtils.isEmpty(binding.etPhoneNum))
            {
                showWarning("请输入您需要找回的手机号");
                return;
            }
            if (TextUtils.isEmpty(binding.etPhoneNum.getText())) {
                showWarning("请输入正确的手机号");
                return;
            }
            showMessage("账号校验中...");

            // Sends the trimmed number together with the current areaCode, which stays "86" unless
            // a country was picked.
            presenter.verifyTel(FormUtils.getTrimmedText(binding.etPhoneNum), areaCode);
        });

    }
}
