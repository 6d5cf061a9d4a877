/*
 * Three-page welcome pager whose single image acts as both page indicator and exit button. Page
 * changes reach updateIndicator through PageChangeListener, which records the current page and
 * swaps the image. Tapping the image on the last page routes to login or main by real-name
 * verification and finishes; taps on earlier pages do nothing.
 */
package com.calledex.tenderee.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.R;
import com.calledex.tenderee.adapter.ViewListPagerAdapter;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
    /**
     * Until the first page change it keeps whatever image the layout sets, because updateIndicator
     * is not called in onCreate.
     */
    ImageView image;
    private ViewPager viewPager;
    private ViewListPagerAdapter pagerAdapter;
    private List<View> pageViews;
    /**
     * Starts at 0 and changes only in onPageSelected.
     */
    private int currentPage;
    /**
     * Looked up by page position, so it needs one entry per layout in pageLayouts, three each
     * here; fewer entries would make get(position) throw.
     */
    private List<Integer> indicatorIcons = new ArrayList<>();
    private static final int[] pageLayouts = new int[]{
            R.layout.welcome_layout_1, R.layout.welcome_layout_2, R.layout.welcome_layout_3};

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Autowired
    IUserService userService;

    private void navigateToMain() {
        String path;
        if (!userService.isRealNameVerified()) {
            path = "/user/LoginActivity";
        } else {
            path = "/main/MainActivity";
        }

        ARouter.getInstance().build(path).navigation(WelcomeActivity.this);
        finish();
    }

    private void updateIndicator(int position) {
        currentPage = position;

        // Icons are used in the order they were added in onCreate.
        image.setImageResource(indicatorIcons.get(position));
    }


    @Override
    public void onClick(View view) {
        // With three layouts the last index is 2, so only a tap while the third page is shown
        // leaves this screen.
        if (currentPage == pageLayouts.length - 1){
            navigateToMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode( this,true, true);
        // Injection runs before the click listener is set, so userService is filled before
        // navigateToMain can use it.
        ARouter.getInstance().inject(this);

        pageViews = new ArrayList<>();

        indicatorIcons.add(R.mipmap.image_changchapericture1);
        indicatorIcons.add(R.mipmap.image_changchapericture3);
        indicatorIcons.add(R.mipmap.image_changchapericture2);


        for (int pageLayout : pageLayouts) {
            // Inflated without a parent; the adapter places each view in the pager.
            View view = LayoutInflater.from(this).inflate(pageLayout, null);
            pageViews.add(view);
        }

        image = findViewById(R.id.image);
        image.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.welcome_pager);
        pagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }
}
