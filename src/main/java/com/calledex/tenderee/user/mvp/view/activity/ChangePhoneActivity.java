/*
 * Screen for moving the account to a new phone number. The user picks an area code from
 * CountryListActivity, types a new number and asks for a verification code. The number, the code
 * and the mobileVerifyId from the launching Intent then go to the presenter. A java.util.Timer
 * ticks once per second and posts the remaining seconds to the main-thread handler, which drives
 * the send button's label and restores the button at zero. Text watchers keep the send and submit
 * buttons disabled until their fields have input. onCountdownFinished opens a dialog that
 * refreshes the user info and remembers the new number.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.PhoneChangeBinding;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.contract.ResetPasswordView;
import com.calledex.tenderee.user.mvp.model.ChangePhoneModel;
import com.calledex.tenderee.user.mvp.presenter.ChangePhonePresenter;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/user/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements ResetPasswordView {
    @Autowired
    IUserService userService;
    private Timer timer;
    PhoneChangeBinding binding;
    private String mobileVerifyId;
    /**
     * Country calling code sent with both the code request and the submit. It starts as 86 and is
     * replaced in onActivityResult by the picked code, which is stored without the plus sign.
     */
    private String areaCode = "86";
    /**
     * Seconds left before a code can be requested again. It is decremented on the Timer thread in
     * showLoading and reset to 60 on the main thread when the handler receives 0.
     */
    private int countdown = 60;//计时器，60秒后再次获取验证码
    /**
     * Runs on the main thread, so every view change caused by a timer tick happens here. msg.what
     * carries the countdown value, not a message type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0 ends the countdown: the button is restored, the timer is cancelled so no further
            // ticks arrive, and countdown is reset for the next request. Example: ticks at 0 s, 1
            // s, 2 s send 60, 59, 58, so the 0 arrives at 60 s.
            if (msg.what == 0) {
                binding.tvCode.setEnabled(true);
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                timer.cancel();
                countdown = 60;
            } else {
                binding.tvCode.setText("已发送(" + msg.what + "s)");
                binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };

    /**
     * setCancelable(false) means the back key cannot close it, so the positive button is the only
     * way out and always runs the refresh and the save.
     */
    private void showConfirmDialog() {
        GXAlertDialog.Builder dialog = new GXAlertDialog.Builder(this);
        dialog.setTitle(R.string.user_phone_changge_tip);
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            dialog1.dismiss();
            userService.refreshUserInfo();
            PreferenceUtils.putString(this, "sp_user_remember_phone", binding.edPhone.getText().toString());
        });
        dialog.show();
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        hideKeyboard();
        // An empty number stops here with a toast, and the send button stays enabled.
        if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
            showToast(getResources().getString(R.string.user_error_mobile));
        } else {
            showProgress();
            // Disabled before the request so a second tap cannot send it again. onResetSuccess
            // turns it back on.
            binding.tvCode.setEnabled(false);
            presenter.bindPhone(binding.edPhone.getText().toString(), areaCode, "modifyPhoneNew");
        }
    }

    @Override
    public void onResetSuccess() {
        binding.tvCode.setEnabled(true);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Starts the resend countdown. The task runs with no delay and then every 1000 ms; each run
     * posts the current countdown and then decrements it, so the label first reads 60s.
     */
    @Override
    public void showLoading() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);
    }

    @Override
    public void initData() {
        // Without extras, mobileVerifyId stays null and is submitted as null.
        if (getIntent().getExtras() != null) {
            mobileVerifyId = getIntent().getExtras().getString("intent_key_mobileVerifyId");
        }
    }

    @Override
    public void initView() {
        // Must run before userService is used on the next line; it fills the @Autowired field
        // through ChangePhoneActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this);
        binding.localPhone.setText("当前手机号为:" + userService.getUserInfo().getTelephoneNum());
        // Both buttons start disabled; the text watchers in initEvent enable them once their
        // fields have input.
        binding.submit.setEnabled(false);
        binding.tvCode.setEnabled(false);
    }

    @Override
    public void initListener() {
        // sendVerifyCode and the submit handler both call this presenter.
        presenter = new ChangePhonePresenter(new ChangePhoneModel(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10006 is the request code onClick uses to open CountryListActivity, which returns
            // the chosen CountryListBean under bundle_code.
            if (requestCode == 10006) {
                CountryListBean bean = (CountryListBean) data.getSerializableExtra("bundle_code");
                // The label shows a leading plus, but areaCode keeps the bare code.
                binding.areaCode.setText("+" + bean.getAreaCode());
                areaCode = bean.getAreaCode();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_area_code) {
            ARouter.getInstance().build("/user/CountryListActivity").navigation(this, 10006);
        }
    }

    @Override
    public void initEvent() {
        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit needs both a code and a phone number. This watcher handles edits to the
                // code field, and the watcher on edPhone handles the other field.
                if (charSequence.length() > 0 && binding.edPhone.getText().length() > 0) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is enabled only while it shows its idle label. Typing during a
                // countdown, while the label shows the seconds left, keeps it disabled.
                if (charSequence.length() > 0 && binding.tvCode.getText().equals("获取验证码")) {
                    binding.tvCode.setEnabled(true);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                } else {
                    binding.tvCode.setEnabled(false);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
                }

                if (charSequence.length() > 0 && binding.edCode.getText().length() > 0) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.tvCode.setOnClickListener((view) -> {
            // A number equal to the current one is rejected before any request is made.
            if (binding.edPhone.getText().toString().equals(userService.getUserInfo().getTelephoneNum())) {
                showToast("输入手机号和原手机号一致，请重新输入");
            } else {
                sendVerifyCode();
            }
        });
        binding.submit.setOnClickListener((view) -> {
            if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
                showToast(getResources().getString(R.string.user_error_mobile));
            } else {
                showProgress();
                // The user id comes from the preference key sp_user_id and the old number from the
                // cached user info. The code field is not checked here; the submit button is only
                // enabled while that field has text.
                presenter.bindThirdAccount(PreferenceUtils.getString(this, "sp_user_id"),
                        userService.getUserInfo().getTelephoneNum(), binding.edPhone.getText().toString(),
                        binding.edCode.getText().toString(), mobileVerifyId, areaCode);

            }
        });
        // Area code taps go to onClick, which matches them by R.id.ll_area_code.
        binding.areaCodeLayout.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        binding = PhoneChangeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCountdownFinished() {
        showConfirmDialog();
    }

    @Override
    protected void onDestroy() {
        // timer is still null if showLoading never ran.
        if (timer != null) {
            timer.cancel();
        }
        // Drops ticks already queued so the handler does not touch views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
