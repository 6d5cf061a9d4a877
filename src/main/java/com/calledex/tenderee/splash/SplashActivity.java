/*
 * Startup screen that gates the app on user-protocol agreement and then forwards to the welcome
 * pages, the login screen or the main screen. onCreate injects userService, then either proceeds
 * at once when the agreement flag is stored or shows a modal privacy dialog whose confirm button
 * saves the flag and proceeds. proceedToNext shows the welcome pages on first open, otherwise
 * routes by real-name verification, and always finishes this activity. Skin loading starts in
 * every case, after routing has begun.
 */
package com.calledex.tenderee.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.R;
import com.calledex.tenderee.binding.SimpleLinearBinding;
import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.skin.ActivitySkinManager;
import com.calledex.tenderee.skin.bean.ActivitySkinBean;
import com.calledex.tenderee.skin.bean.SkinManifestBean;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatUserThemeManager;

/**
 * 起始页面
 */
public class SplashActivity extends Activity {

    /**
     * Inflated in onCreate; only its root view is used, as the content view.
     */
    private SimpleLinearBinding binding;

    @Autowired
    IUserService userService;

    /**
     * Unverified users go to login; verified users go straight to the main screen.
     */
    private void navigateToLoginOrMain() {
        String path;
        if (!userService.isRealNameVerified()) {
            path = "/user/LoginActivity";
        } else {
            path = "/main/MainActivity";
        }

        ARouter.getInstance().build(path).navigation(SplashActivity.this);
    }

    /**
     * 展现欢迎页面
     */
    private void showWelcome() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        // Cleared after the welcome screen is launched, so later launches skip it even if the user
        // leaves the welcome pages early.
        PreferenceUtils.putBoolean(this, "open_first", false);
    }

    private void showPrivacyDialog() {
        SYDialog.Builder buider = new SYDialog.Builder(this);
        buider.setAnimStyle(R.style.PopupAnim);
        buider.setDialogView(R.layout.user_protocol_select_dialog_layout);
        // Runs when the dialog view is built and wires the two policy links and the two buttons.
        buider.setBuildChildListener((dialog, view, layoutRes) -> {
            TextView content = view.findViewById(R.id.content);
            TextView positiveView = view.findViewById(R.id.confirm);
            TextView cancelView = view.findViewById(R.id.cancel);
            TextView userProtocol = view.findViewById(R.id.user_protocol);
            TextView privacyPolicy = view.findViewById(R.id.private_clause);

            userProtocol.setText("示例招标版用户协议");
            privacyPolicy.setText("示例招标版隐私政策");
            content.setText(R.string.user_protocol_select_dialog_content);
            userProtocol.setOnClickListener((v)-> {
                ARouter.getInstance().build("/public/PublicWebActivity")
                        .withString("url",Config.getBaseUrl() + "zbapp/announcement/userLicense.html")
                        .withString("title","用户协议")
                        .navigation();
            });
            privacyPolicy.setOnClickListener((v)-> {
                ARouter.getInstance().build("/public/PublicWebActivity")
                        .withString("url",Config.getBaseUrl() + "zbapp/announcement/privacyPolicy.html")
                        .withString("title","隐私政策")
                        .navigation();
            });
            // Saving the flag first means later launches skip this dialog; the app-wide init that
            // waits on agreement runs before dismissing and moving on.
            positiveView.setOnClickListener(view1 -> {
                PreferenceUtils.putBoolean(SplashActivity.this, "sp_user_protocol", true);
                BaseApplication.getInstance().initAfterProtocolAgreed();
                dialog.dismiss();
                proceedToNext();
            });
            // Declining closes the splash without saving the flag, so the dialog appears again on
            // the next launch.
            cancelView.setOnClickListener(view12 -> finish());
        });

        // Back presses and outside taps cannot dismiss the dialog, so one of the two buttons must
        // be chosen.
        buider.setCancelable(false);
        buider.setCancelableOutSide(false);
        buider.setGravity(Gravity.CENTER);
        buider.setScreenWidthP(0.8f);
        buider.setScreenHeightP(0.7f);
        buider.show();
    }

    private void proceedToNext() {
        // A missing key defaults to true, so a fresh install counts as a first open.
        boolean isFirstOpen = PreferenceUtils.getBooleanOrDefault(SplashActivity.this, "open_first", true);
        if (isFirstOpen) {
            showWelcome();
        } else {
            navigateToLoginOrMain();
        }

        // Finishing after starting the next screen keeps the back button from returning to the
        // splash.
        finish();
    }

    protected void loadSkin() {
        try {
            // A failing reset is only logged so that saved-skin loading still runs.
            ActivitySkinManager.getInstance().resetSkin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is registered before requestActivitySkin is issued.
        ActivitySkinManager.getInstance().applySavedSkin(this, new ActivitySkinManager.SkinLoadCallback() {
            @Override
            public void onSkinLoaded(ActivitySkinBean skinBean, SkinManifestBean skinManifest) {
                ActivitySkinManager.getInstance().setSkinAvailable(true);
                // 自定义皮肤加载策略
                SkinCompatManager.getInstance().loadSkin("", 2147483646);
                // Maps three manifest colors onto app color resources; a manifest missing tabbar,
                // home or banner fails here.
                SkinCompatUserThemeManager.get().addColorState(R.color.tab_bottom_text, skinManifest.getTabbar().getSelTitleColor());
                SkinCompatUserThemeManager.get().addColorState(R.color.text_nav_title, skinManifest.getHome().getBanner().getNavTitleColor());
                SkinCompatUserThemeManager.get().addColorState(R.color.text_nav_title_desc, skinManifest.getHome().getBanner().getNavSubTitleColor());
                // Applied once, after all three color states are added.
                SkinCompatUserThemeManager.get().apply();
            }
        });
        ActivitySkinManager.getInstance().requestActivitySkin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimpleLinearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode( this,true, true);

        ARouter.getInstance().inject(this);

        boolean agreeUserProtocol = PreferenceUtils.getBoolean(SplashActivity.this, "sp_user_protocol");

        if (agreeUserProtocol){
            proceedToNext();
        }else {
            showPrivacyDialog();
        }

        // Runs even when proceedToNext has already called finish(), because finish() does not end
        // onCreate; it also runs while the privacy dialog is still open.
        loadSkin();
    }
}
