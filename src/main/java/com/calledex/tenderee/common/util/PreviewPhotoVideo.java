/*
 * Full-screen pager that previews a list of picked media images passed in the launching intent,
 * showing a current/total counter in the title bar. Pages are built on demand by the inner
 * PagerAdapter from each item's compressed path. The title bar's right button asks for
 * confirmation and, on confirm, finishes with RESULT_OK for the caller to act on.
 */
package com.calledex.tenderee.common.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.DemandBrowesPhotoVideoBinding;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.widget.browes.GXPhotoView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PreviewPhotoVideo extends BaseLoadingActivity {

    private ViewPager viewPager;
    private ArrayList<LocalMedia> dataList = new ArrayList<>();
    private PhotoPagerAdapter pagerAdapter;
    private int currentIndex = 0;

    @Override
    public void initView() {
        onDataLoaded();
        Intent intent = getIntent();
        dataList.clear();
        // Replaces the list with the intent's bundle_object extra, an ArrayList of LocalMedia;
        // bundle_id gives the page to open.
        dataList = (ArrayList<LocalMedia>) intent.getSerializableExtra("bundle_object");
        currentIndex = intent.getIntExtra("bundle_id", 1);
        viewPager = findViewById(R.id.browesPhotoVp);
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        boolean showDelete = intent.getBooleanExtra("bundle_preview_show_delete", false);

        if (!showDelete) {
            getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_sub_delete);
        }
        getTitleBar().setTitleText("1/" + dataList.size());
        // Must follow setAdapter: ViewPager ignores setCurrentItem while it has no adapter or the
        // adapter is empty.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Title counts from 1, e.g. position 2 in a list of 5 shows 3/5.
                getTitleBar().setTitleText((currentIndex + 1) + "/" + dataList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getTitleBar().setRightViewClick(v -> {
            // 确定删除操作?
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
            builder.setTitle("确定删除");
            builder.setPositiveButton("确定", (dialog, which) -> {
                // No data intent is attached, so the caller receives only the result code and not
                // which item was showing.
                setResult(RESULT_OK);
                finish();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
        });
    }

    public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        /**
         * Holds the last page inflated, which need not be the visible one because ViewPager also
         * instantiates neighbouring pages.
         */
        private View currentView;

        @Override
        @SuppressLint("NewApi")
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Returns 0 when the extra was missing and dataList is null.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        @SuppressLint("NewApi")
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a freshly inflated view; destroyItem removes it from the container,
            // and isViewFromObject matches by identity since the view itself is the page key.
            LocalMedia item = dataList.get(position);
            currentView = View.inflate(PreviewPhotoVideo.this, R.layout.demand_browes_photo_video_item, null);

            GXPhotoView img = currentView.findViewById(R.id.browesPhotoVideoIv);
            GlideImageHelper.loadImageNoPlaceholder(PreviewPhotoVideo.this, item.getCompressPath(), img);
            img.enable();
            container.addView(currentView);
            return currentView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged instead of
            // keeping existing views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    DemandBrowesPhotoVideoBinding binding;

    @Override
    protected View getContentView() {
        binding = DemandBrowesPhotoVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Empty because initView sets the counter text.
     */
    @Override
    protected String getTitleText() {
        return "";
    }
}
