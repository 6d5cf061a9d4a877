// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.umverify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One-tap login. There is no carrier gateway here: the environment check always succeeds, and the
 * auth page (a full-screen dialog built from the UI config and the registered views) hands out a
 * fresh random token when the user taps the login button with the privacy box checked. The app's
 * server turns the token into the phone number. Results reach the listener as UMTokenRet JSON on
 * the main thread.
 */
public class UMVerifyHelper {
    private static UMVerifyHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener mTokenListener;
    private UMAuthUIControlClickListener mUIClickListener;
    private UMAuthUIConfig mUIConfig = new UMAuthUIConfig.Builder().create();
    private final Map<String, UMAuthRegisterViewConfig> mRegisterViewConfigs = new LinkedHashMap<>();
    private final List<UMAuthRegisterXmlConfig> mRegisterXmlConfigs = new ArrayList<>();
    private Dialog mAuthPage;
    private RelativeLayout mAuthRoot;
    private Button mLoginButton;

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper();
        }
        sInstance.mTokenListener = listener;
        return sInstance;
    }

    /** The app's key for the carrier gateway, which isn't reached here. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mTokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        mUIConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, UMAuthRegisterViewConfig config) {
        mRegisterViewConfigs.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        mRegisterViewConfigs.clear();
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        mRegisterXmlConfigs.add(config);
    }

    /** Reports "600024" (the terminal supports the service). */
    public void checkEnvAvailable(int type) {
        deliver(true, "600024", "终端支持认证", null);
    }

    /** Shows the auth page and reports "600001"; the token follows on the login button. */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored, so no timeout failure is ever reported, whereas the SDK fails if
        // the page or token does not come in time.
        UMAuthUIConfig ui = mUIConfig;
        mAuthPage = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        mAuthRoot = new RelativeLayout(context);
        mAuthRoot.setBackground(ui.pageBackgroundDrawable);
        for (UMAuthRegisterXmlConfig xmlConfig : mRegisterXmlConfigs) {
            View view = LayoutInflater.from(context).inflate(xmlConfig.layoutId, mAuthRoot, false);
            mAuthRoot.addView(view);
            xmlConfig.delegate.onViewCreated(view);
        }

        ImageView logo = new ImageView(context);
        logo.setImageDrawable(ui.logoImgDrawable);
        mAuthRoot.addView(logo, centered(context, dp(context, ui.logoWidth), dp(context, ui.logoHeight), ui.logoOffsetY));

        TextView number = new TextView(context);
        // This is always stars, while the SDK shows the masked number the carrier gateway returns.
        number.setText("***********");
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mAuthRoot.addView(number, centered(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ui.numFieldOffsetY));

        TextView slogan = new TextView(context);
        slogan.setText("认证服务由运营商提供");
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, ui.sloganTextSize);
        mAuthRoot.addView(slogan, centered(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ui.sloganOffsetY));

        CheckBox privacy = new CheckBox(context);
        privacy.setChecked(ui.privacyState);
        privacy.setVisibility(ui.checkboxHidden ? View.GONE : View.VISIBLE);
        if (ui.checkedImgDrawable != null && ui.uncheckedImgDrawable != null) {
            StateListDrawable button = new StateListDrawable();
            button.addState(new int[]{android.R.attr.state_checked}, ui.checkedImgDrawable);
            button.addState(new int[]{}, ui.uncheckedImgDrawable);
            privacy.setButtonDrawable(button);
        }
        privacy.setText(privacyText(ui));
        privacy.setOnCheckedChangeListener((buttonView, isChecked) -> uiClick("700003", context, isChecked));
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        privacyParams.bottomMargin = dp(context, 28);
        mAuthRoot.addView(privacy, privacyParams);

        mLoginButton = new Button(context);
        mLoginButton.setText(ui.logBtnText);
        mLoginButton.setBackground(ui.logBtnBackgroundDrawable);
        mLoginButton.setOnClickListener(v -> {
            uiClick("700002", context, privacy.isChecked());
            if (!ui.checkboxHidden && !privacy.isChecked()) {
                Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            mLoginButton.setEnabled(false);
            deliver(true, "600000", "获取token成功", UUID.randomUUID().toString());
        });
        RelativeLayout.LayoutParams buttonParams = centered(context, ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48), ui.logBtnOffsetY);
        buttonParams.leftMargin = dp(context, 28);
        buttonParams.rightMargin = dp(context, 28);
        mAuthRoot.addView(mLoginButton, buttonParams);

        for (UMAuthRegisterViewConfig viewConfig : mRegisterViewConfigs.values()) {
            View view = viewConfig.view;
            view.setOnClickListener(v -> viewConfig.customInterface.onClick(context));
            mAuthRoot.addView(view);
        }

        mAuthPage.setContentView(mAuthRoot);
        mAuthPage.setOnCancelListener(dialog -> {
            uiClick("700000", context, privacy.isChecked());
            quitLoginPage();
            deliver(false, "700000", "用户取消操作", null);
        });
        mAuthPage.show();
        deliver(true, "600001", "唤起授权页成功", null);
    }

    /** Ends the loading state that the login button enters when tapped. */
    public void hideLoginLoading() {
        if (mLoginButton != null) {
            mLoginButton.setEnabled(true);
        }
    }

    public void quitLoginPage() {
        if (mAuthPage != null) {
            // The registered views may be shown again on the next page.
            mAuthRoot.removeAllViews();
            mAuthPage.dismiss();
            mAuthPage = null;
            mAuthRoot = null;
            mLoginButton = null;
        }
    }

    private CharSequence privacyText(UMAuthUIConfig ui) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, ui.privacyBefore, ui.privacyBaseColor);
        // The protocol names are only coloured here, while in the SDK they are links that open the
        // protocol pages.
        append(text, ui.vendorPrivacyPrefix + "认证服务条款" + ui.vendorPrivacySuffix, ui.privacyProtocolColor);
        append(text, ui.appPrivacyOneName, ui.privacyProtocolColor);
        append(text, ui.appPrivacyTwoName, ui.privacyProtocolColor);
        return text;
    }

    private static void append(SpannableStringBuilder text, String part, int color) {
        if (part != null) {
            int start = text.length();
            text.append(part);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static RelativeLayout.LayoutParams centered(Context context, int width, int height, int offsetYDp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = dp(context, offsetYDp);
        return params;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void uiClick(String code, Context context, boolean isChecked) {
        if (mUIClickListener != null) {
            Map<String, String> json = new HashMap<>();
            json.put("isChecked", String.valueOf(isChecked));
            mUIClickListener.onClick(code, context, new JSONObject(json).toString());
        }
    }

    private void deliver(boolean success, String code, String msg, String token) {
        Map<String, String> json = new HashMap<>();
        json.put("code", code);
        json.put("msg", msg);
        if (token != null) {
            json.put("token", token);
        }
        String ret = new JSONObject(json).toString();
        mHandler.post(() -> {
            if (mTokenListener == null) {
                return;
            }
            if (success) {
                mTokenListener.onTokenSuccess(ret);
            } else {
                mTokenListener.onTokenFailed(ret);
            }
        });
    }
}
