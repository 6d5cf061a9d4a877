/*
 * Drives a six-digit certificate password screen as a small state machine kept in the step field.
 * handleSubmit reads the SecurityCodeView entry and, depending on step and on whether initData
 * found an existing password, either moves the prompt on or calls a presenter method with the
 * entry passed through RsaUtils.base64Encode. Presenter callbacks (onCountdownStart,
 * onVerifyCodeRequested, onVerifySuccess, onUnbindSuccess, onResetSuccess) move step forward or to
 * the finished value 10, and onBackPressed walks it back. The forgot-password branch goes through
 * verifyMobileCode, hideLoading (which opens the code dialog) and onVerifyCodeRequested to reach
 * steps 3 and 4. initListener injects userService and creates the presenter, and every submit path
 * uses both.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.CertPasswordBinding;
import com.calledex.tenderee.cert.service.MobileVerificationView;
import com.calledex.tenderee.cert.mvp.model.CertPasswordModel;
import com.calledex.tenderee.cert.mvp.presenter.CertPasswordPresenter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXInputDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DataMaskUtils;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.RsaUtils;
import com.calledex.tenderee.common.widget.SecurityCodeView;

/**
 * 证书管理密码界面
 */

@Route(path = "/cert/CertPasswordActivity")
public class CertPasswordActivity extends BaseLoadingActivity<CertPasswordPresenter> implements MobileVerificationView, SecurityCodeView.InputListener {
    @Autowired
    IUserService userService;
    private GXInputDialog inputDialog;
    /**
     * Old password, read from the input in onCountdownStart while still at step 0, and later sent
     * as the old value to confirmPassword at step 2.
     */
    private String initialPassword;
    /**
     * First new entry on the path without an old password; the step 1 entry must equal it before
     * setPassword is called.
     */
    private String firstPassword;
    /**
     * First new entry on the old-password paths, stored at step 1 or 3; the entry at step 2 or 4
     * must equal it.
     */
    private String confirmPassword;
    /**
     * Holds the mobileVerifyId passed to onVerifyCodeRequested and is sent as the certId argument
     * of updatePassword at step 4.
     */
    private String certId;
    /**
     * SMS code typed into the verification dialog; it is kept so that step 4 can resend it with
     * the new password.
     */
    private String verifyCode;
    /**
     * Steps 0 to 2 are the normal flows, 3 and 4 are the forgot-password flow, and 10 means
     * finished, where both the button and Back close the screen.
     */
    private int step = 0; //当前步骤标记
    /**
     * Set only in initData and chooses which branch of each step applies.
     */
    private Boolean hasOldPassword = false;
    CertPasswordBinding binding;

    @Override
    protected View getContentView() {
        binding = CertPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "证书密码";
    }

