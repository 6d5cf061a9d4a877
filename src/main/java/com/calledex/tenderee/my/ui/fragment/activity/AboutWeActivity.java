/*
 * Shows a static about page with a fixed version label and two links that open the user agreement
 * and the privacy policy through the shared web-page route, each with its own URL and title. Taps
 * on the round image count up in clickCount, and a long press sets it back to zero.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.my.binding.AboutWeBinding;

/**
 * Describe:关于我们
 */
public class AboutWeActivity extends BaseLoadingActivity {


    private int clickCount;
    AboutWeBinding binding;
    /**
     * Returns true so the long press counts as consumed and is not followed by a click that would
     * increment the count again.
     */
    public boolean resetClickCount() {
        clickCount=0;
        return true;
    }
    @Override
    public void initView() {
        onDataLoaded();
        binding.version.setText("Version:1.2.3.1");
        binding.agreement.setOnClickListener(view -> ARouter.getInstance().build("/public/PublicWebActivity")
                .withString("url", Config.getBaseUrl() + "zbapp/announcement/userLicense.html")
                .withString("title", "用户协议").navigation());
        binding.privacy.setOnClickListener(view -> ARouter.getInstance().build("/public/PublicWebActivity")
                .withString("url", Config.getBaseUrl() + "zbapp/announcement/privacyPolicy.html")
                .withString("title", "隐私政策").navigation());
        binding.roundImage.setOnClickListener(view -> clickCount++);
        binding.roundImage.setOnLongClickListener(view -> resetClickCount());
    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }

    @Override
    protected View getContentView() {
        binding = AboutWeBinding.inflate(getLayoutInflater()) ;
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }
}
