/*
 * Lists the usage records for one organization's seal in a paged list. The list can be filtered by
 * platforms picked in a drop-down popup and by a date range returned from another screen.
 * bindViews keeps the fragment arguments along with orgId and orgInfo; initData requests the
 * filter conditions, and setDetailFilter rebuilds the popup's adapter from the reply. Confirming
 * the popup, setQueryCondition and onActivityResult all update the condition fields and call
 * onRefresh, after which loadData sends them with the seal id and seal type from orgInfo. The
 * search button reuses the same arguments bundle to open the record search screen.
 */
package com.calledex.tenderee.seal.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.dialog.CommonPopupWindow;
import com.calledex.tenderee.common.mvp.view.LoadHelperFragment;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.api2.SealRecordDetailView;
import com.calledex.tenderee.seal.binding.SealAuthorizeBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.mvp.model.SealUseRecordModel;
import com.calledex.tenderee.seal.mvp.presenter.SealUseRecordPresenter;
import com.calledex.tenderee.seal.mvp.view.activity.OrgSealSearchUserRecordActivity;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterScreen;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SealUseRecordFragment extends LoadHelperFragment<SealUseRecordPresenter, SealRecordBean>
        implements SealRecordDetailView {
    /**
     * Backing list for the popup adapter; setDetailFilter refills this same instance before
     * building a new adapter over it.
     */
    private List<FilterConditionBean.ListBean> filterItems = new ArrayList<>();
    private CommonPopupWindow popupWindow;
    private View backgroundView;
    /**
     * Created empty in initView so the popup has an adapter before conditions load, then replaced
     * by setDetailFilter. Its selection persists between popup openings until that replacement.
     */
    private AdapterScreen screenAdapter;
    private RecyclerView platformRecycler;

    /**
     * Holds the value from getSelectedTypes when at least one platform is selected, and an empty
     * string otherwise.
     */
    private String platformCondition = "";

    private String orgId = "";
    private SealOrgBean orgInfo;

    private String startTime = "";
    private String timeType = "";
    private String endTime = "";
    /**
     * The fragment's own arguments; the search button writes extra keys into this bundle, and they
     * remain there afterwards.
     */
    private Bundle arguments;

    SealAuthorizeBinding binding;

    @Autowired
    IUserService userService;

    public static SealUseRecordFragment newInstance() {
        return new SealUseRecordFragment();
    }

    /***
     * this is popup of filter
     */
    private void showPlatformPopup(View view) {
        // Returns early while the popup is visible, so repeated taps don't open a second popup.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return;
            }
        }

        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(context);
        builder.setView(R.layout.popup_platform);
        builder.setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置动画
        builder.setAnimationStyle(R.style.SealAnimDown);
        // 设置外部可点击
        builder.setOutsideTouchable(true);
        popupWindow = builder.create();
        View contentView = popupWindow.getContentView();
        platformRecycler = contentView.findViewById(R.id.platformRecycle);


        // Tapping the background closes the popup and unchecks the screen toggle to keep both in
        // step.
        backgroundView = contentView.findViewById(R.id.background);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                binding.screen.setChecked(false);
            }
        });
        // Platforms are listed one per row.
        platformRecycler.setLayoutManager(new LinearLayoutManager(context));

        // The same adapter instance is set on every opening, so the previous selection is still
        // shown.
        platformRecycler.setAdapter(screenAdapter);

        popupWindow.showAsDropDown(view);
        // Any dismissal, including an outside touch, unchecks the screen toggle.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.screen.setChecked(false);
            }
        });

        //reset & confirm
        contentView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The condition is read only when at least one platform is selected; otherwise
                // platformCondition stays empty. A selection tints the screen button with the
                // primary colour, and no selection returns it to the neutral colour. onRefresh
                // then reloads with the new condition.
                platformCondition = "";

                if (screenAdapter.getSelectedCount() != 0) {
                    platformCondition = screenAdapter.getSelectedTypes();
                }

                if (screenAdapter.getSelectedCount() != 0) {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.zzColorPrimary));
                } else {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.col_333));
                }

                onRefresh();
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears only the adapter's selection; platformCondition and the shown list change
                // only on confirm.
                screenAdapter.clearSelection();
            }
        });


    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /***
     * set query condition and reload
     */
    public void setQueryCondition(String startTime, String endTime, String timeType, String platformCondition) {
        // Replaces the date range and platform condition and reloads, leaving screenAdapter's
        // selection as it was.
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeType = timeType;
        this.platformCondition = platformCondition;

        onRefresh();
    }

    @Override
    protected View createContentView() {
        binding = SealAuthorizeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void setDetailFilter(FilterConditionBean conditionBean) {
        // The list is refilled and a new adapter is built, so a popup opened afterwards shows the
        // new items with nothing selected. A popup already open keeps the previous adapter.
        filterItems.clear();
        filterItems.addAll(conditionBean.list);
        screenAdapter = new AdapterScreen(filterItems);
    }

    @Override
    public void showDetailRecords(List<SealRecordBean> recordBeans) {
        // Hands the received records to the base class through onDataLoaded.
        onDataLoaded(recordBeans);
    }

    @Override
    protected void reloadContent() {
        //filter
        binding.screen.setOnClickListener(v -> showPlatformPopup(v));

        binding.dateView.setOnClickListener(v -> {
        });
        //search
        binding.search.setOnClickListener(v -> {
            // Adds scope type "00", orgInfo and isMain false to the shared arguments bundle, then
            // opens OrgSealSearchUserRecordActivity with it.
            arguments.putString("bundle_scope_type", "00");
            arguments.putSerializable("orgInfo", orgInfo);
            arguments.putBoolean("isMain", false);
            navigateTo(OrgSealSearchUserRecordActivity.class, arguments);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with result code 100 and non-null extras changes the dates; the
        // time_type extra selects how they are applied.
        if (requestCode == 10 && resultCode == 100) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                startTime = bundle.getString("start_time");
                timeType = bundle.getString("time_type");
                endTime = bundle.getString("end_time");

                // For "00", the one value is shown, moved into endTime, and startTime is cleared
                // before the reload.
                if (timeType.equals("00")) { // single date
                    binding.dateView.setText(startTime);
                    endTime = startTime;
                    startTime = "";

                    onRefresh();
                } else if (timeType.equals("01")) {

                    // For "01", the label shows only the end that doesn't start with "19", or both
                    // ends on two lines when neither does. Both values are sent unchanged.
                    if (startTime.startsWith("19")) {
                        binding.dateView.setText(endTime);
                    } else if (endTime.startsWith("19")) {
                        binding.dateView.setText(startTime);
                    } else {
                        binding.dateView.setText(startTime + "\n" + endTime);
                    }

                    onRefresh();
                } else {

                    // Any other type clears timeType and sets the label to "本月"; the dates read
                    // from the extras are kept.
                    timeType = "";
                    binding.dateView.setText("本月");

                    onRefresh();
                }

            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the "00" conditions of this orgId; the reply arrives in setDetailFilter.
        presenter.loadFilterConditions(orgId, "00");
    }

    @Override
    public void initView() {
        super.initView();
        // ARouter fills the @Autowired userService field.
        ARouter.getInstance().inject(this);

        screenAdapter = new AdapterScreen(filterItems);
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Creates the presenter with a fresh model and this fragment as its view;
        // loadFilterConditions and loadRecords go through it.
        presenter = new SealUseRecordPresenter(new SealUseRecordModel(), this);
    }

    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void bindViews() {
        // The arguments must include orgInfo, since loadData dereferences it on every load.
        arguments = getArguments();
        arguments.getString("sealToOrgId");
        orgId = arguments.getString("orgId");
        orgInfo = (SealOrgBean) arguments.getSerializable("orgInfo");
    }

    @Override
    protected void loadData(int skipCount) {
        // Each load passes skipCount, a fixed 15, orgId, the seal id, the platform condition, the
        // date range, the seal type from orgInfo and "00".
        presenter.loadRecords(skipCount, 15, 0, orgId, orgInfo.getSealId(), "", platformCondition, startTime, endTime, "", orgInfo.getSealType(), "00");
    }

}