    /**
     * 流程：
     * 有旧密码：输入旧密码（可能忘记密码）—〉验证旧秘密—〉新密码（两次）
     * 无旧密码：输入新密码（两次）
     */
    private void handleSubmit() {
        if (step == 0) {
            // Only a full 6-digit entry goes on; shorter input falls to the warning. This branch
            // leaves step at 0, and only onCountdownStart moves it to 1 and saves the entry as
            // initialPassword.
            if (hasOldPassword && binding.securityCode.getEditContent().length() == 6) { //1、证书有原密码 ：验证原密码
                showProgress();
                presenter.resetPassword(userService.getUserInfo().getTelephoneNum(), RsaUtils.base64Encode(binding.securityCode.getEditContent()));
            } else if (!hasOldPassword && binding.securityCode.getEditContent().length() == 6) { //2、证书无原密码,输入新密码，继续输入下一步
                firstPassword = binding.securityCode.getEditContent();
                binding.securityCode.clearInput();
                binding.titleText.setText("请再次输入6位数证书密码");
                binding.button.setText("确认");
                showKeyboard(binding.securityCode.getEditText());
                // Moves from 0 to 1, so the next submit compares against firstPassword.
                step++;
            } else {
                showWarning("请输入密码");
            }
        } else if (1 == step) {
            // Step 1 on the old-password path keeps the first new entry and moves to 2 without
            // calling the presenter.
            if (hasOldPassword && binding.securityCode.getEditContent().length() == 6) { //1、证书提交新密码时，有原密码
                confirmPassword = binding.securityCode.getEditContent();
                binding.titleText.setText("请再次输入6位数证书密码");
                binding.securityCode.clearInput();
                step++;
            } else if (!hasOldPassword && binding.securityCode.getEditContent().length() == 6) {
                // firstPassword is set here because this branch is reached only after the step 0
                // branch above stored it.
                if (firstPassword.equals(binding.securityCode.getEditContent())) {//2、证书提交新密码时，无原密码,请求设置密码接口
                    showProgress();
                    presenter.setPassword(userService.getUserInfo().getTelephoneNum(), RsaUtils.base64Encode(binding.securityCode.getEditContent()));
                } else {
                    // On a mismatch the input is cleared and step stays at 1, so the user retypes
                    // the confirmation and not the first entry.
                    binding.securityCode.clearInput();
                    showWarning("与第一次的输入密码不一致");
                }
            } else {
                showWarning("请输入密码");
            }
        } else if (2 == step) {
            if (hasOldPassword && binding.securityCode.getEditContent().length() == 6) {
                if (binding.securityCode.getEditContent().equals(confirmPassword)) {
                    showProgress();
                    // Sends both the old password captured in onCountdownStart and the confirmed
                    // new password, each Base64-encoded.
                    presenter.confirmPassword(userService.getUserInfo().getTelephoneNum(), RsaUtils.base64Encode(initialPassword), RsaUtils.base64Encode(binding.securityCode.getEditContent()));
                } else {
                    binding.securityCode.clearInput();
                    showWarning("与第一次输入的密码不一致");
                }
            } else {
                showWarning("请输入密码");
            }
        } else if (10 == step) {
            // Step 10 is set by the success callbacks, which also relabel the button, so pressing
            // it now just closes the screen.
            finish();
        } else if (3 == step) {
            //输入证书密码，点下一步继续输入新证书密码
            if (hasOldPassword && binding.securityCode.getEditContent().length() == 6) {
                confirmPassword = binding.securityCode.getEditContent();
                binding.titleText.setText("请再次输入6位数证书密码");
                binding.securityCode.clearInput();
                step++;
            } else {
                showWarning("请输入密码");
            }
        } else if (4 == step) {
            if (hasOldPassword && binding.securityCode.getEditContent().length() == 6) {
                if (confirmPassword.equals(binding.securityCode.getEditContent())) {
                    hideKeyboard();
                    // The new password is sent together with the SMS code from the dialog, the id
                    // from onVerifyCodeRequested and the user's area code.
                    presenter.updatePassword(userService.getUserInfo().getTelephoneNum(), RsaUtils.base64Encode(confirmPassword), verifyCode, certId, userService.getUserInfo().getAreaCode());
                } else {
                    binding.securityCode.clearInput();
                    showWarning("与第一次输入的密码不一致");
                }
            } else {
                showWarning("请输入密码");
            }
        }
    }

    /**
     * 未开启指纹验证且设备支持时，提示开启指纹识别
     */
    private void showFingerprintPrompt() {
        // The prompt appears only if fingerprint verification is off and the hardware is
        // available; otherwise the screen stays on the finished state, where the button closes it.
        if (!FingerPrintManager.getInstance().isFingerVerifyEnabled(context)
                && FingerPrintManager.getInstance().isHardwareEnabled(context)) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
            builder.setTitle("指纹识别");
            builder.setMessage("开启后，可以使用指纹识别快速使用证书");
            builder.setPositiveButton("现在开启", (dialog, which) -> {
                dialog.dismiss();
                // Both callbacks of enableFingerprintLogin finish the activity, so either choice
                // in this dialog ends the screen.
                enableFingerprintLogin();
            });
            builder.setNegativeButton("以后再说", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.show();
        }
    }


