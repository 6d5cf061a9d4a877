/*
 * Changes the account's phone number, using the VerifyUserBean and two file ids passed in the
 * launching bundle. The code button checks the number and asks the presenter for a slider puzzle;
 * onCodeSent either requests the SMS code directly or shows the puzzle, and a passed check in
 * onCodeChecked requests it with the captcha success id. onResponse handles the outcomes: code 1
 * starts the 60-second resend countdown and code 2 confirms the change and opens the login screen.
 * Two text watchers keep the code and submit buttons enabled only when the inputs allow it.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.helper.BitmapUtils;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXVerifyCodeDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.PhoneChangeBinding;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.PhoneVerifyView;
import com.calledex.tenderee.user.mvp.model.ChangeTelModel;
import com.calledex.tenderee.user.mvp.presenter.ChangeTelPresenter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 新手机绑定
 */
public class ChangeNewTelActivity extends BaseMvpActivity<ChangeTelPresenter> implements PhoneVerifyView{


    private PhoneChangeBinding binding;
    private VerifyUserBean verifyUser;
    /**
     * File ids from the launching bundle, forwarded unchanged with the new number on submit.
     */
    private String fileId1 = "",fileId2 = "";
    /**
     * Dialling code sent with each request; it stays "86" until the country picker returns
     * another.
     */
    private String areaCode = "86";
    @Override
    protected View getContentView() {
        binding = PhoneChangeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            // The bean supplies the current number that is shown and compared against, and the
            // modifyId sent on submit.
            verifyUser = (VerifyUserBean) extras.getSerializable("bundle_object");
            fileId1 = getIntent().getExtras().getString("bundle_fileid1");
            fileId2 = getIntent().getExtras().getString("bundle_fileid2");

        }
        binding.localPhone.setText("当前手机号为:" + verifyUser.getTelephoneNum());
        // The keyboard for the new-number field is requested after a 200 ms delay instead of at
        // once.
        binding.edPhone.postDelayed(() -> showKeyboard(binding.edPhone),200);
    }

    @Override
    public void initListener() {
        presenter = new ChangeTelPresenter(new ChangeTelModel(), this);
    }

    @Override
    public void initEvent() {
        binding.tvCode.setOnClickListener(v -> onGetCodeClicked());

        binding.submit.setOnClickListener(v -> {
            // Submit checks run in order and stop at the first failure: both fields non-empty,
            // then trimmed number non-empty, then the number must differ from the current one.
            if (!FormUtils.checkNotEmpty(this, new TextView[]{binding.edPhone, binding.edCode})) {
                return;
            }
            if (TextUtils.isEmpty(FormUtils.getTrimmedText(binding.edPhone))) {

                showPhoneMessage(getResources().getString(R.string.user_error_mobile));
                return;
            }
            // The trimmed input is compared with the current number so that the same number
            // cannot be submitted again.
            if (FormUtils.getTrimmedText(binding.edPhone).equals(verifyUser.getTelephoneNum())){
                showPhoneMessage("新手机号不能与旧手机号一致");
                return;
            }
            showMessage("正在更换手机号");
            // The trimmed number and code go out with the modifyId, both file ids and the area
            // code.
            presenter.submitNewPhone(FormUtils.getTrimmedText(binding.edPhone), FormUtils.getTrimmedText(binding.edCode),
                    verifyUser.getModifyId(), fileId1,fileId2,areaCode);
        });

        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while both fields hold text; each watcher checks the
                // other field, so typing in either order gives the same result.
                if (s.length() > 0&&binding.edPhone.getText().length()>0) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The code button becomes active only at exactly 11 characters and while its label
                // is the idle "获取验证码". During a countdown the label reads "已发送(…s)", so typing
                // keeps the button disabled, and a 10-character entry also leaves it grey.
                if (s.length() == 11&&binding.tvCode.getText().equals("获取验证码")) {
                    binding.tvCode.setEnabled(true);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                } else {
                    binding.tvCode.setEnabled(false);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
                }
                if (s.length() > 0&&binding.edCode.getText().length()>0) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
        // Only the area-code row uses the activity's onClick; the other buttons have lambda
        // listeners.
        binding.areaCodeLayout.setOnClickListener(this);
    }

    private Timer countdownTimer;
    /**
     * 获取短信验证码
     */
    private void onGetCodeClicked() {
        // The keyboard is hidden first, and an empty number or one equal to the current number
        // stops here with a toast and no request.
        hideKeyboard();
        if (TextUtils.isEmpty(FormUtils.getTrimmedText(binding.edPhone))) {
            showPhoneMessage(getResources().getString(R.string.user_error_mobile));
            return;
        }
        if (binding.edPhone.getText().toString().equals(verifyUser.getTelephoneNum())){
            showPhoneMessage("新手机号不能与旧手机号一致");
            return;
        }
        showMessage("正在获取验证码");
        presenter.requestOldPhoneCode();
    }

    private GXVerifyCodeDialog verifyDialog;
    private VerificationCodeBean verificationCode;

    @Override
    public void onResponse(int code,Object data) {
        // Code 1 restarts the countdown: an existing timer is cancelled first so two timers never
        // decrement countdown together, and the count is reset to 60 before the first tick at 0
        // ms. Code 2 shows a confirm dialog whose button toasts success, opens LoginActivity with
        // the new number under "bundle_phone", and finishes this screen. Other codes are ignored.
        if(code == 1){
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdown = 60;
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    countdownHandler.sendEmptyMessage(countdown--);
                }
            }, 0, 1000);
        }else if(code==2){
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
            builder.setTitle(R.string.user_phone_changge_tip);
            builder.setPositiveButton("确定",(dialog, which) -> {
                ToastUtils.showToast(this,"手机号更换成功");
                Bundle bundle = new Bundle();
                bundle.putString("bundle_phone",binding.edPhone.getText().toString());
                startActivityWithBundle(LoginActivity.class,bundle);
                finish();
            });
            builder.show();
        }

    }

    private void requestCodeWithoutCaptcha() {
        // Requests the SMS code for the new number with an empty captcha id; onCodeSent uses it
        // when captchaOnOff is "00".
        presenter.sendNewPhoneCode(binding.edPhone.getText(), areaCode, "");
    }

    /**
     * originalImage fills the first and third image slots. A drag sends its position as text with
     * the stored codeId, which onCodeSent sets before this runs, and a revert requests a new
     * puzzle.
     */
    private void showVerifyDialog(VerificationCodeBean data) {
        verifyDialog = new GXVerifyCodeDialog(ChangeNewTelActivity.this);
        verifyDialog.setUp(
                BitmapUtils.decodeBase64Bitmap(data.originalImage),
                BitmapUtils.decodeBase64Bitmap(data.slidingImage),
                BitmapUtils.decodeBase64Bitmap(data.originalImage),
                data.yheight);
        verifyDialog.setDragListener(new GXVerifyCodeDialog.DragListener() {
            @Override
            public void onDrag(float position) {
                presenter.verifyOldPhoneCode(verificationCode.codeId, String.valueOf(position));
            }

            @Override
            public void onRevert() {
                presenter.requestOldPhoneCode();
            }
        });
        verifyDialog.show();
    }

    @Override
    public void onCodeSent(VerificationCodeBean data) {
        verificationCode = data;
        // A dialog already on screen is refreshed with the new images instead of a second one
        // being opened.
        if ("00".equals(data.captchaOnOff)) {
            requestCodeWithoutCaptcha();
        } else {
            if (verifyDialog != null && verifyDialog.isShowing()) {
                verifyDialog.setUp(
                        BitmapUtils.decodeBase64Bitmap(data.originalImage),
                        BitmapUtils.decodeBase64Bitmap(data.slidingImage),
                        BitmapUtils.decodeBase64Bitmap(data.originalImage),
                        data.yheight);
            } else {
                showVerifyDialog(data);
            }
        }
    }

    private int countdown = 60;
    /**
     * Receives the seconds left as msg.what. At 0 it restores the idle label that the phone
     * watcher checks for, cancels the timer and resets the count to 60; other values only change
     * label and colour, e.g. "已发送(59s)".
     */
    private android.os.Handler countdownHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                binding.tvCode.setEnabled(true);
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                countdownTimer.cancel();
                countdown = 60;
            } else {
                binding.tvCode.setText("已发送(" + msg.what + "s)");
                binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the timer and clears pending messages so countdown ticks do not reach binding
        // after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showPhoneMessage(String message) {
        ToastUtils.showToast(this,message);
    }

    @Override
    public void hideLoading() {
        // Ending a load puts the slider dialog into its failed state, so verifyDialog must already
        // have been created by showVerifyDialog.
        verifyDialog.fail();
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onVerifySuccess() {

    }
    @Override
    public void onCodeChecked(CheckVerificationCodeBean data) {
        // checkStatus "01" shows success, requests the SMS code with captchaSuccessId, and
        // dismisses the dialog a second later. Otherwise failure is shown and, with freshCode
        // "01", a new puzzle is requested.
        if ("01".equals(data.checkStatus)) {
            verifyDialog.ok();
            presenter.sendNewPhoneCode(binding.edPhone.getText(), areaCode,data.captchaSuccessId);
            new Handler().postDelayed(() -> {
                verifyDialog.dismiss();
            }, 1000);
        } else {
            verifyDialog.fail();
            if ("01".equals(data.freshCode)) {
                presenter.requestOldPhoneCode();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){

            // 10006 matches the request code onClick uses to open the country list; the code is
            // shown with "+" and stored without it.
            if (requestCode ==10006){
                CountryListBean bean = (CountryListBean) data.getSerializableExtra("bundle_code");
                binding.areaCode.setText("+"+bean.getAreaCode());
                areaCode = bean.getAreaCode();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this adds only the area-code row, which opens
        // the country list by its router path and waits for a result.
        super.onClick(v);
        if (v.getId() == R.id.ll_area_code) {
            //跳转国家区号选择页面
            ARouter.getInstance()
                    .build("/user/CountryListActivity")
                    .navigation(this, 10006);
        }
    }
}
