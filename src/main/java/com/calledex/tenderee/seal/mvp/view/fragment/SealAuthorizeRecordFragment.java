/*
 * Lists the authorization records for one organization's seal in a paged list. The list can be
 * narrowed by a type filter and an expiry filter chosen in a drop-down popup, and by a date range
 * returned from another screen. bindViews reads orgId and orgInfo from the fragment arguments,
 * initData asks the presenter for filter conditions, and showFilterConditions splits the reply
 * into the two lists behind the popup's radio adapters. Every condition change ends in onRefresh,
 * and loadData then sends the current startTime, endTime, expireCondition and typeCondition to the
 * presenter. A take-back tap on a row goes through onTakeBack to the presenter, together with
 * orgId.
 */
package com.calledex.tenderee.seal.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calledex.tenderee.seal.api2.SignAuditView;
import com.calledex.tenderee.seal.binding.SealAuthorizeBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.bean.SignAuditBean;
import com.calledex.tenderee.seal.mvp.model.AuthorizeRecordModel;
import com.calledex.tenderee.seal.mvp.presenter.AuthorizeRecordPresenter;
import com.calledex.tenderee.seal.mvp.view.activity.OrgSealSearchActivity;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterAuthorizeRecord;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterScreenRadio;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SealAuthorizeRecordFragment extends LoadHelperFragment<AuthorizeRecordPresenter, SignAuditBean> implements SignAuditView, AdapterAuthorizeRecord.TakeBackListener {


    /**
     * Query conditions start as empty strings and loadData sends them unchanged until a popup
     * confirm, setQueryCondition or onActivityResult overwrites them.
     */
    private String startTime = "";
    private String endTime = "";
    private String timeType = "";
    private String typeCondition = "";
    /**
     * Filled only by showFilterConditions with the entries whose conditionType is "01", and null
     * until that reply arrives; expireFilterList gets the "02" entries the same way.
     */
    private ArrayList<FilterConditionBean.ListBean> typeFilterList;
    private ArrayList<FilterConditionBean.ListBean> expireFilterList;
    /**
     * The radio adapters survive between popup openings and are set back to null when new
     * conditions arrive, so the next popup builds them over the new lists.
     */
    private AdapterScreenRadio typeAdapter;
    private AdapterScreenRadio expireAdapter;
    private String expireCondition = "";
    /**
     * Holds the latest popup; a new one is built on each opening that finds none showing.
     */
    private CommonPopupWindow popupWindow;
    private View backgroundView;
    private RecyclerView filterRecycler;

    private RecyclerView expireRecycler;
    private String sealToOrgId;
    private String orgId;
    private SealOrgBean orgInfo;

    SealAuthorizeBinding binding;

    @Autowired
    IUserService userService;


    public static SealAuthorizeRecordFragment newInstance() {
        return new SealAuthorizeRecordFragment();
    }

    /***
     * this is popup of filter
     */
    private void showFilterPopup(View view) {
        // Returns early while the popup is visible, so repeated taps on the screen button don't
        // stack popups.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return;
            }
        }

        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(context);
        builder.setView(R.layout.popup_seal);
        builder.setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置动画
        builder.setAnimationStyle(R.style.SealAnimDown);
        // 设置外部可点击
        builder.setOutsideTouchable(true);
        popupWindow = builder.create();
        View contentView = popupWindow.getContentView();
        expireRecycler = contentView.findViewById(R.id.expireRecycle);
        filterRecycler = contentView.findViewById(R.id.recycler);

        // Tapping the background closes the popup and unchecks the screen toggle so the toggle
        // matches the closed popup.
        backgroundView = contentView.findViewById(R.id.background);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                binding.screen.setChecked(false);
            }
        });
        // Both option grids show four items per row.
        filterRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        expireRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapters are reused until the conditions reload, so the radio choice made last time
        // is still selected when the popup opens again.
        if (typeAdapter == null) {
            typeAdapter = new AdapterScreenRadio(typeFilterList);
        }

        if (expireAdapter == null) {
            expireAdapter = new AdapterScreenRadio(expireFilterList);
        }

        filterRecycler.setAdapter(typeAdapter);
        expireRecycler.setAdapter(expireAdapter);

        //设置监听器
        typeAdapter.setPositionListener(new AdapterScreenRadio.PositionListener() {
            @Override
            public void onPositionSelected(int position) {
                typeAdapter.setSelectedPosition(position);
            }
        });

        expireAdapter.setPositionListener(new AdapterScreenRadio.PositionListener() {
            @Override
            public void onPositionSelected(int position) {
                expireAdapter.setSelectedPosition(position);
            }
        });

        popupWindow.showAsDropDown(view);
        // Any dismissal, including an outside touch allowed by setOutsideTouchable, unchecks the
        // screen toggle.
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

                expireCondition = "";
                typeCondition = "";

                // The selected values become the query conditions. If both are empty strings, the
                // screen button goes back to the neutral colour; otherwise it is tinted with the
                // primary colour to show an active filter. onRefresh then reloads the list with
                // the new conditions.
                typeCondition = typeAdapter.getSelectedType();
                expireCondition = expireAdapter.getSelectedType();


                if (expireAdapter.getSelectedType().equals("") && typeAdapter.getSelectedType().equals("")) {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.col_333));
                } else {
                    binding.screen.setTextColor(context.getResources().getColor(R.color.zzColorPrimary));
                }

                onRefresh();
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset only clears the radio selections; the stored conditions and the shown list
                // stay as they are until confirm is pressed.
                typeAdapter.clearSelection();
                expireAdapter.clearSelection();
            }
        });
    }

    @Override
    public void onTakeBack(String orgSealAuthorize) {
        // Forwards the row's authorization value together with this fragment's orgId to the
        // presenter.
        presenter.revokeAuthorize(orgSealAuthorize, orgId);
    }

    @Override
    public void onRequestStart() {
        // Calls onRefresh, so loading starts over with the current conditions.
        onRefresh();
    }

    @Override
    public void showSignAudits(List<SignAuditBean> signAuditBeans) {
        // Hands the received records to the base class through onDataLoaded.
        onDataLoaded(signAuditBeans);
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
    public void setQueryCondition(String startTime, String endTime, String typeCondition, String expireCondition, String timeType) {
        // Replaces all five conditions at once and reloads. The popup adapters keep whatever radio
        // selection they had, so they may no longer match typeCondition and expireCondition.
        this.startTime = startTime;
        this.endTime = endTime;
        this.typeCondition = typeCondition;
        this.expireCondition = expireCondition;
        this.timeType = timeType;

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
    protected void reloadContent() {
        //filter
        binding.screen.setOnClickListener(v -> showFilterPopup(v));
        binding.dateView.setOnClickListener(v -> {
        });
        //search
        binding.search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putString("sealToOrgId", sealToOrgId);
            navigateTo(OrgSealSearchActivity.class, bundle);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 10, result code 100 and non-null extras updates the
        // dates; the time_type extra decides how the label and the query range are set.
        if (requestCode == 10 && resultCode == 100) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                startTime = bundle.getString("start_time");
                timeType = bundle.getString("time_type");
                endTime = bundle.getString("end_time");

                // For "00", the single picked value is shown, then moved into endTime while
                // startTime is cleared. The query therefore carries an empty start and only an
                // end.
                if (timeType.equals("00")) { // single date
                    binding.dateView.setText(startTime);
                    endTime = startTime;
                    startTime = "";

                    onRefresh();
                } else if (timeType.equals("01")) {

                    // For "01", if one end starts with "19", only the other end is shown;
                    // otherwise both ends are shown on two lines. Both values are still sent to
                    // the query as received.
                    if (startTime.startsWith("19")) {
                        binding.dateView.setText(endTime);
                    } else if (endTime.startsWith("19")) {
                        binding.dateView.setText(startTime);
                    } else {
                        binding.dateView.setText(startTime + "\n" + endTime);
                    }

                    onRefresh();
                } else {

                    // Any other type clears timeType and shows "本月", while startTime and endTime
                    // keep the values read from the extras.
                    timeType = "";
                    binding.dateView.setText("本月");

                    onRefresh();
                }



            }
        }
    }

    @Override
    public void initListener() {
        // Creates the presenter with a fresh model and this fragment as its view; initData,
        // loadData and onTakeBack all call through it.
        presenter = new AuthorizeRecordPresenter(new AuthorizeRecordModel(), this);
    }


    @Override
    protected BaseQuickAdapter<SignAuditBean, BaseViewHolder> createAdapter() {
        AdapterAuthorizeRecord adapter = new AdapterAuthorizeRecord();
        // The fragment registers itself for take-back taps on rows, which arrive in onTakeBack.
        adapter.setTakeBackListener(this);
        return adapter;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void bindViews() {
        // ARouter fills the @Autowired fields such as userService.
        ARouter.getInstance().inject(this);

        // The arguments must carry orgInfo, because loadData calls orgInfo.getSealId() on every
        // load; orgId is also sent with each revoke.
        Bundle bundle = getArguments();
        sealToOrgId = bundle.getString("sealToOrgId");
        bundle.getString("seal_image");
        orgId = bundle.getString("orgId");
        orgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");

        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests both condition groups in one call; showFilterConditions sorts the reply by
        // conditionType.
        presenter.loadFilterConditions("01,02");
    }

    @Override
    protected void loadData(int skipCount) {
        // Each load passes the current skipCount, a fixed 15, orgId, the seal id from orgInfo, the
        // date range, an empty string, and both filter conditions.
        presenter.loadSignAudits(skipCount, 15, 0, orgId, orgInfo.getSealId(), startTime, endTime, "", expireCondition, typeCondition);
    }

    @Override
    public void onFirstResume(boolean isHidden) {
        super.onFirstResume(isHidden);
        // The first load happens here only if the fragment is visible when it first resumes.
        if (!isHidden) {
            onRefresh();
        }
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> conditions) {
        // Each reply builds new lists and drops both adapters. Only "01" entries go to the type
        // list and only "02" entries go to the expiry list; any other conditionType is ignored. A
        // popup that is already open keeps its old adapters.
        expireFilterList = new ArrayList<>();
        typeFilterList = new ArrayList<>();
        typeAdapter = null;
        expireAdapter = null;

        for (FilterConditionBean filterVO : conditions) {
            if ("01".equals(filterVO.conditionType)) {
                typeFilterList.addAll(filterVO.list);
            }
            if ("02".equals(filterVO.conditionType)) {
                expireFilterList.addAll(filterVO.list);
            }
        }
    }
}