    @Override
    public void onCountdownStart() {
        // Moves step from 0 to 1. The entry is read into initialPassword before clearInput runs;
        // in the other order the old password would be empty.
        step++;
        binding.forgetPassword.setVisibility(View.GONE);
        initialPassword = binding.securityCode.getEditContent();
        binding.securityCode.clearInput();
        binding.titleText.setText("请输入6位数证书密码");
        // The 200 ms delay lets the cleared view settle before focus and the soft keyboard are
        // requested.
        binding.securityCode.postDelayed(() -> {
            showKeyboard(binding.securityCode.getEditText());
        }, 200);
    }

    /**
     * 开启指纹验证
     */
    private void enableFingerprintLogin() {
        FingerPrintManager manager = FingerPrintManager.getInstance();
        // Both success and close end the activity, and only success turns fingerprint verification
        // on.
        manager.setCallback(new FingerPrintManager.FingerPrintCallback() {

            @Override
            public void onSuccess() {
                showWarning("指纹验证开启成功");
                FingerPrintManager.getInstance().enableFingerVerify(context);
                finish();
            }

            @Override
            public void onClose() {
                showWarning("指纹验证开启失败");
                finish();
            }
        });
        manager.startVerify(context);
    }

    /**
     * 显示证书密码说明
     */
    private void showTips() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setMessage(R.string.cert_pwd_tips);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * 显示键盘
     *
     * @param editText 输入框
     */
    @Override
    public void showKeyboard(EditText editText) {
        // The IME search action only hides the keyboard and consumes the event; other actions are
        // left to the default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // The view is made focusable before requestFocus, because showSoftInput works on the
        // focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, 0);
    }

    @Override
    public void onVerifyCodeRequested(String mobileVerifyId) {
        this.certId = mobileVerifyId;
        // Jumps straight to step 3 whatever the current step. It needs showVerifyCodeDialog to
        // have run so that inputDialog is set.
        step = 3;
        binding.forgetPassword.setVisibility(View.GONE);
        binding.securityCode.clearInput();
        binding.titleText.setText("请输入6位数证书密码");
        inputDialog.dismiss();
    }

    @Override
    public void onVerifySuccess() {
        binding.titleText.setText("密码设置成功");
        binding.securityCode.setVisibility(View.GONE);
        binding.securityCode.clearInput();
        // Marks the user as having a password and then clears the cached user info.
        userService.getUserInfo().setIsHavePinCode("01");
        userService.clearUserInfo();
        binding.button.setText("完成");
        // Step 10 makes the next button press or Back press finish the activity.
        step = 10;
        showFingerprintPrompt();
    }

    /**
     * 显示验证码输入弹窗，标题中手机号做掩码处理
     */
    public void showVerifyCodeDialog() {
        GXInputDialog.Builder builder = new GXInputDialog.Builder(context);
        // Only a masked form of the phone number is shown in the dialog title.
        builder.setTitle("已向" + DataMaskUtils.maskAccount(userService.getUserInfo().getTelephoneNum()) + "发送6位数验证码");
        builder.setHint("请输入6位数验证码");
        builder.setSingleLine(true);
        builder.setPositiveButton("确定", new GXInputDialog.OnSureClickListener() {
            @Override
            public void onSure(String s) {
                // Only an empty code is rejected here; any other text is sent to the presenter.
                if (TextUtils.isEmpty(s)) {
                    showWarning("验证码错误");
                } else {
                    verifyCode = s;
                    presenter.requestVerifyCode(userService.getUserInfo().getTelephoneNum(), verifyCode, userService.getUserInfo().getAreaCode());
                    showProgress();
                }
            }
        });

        builder.setNegativeButton("取消", null);
        // The dialog is kept so that onVerifyCodeRequested can dismiss it once the code is
        // accepted.
        inputDialog = builder.show();
    }

    @Override
    public void onSendSuccess() {
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state always opens the verification-code dialog, which is how the
        // forgot-password request leads to code entry.
        showVerifyCodeDialog();
    }

    @Override
    public void onUnbindSuccess() {
        binding.titleText.setText("密码设置成功");
        binding.securityCode.setVisibility(View.GONE);
        binding.button.setText("完成");
        step = 10;
        showFingerprintPrompt();
    }

