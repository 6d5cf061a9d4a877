/*
 * Searches a seal's usage records as the user types. initView injects userService, then reads the
 * organization id, the SealOrgBean and the keyboard, main and scope flags from the extras before
 * calling super.initView. initData asks the presenter for filter conditions, picks the search hint
 * and may open the keyboard. Every text change stores the keyword and calls reloadData, which
 * clears the adapter and requests page 1 from OrgSealSearchUserRecordPresenter. Results return
 * through showSealRecords, and filter groups arrive through setFilterCondition.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.binding.OperateRecordBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.api2.SealRecordListView;
import com.calledex.tenderee.seal.mvp.model.OrgSealSearchUserRecordModel;
import com.calledex.tenderee.seal.mvp.presenter.OrgSealSearchUserRecordPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用人使用记录搜索
 */
public class OrgSealSearchUserRecordActivity extends LoadHelperActivity<OrgSealSearchUserRecordPresenter, SealRecordBean> implements SealRecordListView {
    private String searchKeyword = "";
    @Autowired
    IUserService userService;
    private String orgId;
    private String sealOwnerId = "";
    private String sealType = "";
    /**
     * Set from the boolean "bundle_type" extra; it is false when the extra is absent, and initData
     * then leaves the keyboard closed.
     */
    private boolean showKeyboard;
    private SealOrgBean orgInfo;
    OperateRecordBinding searchBinding;
    private String scopeType = "";
    /**
     * Set from the "isMain" extra; it selects "01" or "00" as the condition argument in initData
     * and chooses the shorter hint text.
     */
    private boolean isMain;
    private String filterIds = "";
    /**
     * Collects every group passed to setFilterCondition, in the order received.
     */
    private List<FilterConditionBean> filterList = new ArrayList<>();

    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected View getContentView() {
        searchBinding = OperateRecordBinding.inflate(getLayoutInflater());
        return searchBinding.getRootView();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return searchBinding.recyclerView;
    }

    @Override
    protected String getTitleText() {
        return "使用记录";
    }

    /**
     * 隐藏虚拟键盘
     */
    @Override
    public void hideKeyboard() {
        View localView = getCurrentFocus();
        if (localView != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    protected void reloadContent() {
    }

    private void reloadData() {
        // The page is reset and the old rows are cleared and redrawn before the request, so stale
        // results disappear while page 1 loads.
        setPage(1);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(getPage());
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData(int page) {
        // The varying arguments are the page, orgId, the seal id and seal type from orgInfo, the
        // keyword and scopeType. orgInfo must be non-null, which requires the "orgInfo" extra.
        mPresenter.loadRecords(
                page,
                15,
                0,
                orgId,
                orgInfo.getSealId(),
                "",
                filterIds,
                sealOwnerId,
                sealType,
                searchKeyword,
                orgInfo.getSealType(),
                scopeType
        );
    }

    @Override
    public void showSealRecords(List<SealRecordBean> sealRecordList) {
        // Example: an empty list shows the recycler's empty state and skips onDataLoaded. A null
        // list, or one with rows (say two), goes to onDataLoaded.
        if (sealRecordList != null && sealRecordList.size() == 0) {
            getLoadingRecyclerView().showEmpty();
            return;
        }
        onDataLoaded(sealRecordList);
    }

    @Override
    public void showKeyboard(final EditText editText) {
        // The base showKeyboard runs first. Then, 200 ms later, this method also requests focus
        // and calls showSoftInput, skipping the call if the service lookup returns null.
        super.showKeyboard(editText);
        editText.postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    @Override
    public void initData() {
        super.initData();
        // Filter conditions are requested once per initData call; setFilterCondition is the view
        // method that receives the groups.
        mPresenter.loadFilterConditions(orgId, isMain ? "01" : "00");
        if (isMain) {
            searchBinding.editText.setHint("请输入平台名称");
        } else {
            searchBinding.editText.setHint("请输入平台名称或使用人姓名");
        }
        if (showKeyboard) {
            showKeyboard(searchBinding.editText);
        }
    }

    @Override
    public void initView() {
        // ARouter.inject fills userService through the matching ISyringe before any extras are
        // read.
        ARouter.getInstance().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default value; orgInfo then stays null, and
        // loadData dereferences it.
        if (bundle != null) {
            bundle.getString("sealToOrgId");
            bundle.getString("sealAuthorizeApplyId");
            orgId = bundle.getString("orgId");
            showKeyboard = bundle.getBoolean("bundle_type");
            isMain = bundle.getBoolean("isMain");
            // Bundle.getString returns null for an absent key, so scopeType can become null
            // instead of its empty default.
            scopeType = bundle.getString("bundle_scope_type");
            orgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");
        }
        // super.initView runs after the extras are stored, so those fields are already set for
        // anything it triggers.
        super.initView();
        // 锁定抽屉，禁止手势打开
        searchBinding.drawer.setDrawerLockMode(1);
    }

    @Override
    public void initListener() {
        mPresenter = new OrgSealSearchUserRecordPresenter(new OrgSealSearchUserRecordModel(), this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        searchBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every insertion or deletion. Each keystroke, including
                // clearing the field to "", therefore sends a new page-1 request at once.
                searchKeyword = s.toString();
                reloadData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void bindViews() {
    }

    @Override
    public void setFilterCondition(FilterConditionBean group) {
        // Each group received is switched to multi-select before it is stored; groups are appended
        // without any check for duplicates.
        group.isRadio = false;
        filterList.add(group);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

}
