/*
 * Lets the user turn fingerprint verification on or off with one switch, and asks for the
 * certificate password before turning it on. Turning the switch on opens a password dialog. The
 * entered password is Base64-encoded, signed with RSA together with a timestamp, and passed to the
 * presenter. onLoadComplete then turns verification on, while showPasswordError turns the switch
 * back off and offers a retry. Two flags link the switch listener to code that moves the switch:
 * ignoreCheckChange skips one listener call, and passwordEntered tells the dialog's dismiss
 * callback whether to roll the switch back. onResume checks again, on every return to the screen,
 * the user's pin-code status and whether fingerprints can be recognised.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.cert.binding.PasswordManagerBinding;
import com.calledex.tenderee.cert.service.SecurityStatusView;
import com.calledex.tenderee.cert.mvp.model.PasswordManagerModel;
import com.calledex.tenderee.cert.mvp.presenter.PasswordManagerPresenter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.PasswordDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.util.RsaUtils;

public class PasswordManagerActivity
        extends BaseLoadingActivity<PasswordManagerPresenter> implements SecurityStatusView {

    PasswordManagerBinding binding;
    @Autowired
    IUserService userService;
    // set while the switch is changed from code, so the change listener skips it
    private boolean ignoreCheckChange;
    // true once a password was submitted, so dismissing the dialog keeps the switch on
    private boolean passwordEntered;

    /**
     * Kept so onResume shows at most one fingerprint-unavailable alert and can close it once
     * recognition becomes available.
     */
    private GXAlertDialog alertDialog;

    @Override
    public void initView() {
        onDataLoaded();
        // Set before the listener is attached, so this initial state opens no dialog and changes
        // no stored setting.
        binding.switchFinger.setChecked(FingerPrintManager.getInstance().canVerify(context));
        binding.switchFinger.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreCheckChange) {
                if (isChecked) {
                    showPasswordDialog();
                } else {
                    FingerPrintManager.getInstance().disableFingerVerify(context);
                }
            }
            // Cleared on every call, so a raised flag skips only the next change. CompoundButton
            // calls this listener only when the checked state actually flips, which is why callers
            // raise the flag only when setChecked will flip the switch.
            ignoreCheckChange = false;
        });
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new PasswordManagerPresenter(new PasswordManagerModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the value "01" keeps fingerprint use allowed. Any other value, including null,
        // disables verification and unchecks the switch. If the switch was on, that uncheck
        // reaches the listener, which calls disableFingerVerify a second time.
        if (!"01".equals(userService.getUserInfo().getIsHavePinCode())) {
            FingerPrintManager.getInstance().disableFingerVerify(context);
            binding.switchFinger.setChecked(false);
        }
        if (!FingerPrintManager.getInstance().isRecognitionAvailable(context)) {
            // A new alert is built only when none exists or the previous one is no longer showing,
            // so repeated resumes do not stack alerts.
            if (alertDialog == null || !alertDialog.isShowing()) {
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("您尚未开启指纹功能，请前往系统设置开启");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the alert closes this activity, so the user cannot stay on
                        // the screen while recognition is unavailable.
                        finish();
                    }
                });
                alertDialog = builder.show();
            }
            // Forced off on every such resume, even when the alert from an earlier resume is still
            // showing.
            binding.switchFinger.setChecked(false);
        }else{
            // Recognition is available, so an alert left over from an earlier resume is closed.
            if (alertDialog != null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onLoadComplete() {
        // The flag goes up before setChecked(true), only when the switch is off and the listener
        // will fire, so the listener does not open the password dialog again.
        ignoreCheckChange = !binding.switchFinger.isChecked();
        showWarning("指纹开启成功");
        binding.switchFinger.setChecked(true);
        FingerPrintManager.getInstance().enableFingerVerify(context);
    }

    @Override
    public void showPasswordError(String message) {
        // After a wrong password the switch is still on, because passwordEntered kept the dialog's
        // dismissal from unchecking it. Unchecking it here reaches the listener, which disables
        // fingerprint verification.
        binding.switchFinger.setChecked(false);
        // Cleared in case the setChecked above changed nothing, in which case the listener was
        // never called to clear it.
        ignoreCheckChange = false;
        showPasswordErrorDialog(message);
    }

    private void showPasswordDialog() {
        // Reset on every opening, so only a password submitted from this dialog keeps the switch
        // on when the dialog closes.
        passwordEntered = false;
        PasswordDialog dialog = new PasswordDialog(this) {
            @Override
            public void dialogDismiss() {
                // Closing without submitting unchecks the switch; the listener then disables
                // verification, so the switch and the stored setting agree again.
                if (passwordEntered) {
                    return;
                }
                binding.switchFinger.setChecked(false);
            }

            @Override
            public void passwordInput(String password) {
                showMessage("密码校验中");
                // The current epoch milliseconds, passed as a string, are formatted with the
                // yyyyMMddHHmmss pattern. The same text goes both into the signed string and into
                // the request.
                String timestamp = DateUtils.formatTimestamp("yyyyMMddHHmmss", System.currentTimeMillis() + "");
                // NO_WRAP keeps the encoded password on one line with no trailing newline, so it
                // sits cleanly between the & separators. getBytes uses the platform default
                // charset.
                String encodePwd = Base64.encodeToString(
                        password.getBytes(), Base64.NO_WRAP);
                // Joins the code, the encoded password and the timestamp with &, in the form
                // 01&<encoded>&<timestamp>; the parts and their order must match the arguments
                // passed next.
                String signString = "01" + "&" + encodePwd + "&" + timestamp;
                String sign = RsaUtils.rsaEncrypt(signString);
                // The three plain values that built signString are passed unchanged alongside the
                // RSA-encrypted sign.
                presenter.verifyPassword("01", encodePwd, timestamp, sign);
                // Set before dismiss() so that dialogDismiss, if the dismissal reaches it, sees a
                // submission and leaves the switch on while the check is pending.
                passwordEntered = true;
                dismiss();
            }
        };
        dialog.HintForgetPasswordButtonView();
        dialog.show();
    }

    private void showPasswordErrorDialog(String error) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("证书密码错误");
        builder.setMessage(error);
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The switch is off after the error. Raising the flag lets setChecked(true) flip
                // it back on without the listener opening a second dialog, because
                // showPasswordDialog is called directly next.
                ignoreCheckChange = true;
                binding.switchFinger.setChecked(true);
                showPasswordDialog();
            }
        });
        builder.setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only navigates; the switch stays off, as showPasswordError left it.
                ARouter.getInstance()
                        .build("/cert/CertPasswordActivity")
                        .navigation();
            }
        });
        builder.show();
    }

    @Override
    protected String getTitleText() {
        return "密码管理";
    }

    @Override
    protected View getContentView() {
        binding = PasswordManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
