/*
 * Shows the first account-cancellation page, whose next button opens ImportantHintActivity and
 * closes this page.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.content.Intent;
import android.view.View;

import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.my.binding.CancellationAccountBinding;

/**
 * @Description: 注销账号
 */
public class CancellationAccountActivity extends BaseLoadingActivity {
    CancellationAccountBinding binding;
    @Override
    public void initView() {
        onDataLoaded();
        binding.nextButton.setOnClickListener(view -> {
            startActivity(new Intent(this, ImportantHintActivity.class));
            // Finishing here removes this page from the back stack, so Back from the hint screen
            // skips it.
            finish();
        });
    }

    
    @Override
    protected String getTitleText() {
        return "注销帐号";
    }

    @Override
    protected View getContentView() {
        binding = CancellationAccountBinding.inflate(getLayoutInflater()) ;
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