    @Override
    public void initView() {
        onDataLoaded();
        binding.securityCode.setInputCompleteListener(this);
        if (FingerPrintManager.getInstance().hasEnrolledFingerprint(context)) {
            getTitleBar().getRightTextView().setText("密码管理");
            getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResetSuccess() {
        binding.titleText.setText("密码设置成功");
        binding.securityCode.setVisibility(View.GONE);
        binding.button.setText("完成");
        // Unlike onVerifySuccess and onUnbindSuccess, this path does not offer fingerprint setup.
        step = 10;
    }

    /**
     * 证书有密码时先输入旧密码
     */
    @Override
    public void initData() {
        // "01" marks an existing password; any other value, including null, starts the
        // new-password flow.
        if ("01".equals(userService.getUserInfo().getIsHavePinCode())) {//有旧密码
            binding.titleText.setText("请输入旧密码");
            binding.forgetPassword.setVisibility(View.VISIBLE);
            hasOldPassword = true;
        } else {
            binding.titleText.setText("请输入6位数证书密码");
            hasOldPassword = false;
        }
        binding.securityCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹出键盘
                showKeyboard(binding.securityCode.getEditText());
            }
        }, 200);
    }

    @Override
    public void onInputStateChanged(boolean isInputCompleted) {
    }

    @Override
    public void onInputComplete() {

    }

    @Override
    public void initListener() {
        // Injection must happen before any call to userService.
        ARouter.getInstance().inject(this);
        presenter = new CertPasswordPresenter(new CertPasswordModel(), this);
    }

    @Override
    public void onBackPressed() {
        // From step 10 Back closes the screen, on both paths.
        if (step == 10) {
            finish();
        } else if (hasOldPassword) {
            // Steps 2 and 4 go back one step to 1 and 3. Step 3 returns to 0, because the
            // forgot-password path enters it directly from 0.
            switch (step) {
                case 0:
                    finish();
                    break;
                case 1:
                    binding.titleText.setText("请输入旧密码");
                    binding.forgetPassword.setVisibility(View.VISIBLE);
                    step--;
                    break;
                case 3:
                    binding.titleText.setText("请输入旧密码");
                    binding.forgetPassword.setVisibility(View.VISIBLE);
                    step = 0;
                    break;
                case 2:
                case 4:
                    binding.forgetPassword.setVisibility(View.GONE);
                    binding.securityCode.clearInput();
                    binding.titleText.setText("请输入6位数证书密码");
                    binding.securityCode.postDelayed(() -> {
                        //弹出键盘
                        showKeyboard(binding.securityCode.getEditText());
                    }, 200);
                    step--;
                    break;
            }
        } else {
            // Without an old password only steps 0 and 1 occur, so Back either closes the screen
            // or returns from 1 to 0.
            if (step == 0) {
                finish();
            } else {
                binding.forgetPassword.setVisibility(View.GONE);
                binding.securityCode.clearInput();
                binding.titleText.setText("请输入6位数证书密码");
                binding.securityCode.postDelayed(() -> {
                    //弹出键盘
                    showKeyboard(binding.securityCode.getEditText());
                }, 200);
                step--;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_tips) {
            showTips();
        } else if (v.getId() == R.id.btn) {
            handleSubmit();
        } else if (v.getId() == R.id.forgetPassword) {//忘记旧密码，获取验证码
            showProgress();
            // Asks for an SMS code for the user's phone and area code; hideLoading then opens the
            // dialog for it.
            presenter.verifyMobileCode(userService.getUserInfo().getTelephoneNum(), userService.getUserInfo().getAreaCode());
        }
    }

    @Override
    public void initEvent() {
        binding.tipsImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        //密码管理
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PasswordManagerActivity.class);
            }
        });
        // The hardware Enter key submits like the button. Delete goes to deleteLast, whose return
        // value decides whether the event is consumed.
        binding.securityCode.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车监听，提交密码
                    handleSubmit();
                }
                //删除键
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return binding.securityCode.deleteLast();
                }
                return false;
            }
        });
    }
}
