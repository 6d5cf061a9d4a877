/*
 * Runs the phone login screen with three ways to sign in: an SMS code guarded by a slider captcha,
 * a carrier one-key login through the verify SDK's authorization page, and WeChat. Clicks call
 * into LoginPresenter, which reports back through the IdentityView callbacks here, while EventBus
 * delivers WeChat codes, cancellation notices, one-key continue flags and user info from
 * elsewhere. The fields areaCode, token, tokenObtained and accountCancelling carry state between
 * these callbacks. binding, presenter and verifyHelper must be set by the init hooks before any
 * click or SDK callback runs, since nearly every method reads them without a null check.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.bean.event.CancellationAccountEvent;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXVerifyCodeDialog;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.helper.BitmapUtils;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.ClickUtils;
import com.calledex.tenderee.common.util.DensityUtil;
import com.calledex.tenderee.common.util.DeviceIdUtil;
import com.calledex.tenderee.common.util.DeviceIdUtils;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.common.util.WeChatManager;
import com.calledex.tenderee.log.core.AppLogger;
import com.calledex.tenderee.update.GXUpdateManager;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.binding.LoginNewBinding;
import com.calledex.tenderee.user.contract.IdentityView;
import com.calledex.tenderee.user.data.CodeMessage;
import com.calledex.tenderee.user.data.FlagHolder;
import com.calledex.tenderee.user.mvp.model.LoginModel;
import com.calledex.tenderee.user.mvp.presenter.LoginPresenter;
import com.calledex.tenderee.user.session.UserSession;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 登录页
 *
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements IdentityView {

    /**
     * Starts at "86", then initView replaces it with a non-empty saved area code and a
     * country-list result replaces it again; every code send and login request sends the current
     * value.
     */
    private String areaCode = "86";
    private UMVerifyHelper verifyHelper;
    /**
     * Set from each one-key token success and read again by oneKeyLoginEvent, so that event
     * resends the most recently received token.
     */
    private String token;
    /**
     * Set to true once a one-key token arrives and never set back in this class; onUserRegistered
     * uses it to decide whether the authorization page still needs closing.
     */
    private boolean tokenObtained = false;
    private GXUpdateManager updateManager;
    /**
     * Raised by the sticky cancellation event and cleared by whichever token callback shows the
     * cancellation notice first, so the notice appears once per event.
     */
    private boolean accountCancelling = false;
    /**
     * The latest captcha response; the drag listener reads its codeId at drag time, so a refreshed
     * captcha is checked under its new id.
     */
    private VerificationCodeBean verificationCodeBean;
    /**
     * Stays null until the first captcha is shown, then is reused for refreshed captcha images
     * while it is still showing.
     */
    private GXVerifyCodeDialog verifyCodeDialog;
    /**
     * Read only when the intent has extras, otherwise it stays false; it picks the enter and exit
     * animations of the authorization page.
     */
    private boolean isLogout;
    private LoginNewBinding binding;
    // 上次按下的时间
    private long lastBackPressTime;

    @Override
    protected View getContentView() {
        // Every other method reads its views through binding, so inflation here must come before
        // them.
        binding = LoginNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        updateManager = new GXUpdateManager(context, true);
        String phone = "";
        Bundle bundle = getIntent().getExtras();
        // Without extras, phone stays "" and the saved phone is used below.
        if (bundle != null) {
            phone = bundle.getString("bundle_phone");
            isLogout = getIntent().getBooleanExtra("isLogout", false);
        }
        // An intent phone wins over the saved one; getString may return null, so both null and
        // empty fall back to the "user_phone" preference.
        if (phone == null || phone.isEmpty()) {
            binding.mobile.setText(PreferenceUtils.getString(context, "user_phone"));
        } else {
            binding.mobile.setText(phone);
        }
        // The "accept_policy" flag is written as true on each successful login, so returning users
        // find the checkbox already ticked.
        binding.policy.setSelected(PreferenceUtils.getBooleanOrDefault(context, "accept_policy", false));
        String savedAreaCode = PreferenceUtils.getString(context, "user_area_code");
        // An empty or missing saved code keeps the default "86"; for example, a saved "852" makes
        // the label read "+852".
        if (!TextUtils.isEmpty(savedAreaCode)) {
            areaCode = savedAreaCode;
        }
        binding.tvCode.setText("+" + areaCode);
    }

    @Override
    public void initListener() {
        // The presenter is created here, and every request and countdown in this class goes
        // through it.
        presenter = new LoginPresenter(new LoginModel(), this);
    }

    @Override
    public void initData() {
        // Creates verifyHelper and starts the environment check; startOneKeyLogin and
        // resetOneKeyLogin both require it to exist.
        initVerifyHelper();
    }

    @Override
    public void initEvent() {
        // Every listener is this activity, and onClick tells the buttons apart by view id.
        binding.verifyCode.setOnClickListener(this);
        binding.login.setOnClickListener(this);
        binding.policy.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.otherLogin.setOnClickListener(this);
        binding.areaCode.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);
        binding.privacy.setOnClickListener(this);
        binding.oneKeyLogin.setOnClickListener(this);
        binding.weixinLogin.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneSuccess(UserInfo event) {
        onUserRegistered(event);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void onLoadingStart() {
        // Returns the code button to its idle state (enabled, unselected, default label), undoing
        // what onSaveSuccess set.
        binding.verifyCode.setEnabled(true);
        binding.tvCodeText.setSelected(false);
        binding.tvCodeText.setText("获取验证码");
    }

    @Override
    public void onLoadError(ApiException exception) {
        // An empty message shows no dialog, but the error is still logged.
        if (!TextUtils.isEmpty(exception.getMessage())) {
            showDialog("提示", exception.getMessage(), "确定");
        }
        AppLogger.tag("登录失败").error(exception);
    }

    @Override
    public void onCodeSent(VerificationCodeBean bean) {
        verificationCodeBean = bean;
        // A captchaOnOff of "00" skips the captcha and sends the SMS at once; any other value
        // needs the slider first.
        if ("00".equals(bean.captchaOnOff)) {
            sendVerificationCode();
        } else {
            // While the dialog is still open, as after a failed drag with a refresh, it is
            // refilled with the new images instead of opening a second dialog.
            if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                verifyCodeDialog.setUp(
                        BitmapUtils.decodeBase64Bitmap(bean.originalImage),
                        BitmapUtils.decodeBase64Bitmap(bean.slidingImage),
                        BitmapUtils.decodeBase64Bitmap(bean.originalImage),
                        bean.yheight);
            } else {
                showVerifyCodeDialog(bean);
            }
        }
    }

    @Override
    public void showCountDownText(String message) {
        // Receives each countdown tick started in onSaveSuccess.
        binding.tvCodeText.setText(message);
    }

    @Override
    public void onRequestError(ApiException exception) {
        // Error data is cast to UserInfo; only errCode "01" shows the unregistered-number prompt,
        // and other codes with data show nothing.
        if (exception.getData() != null) {
            UserInfo userInfo = (UserInfo) exception.getData();
            if ("01".equals(userInfo.getErrCode())) {
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(Html.fromHtml("您当前使用的手机号:<font color='#0087FF'><big>" + userInfo.getMessage() + "</big></font><br>尚未注册，是否继续使用该手机号登录?"));
                // Closes the one-key page and detaches its listeners so the user can type another
                // number on this screen.
                builder.setPositiveButton("切换手机号登录", (dialog, which) -> {
                    binding.mobile.requestFocus();
                    verifyHelper.quitLoginPage();
                    resetOneKeyLogin();
                });
                builder.setNegativeButton("继续登录", (dialog, which) -> {
                    showProgress();
                    // Repeats the SMS-code login with the current fields; unlike loginWithPhone,
                    // this path skips the policy check.
                    presenter.loginByVerificationCode("00", "", binding.mobile.getText(), binding.codeInput.getText(), areaCode);
                }, R.color.blue_text_00);
                builder.show();
            }
        } else {
            showError(ErrorMessageHelper.getErrorMessage(exception));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(CodeMessage event) {
        // Code 0 logs in with the WeChat code under account type "02"; -2 and -4 are only logged,
        // and any other code is ignored.
        switch (event.getCode()) {
            case 0:
                AppLogger.log("微信登录获取code成功");
                showProgress();
                presenter.loginByAccount("02", event.getMessage(), DeviceIdUtils.getDeviceId(context), DeviceUtil.getDeviceModel(), DeviceIdUtil.getDeviceId(this));
                break;
            case -2:
                AppLogger.log("微信登录用户取消");
                break;
            case -4:
                AppLogger.log("微信登录发送请求被拒绝");
                break;
        }
    }


    @Override
    public void onUserInfoLoaded(UserInfo event) {
        // Binding status "01" goes straight to success; any other value opens BindPhoneActivity
        // with the OAuth token so a phone can be bound first.
        if ("01".equals(event.getPhoneBindingStatus())) {
            onUserRegistered(event);
        } else {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("token", event.oauthToken);
            startActivity(intent);
        }
    }

    @Override
    public void onUserRegistered(UserInfo event) {
        //执行登录成功操作
        UserSession session = UserSession.getInstance();
        getActivity();
        // The session is saved before the main screen is opened.
        session.saveUserInfo(this, event);
        Postcard postcard = ARouter.getInstance().build("/main/MainActivity");
        getActivity();
        postcard.navigation(this);

        FingerPrintManager manager = FingerPrintManager.getInstance();
        getActivity();
        manager.hideFingerVerifyPrompt(this, event.getUserId());
        getActivity();
        // The saved phone and area code prefill initView next time, and "accept_policy" pre-ticks
        // the checkbox.
        PreferenceUtils.putString(this, "user_phone", event.getTelephoneNum());
        getActivity();
        PreferenceUtils.putString(this, "user_area_code", event.getAreaCode());
        PreferenceUtils.putBoolean(this, "accept_policy", true);
        //延迟关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tokenObtained) {
                    verifyHelper.hideLoginLoading();
                    verifyHelper.quitLoginPage();
                    resetOneKeyLogin();
                }
                finish();
            }
        }, 1000);
    }

    @Override
    public void onSaveSuccess() {
        // Called once the SMS is sent: locks the code button and starts the countdown whose text
        // arrives through showCountDownText.
        binding.verifyCode.setEnabled(false);
        binding.tvCodeText.setSelected(true);
        presenter.startCountDown();
    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void onCodeChecked(CheckVerificationCodeBean bean) {
        // A checkStatus of "01" marks the slider ok, sends the SMS with captchaSuccessId and
        // dismisses the dialog after 1000 ms; any other status marks it failed, and a freshCode of
        // "01" then fetches a new captcha that refills the open dialog through onCodeSent.
        if ("01".equals(bean.checkStatus)) {
            verifyCodeDialog.ok();
            presenter.sendVerificationCode(binding.mobile.getText(), areaCode, bean.captchaSuccessId);
            new Handler().postDelayed(() -> verifyCodeDialog.dismiss(), 1000);
        } else {
            verifyCodeDialog.fail();
            if ("01".equals(bean.freshCode)) {
                presenter.getVerificationCode();
            }
        }
    }

    @Override
    public void onSaveError(ApiException exception) {
        // One-key login failures always clear the authorization page's loading state first.
        verifyHelper.hideLoginLoading();
        if (exception.getData() != null) {
            UserInfo userInfo = (UserInfo) exception.getData();
            // The unregistered case goes to CancellationDialogActivity with a "message1" extra and
            // an isNotRegister flag, and returns before the log line below.
            if ("01".equals(userInfo.getErrCode())) {
                Intent intent = new Intent(this, CancellationDialogActivity.class);
                intent.putExtra("title", "提示");
                intent.putExtra("message1", Html.fromHtml("您当前使用的手机号:<font color='#0087FF'><big>" + userInfo.getMessage() + "</big></font><br>尚未注册，是否继续使用该手机号登录?"));
                intent.putExtra("positiveButton", "换个手机号登录");
                intent.putExtra("negativeButton", "继续登录");
                intent.putExtra("isNotRegister", true);
                startActivity(intent);
                return;
            } else if (!TextUtils.isEmpty(exception.getMessage())) {
                showDialog("提示", exception.getMessage(), "确定");
            }
        } else if (!TextUtils.isEmpty(exception.getMessage())) {
            showDialog("提示", exception.getMessage(), "确定");
        }
        // Reached for every one-key error except the unregistered case.
        Log.e("一键登录失败================", exception.getCode() + exception.getMessage() + exception.getData());
    }

    @Override
    public void hideLoading() {
        verifyCodeDialog.fail();
    }

    private void loginWithPhone() {
        // The phone login is blocked until the policy checkbox is selected.
        if (!binding.policy.isSelected()) {
            showWarning("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        presenter.loginByVerificationCode("00", "",
                binding.mobile.getText(), binding.codeInput.getText(), areaCode);
    }

    private void sendVerificationCode() {
        // An empty captcha id is sent when the captcha is turned off; after a passed slider,
        // onCodeChecked sends the real id instead.
        presenter.sendVerificationCode(binding.mobile.getText(), areaCode, "");
    }

    private void requestVerifyCode() {
        // Only emptiness is checked here; the number's format is not validated.
        if (TextUtils.isEmpty(binding.mobile.getText())) {
            showWarning("请输入正确的手机号");
            return;
        }
        showProgress();
        // The captcha response comes back in onCodeSent.
        presenter.getVerificationCode();
    }

    private void showVerifyCodeDialog(VerificationCodeBean bean) {
        // A new dialog is built each time this runs; onCodeSent calls it only when no dialog is
        // showing.
        verifyCodeDialog = new GXVerifyCodeDialog(this);
        verifyCodeDialog.setUp(
                BitmapUtils.decodeBase64Bitmap(bean.originalImage),
                BitmapUtils.decodeBase64Bitmap(bean.slidingImage),
                BitmapUtils.decodeBase64Bitmap(bean.originalImage),
                bean.yheight);
        verifyCodeDialog.setDragListener(new GXVerifyCodeDialog.DragListener() {
            @Override
            public void onDrag(float offscale) {
                // The drag offset is sent as a string along with the current codeId, and the
                // result returns in onCodeChecked.
                presenter.checkVerificationCode(verificationCodeBean.codeId, String.valueOf(offscale));
            }

            @Override
            public void onRevert() {
                // Reverting the slider fetches a fresh captcha, which refills the open dialog.
                presenter.getVerificationCode();
            }
        });
        verifyCodeDialog.show();
    }

    private void initVerifyHelper() {
        // This listener serves the environment check only; startOneKeyLogin later installs its own
        // token listener with setAuthListener.
        verifyHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // On code "600024" the one-key button is shown, and unless an update dialog is
                    // up, the authorization page is pre-launched with a timeout of 5000 and the
                    // button disabled until a token callback arrives; other codes change nothing.
                    if ("600024".equals(tokenRet.getCode())) {
                        AppLogger.log("一键登录check成功");
                        binding.oneKeyLogin.setVisibility(View.VISIBLE);
                        //check环境成功预拉
                        if (!updateManager.isDialogShowing()) {
                            binding.oneKeyLogin.setEnabled(false);
                            startOneKeyLogin(5000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // A failed check detaches the one-key listeners and, if a cancellation is pending,
                // shows its notice once.
                AppLogger.log("一键登录check失败" + s);
                resetOneKeyLogin();
                if (accountCancelling) {
                    GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("此帐号注销中，请在15天内不再登录此帐号，以保证成功注销。如果再次点击登录，将会撤销注销申请");
                    builder.setPositiveButton("确定", null);
                    builder.show();
                    accountCancelling = false;
                }
            }
        });
        // The SDK secret comes from a string resource.
        verifyHelper.setAuthSDKInfo(getString(R.string.umeng_secret));
        // Starts the environment check; its result arrives in the listener above.
        verifyHelper.checkEnvAvailable(2);
    }

    private View createSwitchAccountButton() {
        TextView switchAccount = new TextView(this);
        // Full width and 48 dp tall, with 28 dp side margins and a top margin of 370 dp that puts
        // it below the login button offset.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 48));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.setMargins(DensityUtil.dp2px(this, 28), DensityUtil.dp2px(this, 370), DensityUtil.dp2px(this, 28), 0);
        switchAccount.setText("切换手机号登录");
        switchAccount.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_blue_stroke));
        switchAccount.setTextColor(getResources().getColor(R.color.blue_text_00));
        switchAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        switchAccount.setGravity(Gravity.CENTER);
        switchAccount.setLayoutParams(params);
        return switchAccount;
    }

    /**
     * resetOneKeyLogin removes the registered views and clears the click listener, so this runs
     * again on every startOneKeyLogin.
     */
    private void initOneKeyLoginAuth() {
        verifyHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchAccountButton())
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // The custom switch button closes the page and detaches listeners, leaving
                        // the user on the SMS form.
                        verifyHelper.quitLoginPage();
                        resetOneKeyLogin();
                    }
                })
                .build());
        // Android O gets SCREEN_ORIENTATION_BEHIND; every other version gets sensor portrait.
        int val = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.view_onekey_login_other, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                ImageView ivWeixinLogin = view.findViewById(R.id.iv_wx_login);
                ivWeixinLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // WeChat on the authorization page checks the one-key agreement
                        // preference, not this screen's checkbox; the UI click listener below
                        // keeps that preference updated.
                        if (!PreferenceUtils.getBooleanOrDefault(LoginActivity.this, "sp_LoginAgreementOneKey", false)) {
                            showWarning("请阅读并同意服务条款");
                            return;
                        }
                        WeChatManager.getInstance().login(LoginActivity.this);
                    }
                });
            }
        }).build());
        verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // For code "700003" the JSON carries the checkbox state as isChecked; it is saved
                // so the WeChat check above and the next page's privacy state follow it.
                if ("700003".equals(code)) {
                    boolean isChecked;
                    try {
                        isChecked = "true".equals(new JSONObject(jsonObj).getString("isChecked"));
                        // A malformed JSON payload leaves the saved preference unchanged.
                        PreferenceUtils.putBoolean(context, "sp_LoginAgreementOneKey", isChecked);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        });
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setLightColor(true)
                .setStatusBarColor(getResources().getColor(R.color.col_E4ECFA))
                .setPageBackgroundDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_onekey_bg))
                .setNavText("")
                .setNavReturnHidden(true)
                .setNavColor(0)
                .setLogoOffsetY(5)
                .setLogoImgDrawable(createLogoDrawable())
                .setLogoWidth(90)
                .setLogoHeight(95)
                .setNumFieldOffsetY(170)
                .setSloganTextSize(12)
                .setSloganOffsetY(215)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(300)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_login))
                .setSwitchAccHidden(true)
                .setPrivacyBefore("阅读并同意")
                .setAppPrivacyOne("《用户协议》", Config.getBaseUrl() + "announcement/userLicense.html")
                .setAppPrivacyTwo("《隐私政策》", Config.getBaseUrl() + "announcement/privacyPolicy.html")
                .setAppPrivacyColor(getResources().getColor(R.color.col_999), getResources().getColor(R.color.blue_text_00))
                .setCheckedImgDrawable(ContextCompat.getDrawable(this, R.drawable.icon_check_on))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(this, R.drawable.icon_check))
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setVendorPrivacyPrefix("《")//协议运营商协议前置符号
                .setVendorPrivacySuffix("》")//协议运营商协议后置符号
                .setPrivacyState(PreferenceUtils.getBooleanOrDefault(this, "sp_LoginAgreementOneKey", false))
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(this, R.mipmap.back_btn_black))
                .setWebViewStatusBarColor(getResources().getColor(R.color.col_title_bar_bg))
                .setWebNavColor(getResources().getColor(R.color.col_title_bar_bg))
                .setWebNavTextColor(Color.BLACK)
                .setAuthPageActIn(isLogout ? "in" : "", isLogout ? "out" : "")
                .setScreenOrientation(val)
                .create());
    }

    private RoundedBitmapDrawable createLogoDrawable() {
            // Decodes the logo and rounds it with a 20 px corner radius and anti-aliasing.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        RoundedBitmapDrawable dr =
                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        dr.setAntiAlias(true);
        dr.setCornerRadius(20f);
        return dr;
    }

    public void startOneKeyLogin(int time) {
        // The page must be configured before the token request, because resetOneKeyLogin may have
        // removed the earlier configuration.
        initOneKeyLoginAuth();

        UMTokenResultListener mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Any token callback re-enables the button that the environment check disabled
                // before pre-launching.
                binding.oneKeyLogin.setEnabled(true);
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // "600001" comes when the page opens and only shows a pending cancellation
                    // notice; "600000" carries the token, which is saved, flagged and sent with
                    // device id, device name, carrier and area code.
                    if ("600001".equals(tokenRet.getCode())) {
                        AppLogger.log("一键登录唤起授权页成功");
                        if (accountCancelling) {
                            showDialog("提示", "此帐号注销中，请在15天内不再登录此帐号，以保证成功注销。如果再次点击登录，将会撤销注销申请", "确定");
                            accountCancelling = false;
                        }
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        tokenObtained = true;
                        AppLogger.log("一键登录获取token成功");
                        token = tokenRet.getToken();
                        presenter.oneKeyLogin(token, DeviceIdUtils.getDeviceId(context), DeviceIdUtils.getDeviceName(), ViewUtils.getCarrier(context), areaCode);
                        AppLogger.log("获取token成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Failure hides the page's loading and re-enables the button before the code is
                // parsed.
                verifyHelper.hideLoginLoading();
                binding.oneKeyLogin.setEnabled(true);
                AppLogger.log("一键登录获取token失败" + s);
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    AppLogger.log("一键登录错误码：" + tokenRet.getCode() + "=====" + tokenRet.getMsg());
                    if (accountCancelling) {
                        showDialog("提示", "此帐号注销中，请在15天内不再登录此帐号，以保证成功注销。如果再次点击登录，将会撤销注销申请", "确定");
                        accountCancelling = false;
                    }
                    // Code "700000" shows no toast; listed codes map to fixed or SDK messages, for
                    // example "600008" gives the "mobile network off" text, and unlisted codes
                    // toast an empty string.
                    if (!"700000".equals(tokenRet.getCode())) {
                        String message = "";
                        switch (tokenRet.getCode()) {
                            case "600015":
                            case "600031":
                            case "300001":
                            case "600010":
                                message = "网络异常，请检查网络设置";
                                break;
                            case "600008":
                                message = "手机网络未开启，请开启移动网络后重试";
                                break;
                            case "600009":
                                message = "无法判断运营商";
                                break;
                            case "600004":
                            case "600005":
                            case "600013":
                            case "600021":
                            case "600035":
                            case "600036":
                            case "600014":
                                message = tokenRet.getMsg();
                                break;
                            case "600007":
                                message = "未检测到sim卡，请检查sim卡后重试";
                                break;
                        }
                        ToastUtils.showToast(LoginActivity.this.context, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The page is closed and listeners are detached even if parsing threw above.
                verifyHelper.quitLoginPage();

                resetOneKeyLogin();
            }

        };

        // This replaces the environment-check listener, so later results reach only this listener.
        verifyHelper.setAuthListener(mTokenListener);

        verifyHelper.getLoginToken(this, time);
    }

    public void resetOneKeyLogin() {
        // Clears the token and click listeners and the registered switch button; a later
        // startOneKeyLogin sets them all up again.
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10006 matches the request code used for the country list in onClick; the chosen area
        // code is kept only in memory until a successful login saves it.
        if (resultCode == RESULT_OK && requestCode == 10006) {
            CountryListBean countryListBean = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvCode.setText("+" + countryListBean.getAreaCode());
            areaCode = countryListBean.getAreaCode();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit and kill the process; for example, presses at 0 and 1500
        // ms exit, while presses at 0 and 2500 ms only warn again.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            super.onBackPressed();
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
        } else {
            showWarning("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Subscribe(sticky = true)
    public void onCancellation(CancellationAccountEvent event) {
        // Removing the sticky event means it is handled once; the flag then waits for the next
        // one-key callback.
        EventBus.getDefault().removeStickyEvent(event);
        accountCancelling = true;
    }

    private void showDialog(String title, String message, String positiveButton) {
        // Generic dialogs use the "message" extra, while the unregistered prompt in onSaveError
        // uses "message1".
        Intent intent = new Intent(this, CancellationDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("positiveButton", positiveButton);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The binding field names differ from the ids, so dispatch goes by R.id values.
        super.onClick(v);
        if (v.getId() == R.id.ll_verify_code) {
            requestVerifyCode();
        } else if (v.getId() == R.id.btn_login) {
            loginWithPhone();
        } else if (v.getId() == R.id.cb_policy) {
            // The policy checkbox is only a selected-state toggle; loginWithPhone and the WeChat
            // button read that state.
            v.setSelected(!v.isSelected());
        } else if (v.getId() == R.id.tv_user_back) {
            openActivity(VerifyTelActivity.class);
        } else if (v.getId() == R.id.ll_area_code) {
            ARouter.getInstance().build("/user/CountryListActivity").navigation(this, 10006);
        } else if (v.getId() == R.id.btn_agreement) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", Config.getBaseUrl() + "announcement/userLicense.html")
                    .withString("title", "用户协议")
                    .navigation();
        } else if (v.getId() == R.id.btn_privacy) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", Config.getBaseUrl() + "announcement/privacyPolicy.html")
                    .withString("title", "隐私政策")
                    .navigation();
        } else if (v.getId() == R.id.iv_one_key_login) {
            // A fast repeat click is ignored so two authorization requests are not started.
            if (ClickUtils.isFastClick()) return;
            startOneKeyLogin(5000);
        } else if (v.getId() == R.id.iv_weixin_login) {
            if (ClickUtils.isFastClick()) return;
            // WeChat login from this screen is gated on the same policy checkbox as phone login.
            if (!binding.policy.isSelected()) {
                showWarning("请阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            WeChatManager.getInstance().login(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs on every resume; only download failures and code 4001 show a
        // toast, and other errors stay silent.
        updateManager.update(error -> {
            if (error.getCode() == UpdateError.ERROR.DOWNLOAD_FAILED) {
                //下载失败提示
                ToastUtils.showToast(this, "下载更新失败,请重试");
            } else if (error.getCode() == 4001) {
                //读写权限被拒绝提示
                ToastUtils.showToast(this, "安装新版需要授予文件读写权限，请同意");
            }
        });
    }

    // 根据事件结果继续一键登录或退出授权页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneKeyLoginEvent(FlagHolder flagHolder) {
        // A disabled flag closes the page; otherwise the login is retried with the token saved by
        // the last "600000" callback and the current area code.
        verifyHelper.hideLoginLoading();
        if (!flagHolder.enabled) {
            verifyHelper.quitLoginPage();
            resetOneKeyLogin();
        } else {
            presenter.oneKeyLogin(token, DeviceIdUtils.getDeviceId(context), DeviceIdUtils.getDeviceName(), ViewUtils.getCarrier(context), areaCode);
        }
    }
}
