/*
 * Static screen with the apply-for-admin title. It colours the status bar, underlines the phone
 * number text and makes that text open the dialer.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.mvp.view.BaseActivity;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.ActivityApplyingAdminBinding;

@Route(path = "/org/ApplyingAdminActivity")
public class ApplyingAdminActivity extends BaseActivity {
    ActivityApplyingAdminBinding binding;

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        binding.phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.phone.setOnClickListener(v -> {
            //用intent打开拨号界面
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400 - 1234 - 567"));
            // Starts the dialer in its own task rather than on top of this screen's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    @Override
    protected View getContentView() {
        binding = ActivityApplyingAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "申请管理员";
    }
}
