/*
 * Checks the user with an SMS code, then either changes the bound phone or cancels the account,
 * the mode coming from the "bundle_type" extra. The user requests a code, and startCountdown
 * drives a one-second Timer whose ticks reach the main thread through countdownHandler to relabel
 * the code button. Submitting sends the code to the presenter. In mode 1 onPhoneVerified opens the
 * change-phone screen with the verification id; otherwise a confirmation dialog leads to
 * verifyCode and then onCancelVerified. The forgot link instead routes by identity state to
 * authentication, certification or face recognition.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.CancellationAccountEvent;
import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DataMaskUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.NetworkUtils;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.PhoneVerificationBinding;
import com.calledex.tenderee.my.ui.fragment.contract.PhoneVerificationView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.PhoneVerificationModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.PhoneVerificationPresenter;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

// 手机验证码
public class PhoneVerificationActivity extends BaseMvpActivity<PhoneVerificationPresenter> implements PhoneVerificationView {

    private PhoneVerificationBinding binding;
    /**
     * Values other than 1 follow the cancel branches of submit and sendVerifyCode, since both test
     * only for 1.
     */
    private int verifyMode = 1;// 1 修改绑定手机,2 注销帐号
    private Timer countdownTimer;
    /**
     * The value shown next on the code button; the timer task posts it and then decrements it, and
     * the handler puts it back to 60 when 0 arrives.
     */
    private int countdownSeconds = 60;
    @Autowired
    IUserService userService;
    /**
     * Created while the activity is built, so it runs on the main thread and the Timer thread
     * never touches views. msg.what carries the seconds left: any non-zero value relabels the
     * button, and 0 re-enables it, cancels the timer and restores 60.
     */
    private Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                binding.codeHint.setEnabled(true);
                binding.codeHint.setText("获取验证码");
                binding.codeHint.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.zzColorPrimary));
                countdownTimer.cancel();
                countdownSeconds = 60;
            }else {
                binding.codeHint.setText("已发送(" + msg.what + "s)");
                binding.codeHint.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.col_999));
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = PhoneVerificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        // Without extras, or with extras lacking the key, verifyMode stays 1.
        if (getIntent().getExtras() != null) {
            verifyMode = getIntent().getExtras().getInt("bundle_type", 1);
        }
        // The number is shown masked; the unmasked one from userService is what goes to the SMS
        // and verification calls.
        binding.phone.setText(DataMaskUtils.maskAccount(userService.getUserInfo().getTelephoneNum()));
        binding.submit.setEnabled(false);
        if (verifyMode == 2) {
            binding.forgot.setVisibility(View.GONE);
            binding.titleBar.setTitleText("注销帐号");
        }
        // The forgot link is hidden in cancel mode and when the identity type is "01", so
        // verifyIdentityThenNavigate can only be reached outside those cases.
        if("01".equals(userService.getUserInfo().getIdentityType())){
            binding.forgot.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        presenter = new PhoneVerificationPresenter(new PhoneVerificationModel(), this);
    }

    @Override
    public void initEvent() {

        binding.codeHint.setOnClickListener(v -> {
            sendVerifyCode();
        });

        binding.submit.setOnClickListener(v -> {
            if (verifyMode == 1) {
                showProgress();
                // The progress shown here is closed through hideLoading, and success arrives in
                // onPhoneVerified.
                presenter.requestMobileVerification(userService.getUserInfo().getTelephoneNum(),binding.codeInput.getText().toString(),userService.getUserInfo().getAreaCode());
            } else {
                // In cancel mode the code is checked only after the user confirms the dialog.
                showCancelAccountDialog(binding.codeInput.getText().toString());
            }

        });

        binding.forgot.setOnClickListener(v -> {
            verifyIdentityThenNavigate();
        });

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank input enables submit; whitespace-only input such as "  " trims to
                // empty and keeps it disabled.
                String phoneStr = s.toString().trim();
                if ("".equals(phoneStr)) {
                    binding.submit.setEnabled(false);
                } else {
                    binding.submit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // 注销帐号 弹窗
    private void showCancelAccountDialog(final String code) {
        GXHintDialog.Builder builder = new GXHintDialog.Builder(this);
        builder.setTitle("注销提示");
        builder.setMessage(R.string.my_cancellation_hint);
        builder.setPositiveButton("确定注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PhoneVerificationActivity.this.showMessage("帐户注销中");
                presenter.verifyCode(code,userService.getUserInfo().getAreaCode());

            }
        });
        builder.setNegativeButton("放弃注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes this whole screen, not just the dialog.
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onPhoneVerified(String mobileVerifyId) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_mobileVerifyId", mobileVerifyId);
        ARouter.getInstance().build("/user/ChangePhoneActivity")
                .with(bundle)
                .navigation();
    }

    @Override
    public void onCancelVerified() {
        cancelAccount();
    }

    /**
     * Refreshes user info through the service and posts a sticky CancellationAccountEvent, so
     * subscribers that register later still receive it.
     */
    public void cancelAccount() {
        userService.refreshUserInfo();
        EventBus.getDefault().postSticky(new CancellationAccountEvent());
    }

    @Override
    public void onSendCodeFailed() {
        // Restores the button that sendVerifyCode disabled, so the user can retry without waiting
        // for a countdown.
        binding.codeHint.setEnabled(true);
    }

    @Override
    public void showVerifyMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }


    /**
     * Each tick posts the current count and then decrements it, starting at once: the button shows
     * 60s right away and 59s a second later, and after 60 seconds the tick carrying 0 ends the
     * countdown. Each call builds a new Timer and replaces the reference that the handler cancels.
     */
    @Override
    public void startCountdown() {
        countdownTimer = new Timer();
        TimerTask countdownTimerTask = new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(countdownSeconds--);
            }
        };
        countdownTimer.schedule(countdownTimerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and clearing queued messages keeps a late tick from touching binding
        // after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 手机验证码 发送验证码
     */

    private void sendVerifyCode() {
        hideKeyboard();
        //没网
        if (!NetworkUtils.isNetworkAvailable(PhoneVerificationActivity.this)) {
            // Returns before the button is disabled, so the user can tap again once connected.
            showVerifyMessage(getResources().getString(R.string.my_unavailable_network));
            return;
        }
        // The button stays disabled until onSendCodeFailed or the zero tick re-enables it, which
        // blocks duplicate requests; the SMS purpose is "modifyPhoneOld" in mode 1 and
        // "cancelUser" otherwise.
        showProgress();
        binding.codeHint.setEnabled(false);
        presenter.sendSmsCode(userService.getUserInfo().getTelephoneNum(),userService.getUserInfo().getAreaCode(),verifyMode==1?"modifyPhoneOld":"cancelUser");
    }

    /**
     * Chooses the next step from what is on file: a missing real name or ID number goes to
     * authentication, a certification status other than "01" goes to identity authentication, and
     * only with both present and status "01" does face recognition open with bundle_Type
     * "phoneVer".
     */
    private void verifyIdentityThenNavigate() {
        if (TextUtils.isEmpty(userService.getUserInfo().getRealName()) || TextUtils.isEmpty(userService.getUserInfo().getIdNumber())) {
            ARouter.getInstance().build("/user/authentication")
                    .navigation();
        } else {
            if(!"01".equals(userService.getUserInfo().getCertificationStatus())){
                ARouter.getInstance().build("/user/identityAuthenticationActivity")
                        .navigation();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Type", "phoneVer");
                ARouter.getInstance().build("/user/FaceDiscernActivity").with(bundle).navigation();
            }
        }
    }
}
