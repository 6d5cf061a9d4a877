/*
 * Lists trading platforms grouped under province headers in a RecyclerView, with a category label
 * that sticks to the top while scrolling. The presenter loads platforms and hands them to
 * showPlatforms, which keeps the first non-empty batch in allPlatforms and sorts it in place by
 * area code. It then filters by the certification code held in PlatformTabFragment.selectedCode
 * and gives the filtered list to the adapter. The error layout shows no data, a network error or
 * loading, and tapping it reloads. createContentView must run before initView, and initView builds
 * the adapter before initDecoration, whose callbacks read both the adapter and the scroll helper.
 */
package com.calledex.tenderee.connection.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.mvp.view.BaseMvpFragment;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.NetworkUtils;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.binding.FragmentRegionBinding;
import com.calledex.tenderee.connection.mvp.contract.PlatformListView;
import com.calledex.tenderee.connection.mvp.model.PlatformRegionModel;
import com.calledex.tenderee.connection.mvp.presenter.PlatformRegionPresenter;
import com.calledex.tenderee.connection.mvp.view.adapter.PlatformAreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 云对象-地区列表
 */
public class PlatformRegionFragment extends BaseMvpFragment<PlatformRegionPresenter>
        implements PlatformListView, BGAOnRVItemClickListener {

    @Autowired
    IUserService userService;

    /**
     * Sorted in place and filled only once, from the first non-empty batch; every filter pass
     * reads from it.
     */
    private List<PlatformBean> allPlatforms = new ArrayList<>();
    /**
     * Reused on every filter pass, cleared first, and then handed to the adapter as its data.
     */
    private List<PlatformBean> filteredPlatforms = new ArrayList<>();
    private PlatformAreaAdapter adapter;
    private FragmentRegionBinding binding;
    /**
     * Created in initDecoration; the divider delegate asks it for the first visible position, so
     * it must exist before the list draws.
     */
    private BGARVVerticalScrollHelper wrapperAdapter;
    private ErrorLayout errorLayout;

    public static PlatformRegionFragment newInstance() {
        return new PlatformRegionFragment();
    }

    /**
     * Must run after the adapter exists, because the divider callbacks call adapter.getItem and
     * adapter.isAreaHeader. A header starts wherever isAreaHeader is true, and its text is that
     * item's province.
     */
    private void initDecoration() {
        BGADivider.SuspensionCategoryDelegate callback = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            public void initCategoryAttr() {
            }

            @Override
            protected String getCategoryName(int position) {
                // For entries that had no area code, swapByAreaCode has already replaced this
                // province during sorting.
                return adapter.getItem(position).province;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return wrapperAdapter.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isAreaHeader(position);
            }


        };

        //设置ItemDecoration
        BGADivider divider = BGADivider.newDrawableDivider(R.drawable.connection_shape_divider);
        divider.setStartSkipCount(0);
        divider.setMarginLeftResource(R.dimen.size_level18);
        divider.setMarginRightResource(R.dimen.dp_0);
        divider.setDelegate(callback);
        binding.recyclerView.addItemDecoration(divider);

        BGARVVerticalScrollHelper.SimpleDelegate listener = new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                // The scroll helper takes its category height from the divider, so both use one
                // value.
                return callback.getCategoryHeight();
            }
        };

        wrapperAdapter = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, listener);
    }

    /**
     * 按地区码排序
     */
    public void sortPlatforms(List<PlatformBean> list) {
        //冒泡排序
        for (int i = 0; i < list.size() - 1; i++) {
            // Each outer pass i carries the largest remaining code to index size-1-i, so the inner
            // loop stops before it. Lists of 0 or 1 entries skip both loops. Example: 440100,
            // 110000, 320000 becomes 110000, 440100, 320000 (since '4' > '1'), then 110000,
            // 320000, 440100 (since '4' > '3').
            for (int j = 0; j < list.size() - 1 - i; j++) {
                swapByAreaCode(j, list);
            }
        }
    }

    /**
     * Only the first non-empty batch is stored. A later load, such as a retry from the error
     * layout, leaves allPlatforms as it is but still re-sorts and re-filters it. An empty batch
     * shows the no-data view and keeps any earlier data.
     */
    @Override
    public void showPlatforms(List<PlatformBean> platforms) {

        if (platforms.size() > 0) {
            errorLayout.hide();
            if (allPlatforms.size() == 0) {
                allPlatforms.addAll(platforms);
            }

            if (platforms != null) {
                sortPlatforms(allPlatforms);
            }
            // Reads the tab fragment's shared code, so a radio choice made before loading finished
            // still applies to the loaded list.
            filterByCertification(PlatformTabFragment.selectedCode);
        } else {
            errorLayout.showNoData();
        }


    }

    @Override
    protected View createContentView() {
        // binding and errorLayout are set here; initView, showPlatforms and the filter all use
        // them afterwards.
        binding = FragmentRegionBinding.inflate(getLayoutInflater());
        errorLayout = binding.errorLayout;
        return binding.getRoot();
    }

    /**
     * 根据地区码比较地区大小，并排序数组
     * <p>
     * 100000 -> code1  440100 -> code2
     * 对比策略：由前往后挨个比较字符大小，字符数（字符串长度）不同时，以较小字符串的长度为准
     *
     * @param index 字符串在数组的索引
     * @param list  原数组
     */
    public void swapByAreaCode(int index, List<PlatformBean> list) {
        //areaCode为空时按全国处理
        if (TextUtils.isEmpty(list.get(index).areaCode)) {
            // An empty code becomes "100000". It then sorts before a code such as "440100",
            // because '1' < '4'. Its label is overwritten in the bean itself. Both entries
            // compared here are normalized.
            list.get(index).areaCode = "100000";
            list.get(index).province = "全国";
        }
        // The second entry is normalized the same way, because either neighbour may lack a code.
        if (TextUtils.isEmpty(list.get(index + 1).areaCode)) {
            list.get(index + 1).areaCode = "100000";
            list.get(index + 1).province = "全国";
        }
        String code1 = list.get(index).areaCode;
        String code2 = list.get(index + 1).areaCode;

        // 以字符串较小的长度值为准
        int compareCount = code1.length() >= code2.length() ? code2.length() : code1.length();

        // Compares character by character, up to the shorter code's length. The first differing
        // character decides, and the pair is swapped only when the left one is greater. If every
        // compared character matches, as with 4401 and 440100 (4 characters compared), nothing is
        // swapped and the pair keeps its order.
        for (int i = 0; i < compareCount; i++) {
            //只判断数字字符串，字符由'0'递增到'9'
            if (code1.charAt(i) < code2.charAt(i)) {
                break;
            } else if (code1.charAt(i) > code2.charAt(i)) {
                //交换数组中的字符串
                PlatformBean temp = list.get(index);
                // Only the list positions change; the two beans themselves are not altered by the
                // swap.
                list.set(index, list.get(index + 1));
                list.set(index + 1, temp);
                break;
            }

        }

    }

    @Override
    public void refreshEmptyState() {
        // With a connection an empty result counts as no data; without one, the network error view
        // is shown instead.
        if (NetworkUtils.isNetworkConnected(context)) {
            errorLayout.showNoData();
        } else {
            errorLayout.showNetworkError();
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {

        // The position indexes the adapter's current data, which is the filtered list once a
        // filter has run.
        PlatformBean platform = adapter.getItem(position);
        ARouter.getInstance()
                .build("/connection/PlatformDetailActivity")
                .withString("platformcode", platform.platformCode)
                .navigation();
    }

    @Override
    public void initListener() {
        // initView calls presenter.loadPlatforms, so the presenter created here must exist before
        // then.
        presenter = new PlatformRegionPresenter(new PlatformRegionModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new PlatformAreaAdapter(binding.recyclerView);
        adapter.setOnRVItemClickListener(this);
        initDecoration();
        // The adapter starts on the still-empty allPlatforms; filterByCertification later swaps in
        // filteredPlatforms.
        adapter.setData(allPlatforms);
        adapter.initCheckStates();
        binding.recyclerView.setAdapter(adapter);
        presenter.loadPlatforms();
        // A tap shows the loading state and reloads, and the result comes back through
        // showPlatforms.
        errorLayout.setOnLayoutClickListener(v -> {
            errorLayout.showLoading();
            presenter.loadPlatforms();
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * Code 00 keeps every platform. Codes 01, 02 and 03 each keep the platforms whose matching
     * certification field equals 01, and any other code keeps none, which shows no data. The null
     * checks let the tab fragment call this before this fragment's view has been built.
     */
    public void filterByCertification(String selectedCode) {

        filteredPlatforms.clear();
        for (PlatformBean platform : allPlatforms) {
            if ("01".equals(selectedCode) && "01".equals(platform.checkCertification)) {
                filteredPlatforms.add(platform);
            } else if ("02".equals(selectedCode) && "01".equals(platform.caCertification)) {
                filteredPlatforms.add(platform);
            } else if ("03".equals(selectedCode) && "01".equals(platform.publicChainCertification)) {
                filteredPlatforms.add(platform);
            } else if ("00".equals(selectedCode)) {
                filteredPlatforms.add(platform);
            }
        }

        if (adapter != null) {
            adapter.setData(filteredPlatforms);
        }
        if (errorLayout != null) {

            if (filteredPlatforms.size() == 0) {
                errorLayout.showNoData();
            } else {
                errorLayout.hide();
            }
        }

    }
}
