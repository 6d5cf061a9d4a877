/*
 * Binds a phone number to the account named by the "token" extra. Tapping the code button asks the
 * presenter for a slider puzzle, and onCodeSent either requests the SMS code at once or shows the
 * puzzle. The puzzle's drag position is checked in onCodeChecked, and a passed check requests the
 * SMS code with the returned success id. showLoading starts a 60-second countdown that a Timer
 * feeds to countdownHandler, and onDestroy stops both. Submitting sends number, code, area code
 * and device details, and onUserRegistered broadcasts the resulting UserInfo and closes the
 * screen.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.helper.BitmapUtils;
import com.calledex.tenderee.common.dialog.GXVerifyCodeDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.DeviceIdUtil;
import com.calledex.tenderee.common.util.DeviceIdUtils;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.PhoneBindBinding;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.contract.RegisterView;
import com.calledex.tenderee.user.mvp.model.BindPhoneModel;
import com.calledex.tenderee.user.mvp.presenter.BIndPhonePresenter;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号码
 */
public class BindPhoneActivity extends BaseMvpActivity<BIndPhonePresenter> implements RegisterView {

    PhoneBindBinding binding;
    private GXVerifyCodeDialog verifyDialog;

    private VerificationCodeBean verificationCode;
    /**
     * Read from the launching intent's "token" extra and passed unchanged to bindPhoneNumber on
     * submit.
     */
    private String token;
    /**
     * Dialling code sent with each request; it stays "86" until the country picker's result
     * replaces it, without the plus sign, in onActivityResult.
     */
    private String areaCode = "86";

    @Override
    protected View getContentView() {
        binding = PhoneBindBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // presenter stays unset until this runs, and every request in the class goes through it.
        presenter = new BIndPhonePresenter(new BindPhoneModel(), this);
    }

    private Timer countdownTimer;

    /**
     * Builds a new puzzle dialog from the response's image fields, with originalImage filling both
     * the first and third slot, plus the yheight offset. A drag sends its position as text, e.g.
     * 123.5 becomes "123.5", with codeId from verificationCode, which onCodeSent sets before
     * calling here. A revert asks for a new puzzle.
     */
    private void showVerifyDialog(VerificationCodeBean data) {
        verifyDialog = new GXVerifyCodeDialog(BindPhoneActivity.this);
        verifyDialog.setUp(
                BitmapUtils.decodeBase64Bitmap(data.originalImage),
                BitmapUtils.decodeBase64Bitmap(data.slidingImage),
                BitmapUtils.decodeBase64Bitmap(data.originalImage),
                data.yheight);

        verifyDialog.setDragListener(new GXVerifyCodeDialog.DragListener() {
            @Override
            public void onDrag(float position) {
                presenter.checkVerificationCode(verificationCode.codeId, String.valueOf(position));
            }

            @Override
            public void onRevert() {
                presenter.requestVerificationCode();
            }
        });
        verifyDialog.show();
    }

    /**
     * Seconds left in the resend countdown; the timer task reads and decrements it, and
     * countdownHandler resets it to 60 at zero.
     */
    private int countdown = 60;

    @Override
    public void showLoading() {
        // Ticks start at once and repeat every second: the first message carries 60, the next 59,
        // and the 61st, about 60 seconds later, carries 0, which the handler treats as the end.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);
    }

    @Override
    public void onCodeSent(VerificationCodeBean data) {
        verificationCode = data;
        // With captchaOnOff "00" no puzzle is shown: the code button is disabled and the SMS code
        // is requested with an empty captcha id. Otherwise a dialog already on screen is refreshed
        // in place instead of a second one being opened.
        if ("00".equals(data.captchaOnOff)) {
            showProgress();
            binding.tvCode.setEnabled(false);
            presenter.sendBindingCode(FormUtils.getTrimmedText(binding.edPhone), areaCode,"");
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


    @Override
    public void onCodeChecked(CheckVerificationCodeBean data) {
        // checkStatus "01" takes the success path: the dialog shows success, the SMS code is
        // requested with captchaSuccessId, and the dialog closes a second later. Any other status
        // marks failure, and freshCode "01" also requests a new puzzle.
        if ("01".equals(data.checkStatus)) {
            verifyDialog.ok();
            presenter.sendBindingCode(FormUtils.getTrimmedText(binding.edPhone), areaCode,data.captchaSuccessId);
            new Handler().postDelayed(() -> verifyDialog.dismiss(), 1000);
        } else {
            verifyDialog.fail();
            if ("01".equals(data.freshCode)) {
                presenter.requestVerificationCode();
            }
        }
    }


    @Override
    public void onUserRegistered(UserInfo userInfo) {
        // Posts the UserInfo on the default EventBus, then waits one second before finishing.
        EventBus.getDefault().post(userInfo);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    /**
     * Bound to the looper of the thread that constructs the activity, so the Timer's messages
     * update tvCode there; msg.what is the seconds left. At 0 the button gets back its enabled
     * state, label and colour, and the timer is cancelled; any other value shows it disabled, e.g.
     * "已发送(42s)".
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                binding.tvCode.setEnabled(true);
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setTextColor(getResources().getColor(R.color.blue_text_00));
                countdownTimer.cancel();
                countdown = 60;
            } else {
                binding.tvCode.setEnabled(false);
                binding.tvCode.setText("已发送(" + msg.what + "s)");
                binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };

    @Override
    public void hideLoading() {
        // Ending a load puts the slider dialog into its failed state, so verifyDialog must already
        // have been created by showVerifyDialog.
        verifyDialog.fail();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops queued countdown messages so no tick reaches binding after the
        // activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){

            // 10006 is the request code used when onClick opens the country picker; the returned
            // code is shown with a "+" prefix and stored without it.
            if (requestCode ==10006){
                CountryListBean bean = (CountryListBean) data.getSerializableExtra("bundle_code");
                binding.areaCode.setText("+"+bean.getAreaCode());
                areaCode = bean.getAreaCode();
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_code) {
            // Only emptiness is checked before a puzzle is requested.
            if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
                showWarning("请输入正确的手机号");
            } else {
                //请求滑动验证码
                showProgress();
                presenter.requestVerificationCode();
            }
        }else if (v.getId() == R.id.tv_submit) {
            if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
                showWarning("请输入正确的手机号");
            } else if (binding.edCode.getText().length()==0){
                showWarning("请输入正确的验证码");
            }else {
                showProgress();
                // Both fields must be non-empty; number and code are sent untrimmed, with the
                // fixed "02" argument, the token, three device identifiers and the area code.
                presenter.bindPhoneNumber("02",token, binding.edPhone.getText().toString(), binding.edCode.getText().toString(), DeviceIdUtils.getDeviceIdentifier(this), DeviceUtil.getDeviceInfo(), DeviceIdUtil.getDeviceId(this),areaCode);
            }
        }else if (v.getId() == R.id.ll_area_code){
            MediaPreviewNavigator.getInstance().startActivityForResult(this, CountryListActivity.class,null,10006);
        }
    }

    @Override
    public void initEvent() {
        binding.tvCode.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.areaCodeLayout.setOnClickListener(this);
    }
}
