/*
 * Activity base that inflates a shared frame layout and sets a white status bar with dark icons.
 * It places the subclass's content view and a title bar into that frame, then calls initView().
 * Subclasses supply getContentView(), getTitleText() and initView(). An override of
 * createTitleBar() that returns null leaves the title area empty.
 */
package com.calledex.tenderee.common.mvp.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.ActivityBaseBinding;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.widget.GXTitleBar;

public abstract class BaseActivity extends AppCompatActivity {
    public GXTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseBinding binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //白色状态栏
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
        binding.content.addView(getContentView());
        titleBar = createTitleBar();
        if (titleBar != null) {
            binding.titleBar.addView(titleBar);
        }
        // initView runs last, so the content view and titleBar are already attached when
        // subclasses use them.
        initView();
    }

    protected abstract View getContentView();

    //留给子类重写
    protected abstract void initView();

    public GXTitleBar createTitleBar() {
        GXTitleBar titleBar = new GXTitleBar(this);
        titleBar.setTitleText(getTitleText());
        return titleBar;
    }

    protected abstract String getTitleText();

    public GXTitleBar getTitleBar() {
        return titleBar;
    }
}
