/*
 * Shows platforms in a letter-indexed list with sticky letter headers, filtered by certification
 * type. initListener creates the presenter, and initData wires the adapter, divider, scroll helper
 * and index bar before asking the presenter to load. showPlatforms stores the result once in
 * allPlatforms, sorts it with PlatformLetterComparator and filters it by the static
 * PlatformTabFragment.selectedCode. Tapping a row opens the platform detail route.
 */
package com.calledex.tenderee.connection.fragment;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.mvp.view.BaseMvpFragment;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.NetworkUtils;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.binding.FragmentLetterBinding;
import com.calledex.tenderee.connection.comparator.PlatformLetterComparator;
import com.calledex.tenderee.connection.mvp.contract.PlatformView;
import com.calledex.tenderee.connection.mvp.model.PlatformLetterModel;
import com.calledex.tenderee.connection.mvp.presenter.PlatformLetterPresenter;
import com.calledex.tenderee.connection.mvp.view.adapter.PlatformLetterAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlatformLetterFragment extends BaseMvpFragment<PlatformLetterPresenter> implements BGAOnRVItemClickListener, PlatformView {
    private FragmentLetterBinding binding;
    private ErrorLayout errorLayout;
    private PlatformLetterAdapter adapter;
    private BGARVVerticalScrollHelper stickyHeaderHelper;
    /**
     * Reused on every filter pass: cleared and refilled from allPlatforms, so it keeps that list's
     * sorted order.
     */
    private List<PlatformBean> filteredPlatforms = new ArrayList<>();

    /**
     * Filled only while empty, so a later showPlatforms with new data re-sorts and refilters the
     * first batch rather than replacing it.
     */
    private List<PlatformBean> allPlatforms = new ArrayList<>();
    @Autowired
    IUserService userService;
    
    public static PlatformLetterFragment newInstance() {
        return new PlatformLetterFragment();
    }

    /**
     * Needs adapter created first, because the delegate reads items from it. Header text is each
     * item's belongLetter, drawn where adapter.isLetterHeader says a letter group starts.
     */
    private void setupStickyHeader() {
        cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate callback = new cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                return adapter.getItem(position).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return stickyHeaderHelper.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isLetterHeader(position);
            }

            @Override
            public void initCategoryAttr() {
            }
        };

        cn.bingoogolapple.baseadapter.BGADivider divider = cn.bingoogolapple.baseadapter.BGADivider.newDrawableDivider(R.drawable.connection_shape_divider);
        divider.setStartSkipCount(0);
        divider.setMarginLeftResource(R.dimen.size_level18);
        divider.setMarginRightResource(R.dimen.dp_0);
        divider.setDelegate(callback);
        binding.stickyRecycler.addItemDecoration(divider);

        stickyHeaderHelper = BGARVVerticalScrollHelper.newInstance(binding.stickyRecycler, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return callback.getCategoryHeight();
            }
        });
    }

    /**
     * Returns the live list, not a copy, so caller edits change what later filters see.
     */
    public List<PlatformBean> getAllPlatforms() {
        return allPlatforms;
    }

    @Override
    public void showPlatforms(List<PlatformBean> platforms) {
        // An empty result shows the no-data state and leaves the stored list and the adapter as
        // they were.
        if(platforms.size() > 0){
            errorLayout.hide();
            if(allPlatforms.size() == 0){
              allPlatforms.addAll(platforms);
            }
            if (platforms != null) {
                Collections.sort(allPlatforms, new PlatformLetterComparator());
            }
            // Uses the code the tab fragment last stored, so a reload keeps the current tab's
            // filter.
            filterByCertification(PlatformTabFragment.selectedCode);
        }else {
            errorLayout.showNoData();
        }
    }

    @Override
    protected View createContentView() {
        binding = FragmentLetterBinding.inflate(getLayoutInflater());
        errorLayout = binding.errorLayout;
        return binding.getRoot();
    }

    /**
     * Online shows the no-data view; offline shows the network error.
     */
    @Override
    public void refreshEmptyState() {
        if(NetworkUtils.isNetworkConnected(context)){
            errorLayout.showNoData();
        }else {
            errorLayout.showNetworkError();
        }
    }

    /**
     * Code "00" keeps every platform. Codes "01", "02" and "03" keep those whose
     * checkCertification, caCertification or publicChainCertification equals "01". For example,
     * with "02" a platform whose caCertification is "01" stays even if its checkCertification is
     * "00". Any other code, null included, matches nothing and ends in the no-data state.
     */
    public void filterByCertification(String certificationCode) {
        filteredPlatforms.clear();
        for (PlatformBean platform : allPlatforms) {
            if ("01".equals(certificationCode) && "01".equals(platform.checkCertification)) {
                filteredPlatforms.add(platform);
            } else if ("02".equals(certificationCode) && "01".equals(platform.caCertification)) {
                filteredPlatforms.add(platform);
            } else if ("03".equals(certificationCode) && "01".equals(platform.publicChainCertification)) {
                filteredPlatforms.add(platform);
            } else if ("00".equals(certificationCode)) {
                // "00" 显示全部平台
                filteredPlatforms.add(platform);
            }
        }
        adapter.setData(filteredPlatforms);

        // 检查筛选后的列表是否为空
        if (filteredPlatforms.size() == 0) {
            errorLayout.showNoData();
        } else {
            errorLayout.hide();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        adapter = new PlatformLetterAdapter(binding.stickyRecycler);
        adapter.setOnRVItemClickListener(this);
        setupStickyHeader();

        binding.indexView.setTipTv(binding.tipText);
        binding.indexView.setDelegate(new IndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(IndexView indexView, String letter) {
                // Only the first character is looked up; -1 means no platform under that letter,
                // so the list does not move.
                int position = adapter.findPositionByLetter(letter.charAt(0));
                if (position != -1) {
                    stickyHeaderHelper.smoothScrollToPosition(position);
                }
            }
        });


        // The adapter starts on allPlatforms, which is empty on first load, until showPlatforms
        // filters it.
        adapter.setData(allPlatforms);
        adapter.initCheckStates();
        binding.stickyRecycler.setAdapter(adapter);
        // Relies on the presenter made in initListener; if that has not run yet, this call throws
        // a NullPointerException.
        presenter.loadPlatforms();
    }

    @Override
    public void initListener() {
        presenter = new PlatformLetterPresenter(new PlatformLetterModel(), this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // The position indexes the adapter's current filtered data, and that row's platformCode
        // travels as the "platformcode" extra.
        PlatformBean platformBean = adapter.getItem(position);
        ARouter.getInstance().build("/connection/PlatformDetailActivity")
                .withString("platformcode",platformBean.platformCode)
                .navigation();
    }
}
