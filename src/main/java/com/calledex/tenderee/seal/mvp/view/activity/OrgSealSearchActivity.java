/*
 * Searches a seal's authorization records by the name of the authorized person, and lets the user
 * take an authorization back. initView reads orgId and a SealOrgBean from the intent extras and
 * finds the search EditText. initData wires the Enter key to store the keyword, call refreshData
 * and hide the keyboard, then opens the keyboard. loadData passes the page, orgId, the seal id and
 * the keyword to OrgSealSearchPresenter, and the list comes back through showSignAuditList. A
 * take-back tap in the adapter goes to the presenter's submitAudit, and onAuditStart reloads from
 * page 1.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.SearchActivityBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.bean.SignAuditBean;
import com.calledex.tenderee.seal.api2.SignAuditListView;
import com.calledex.tenderee.seal.mvp.model.OrgSealSearchModel;
import com.calledex.tenderee.seal.mvp.presenter.OrgSealSearchPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterAuthorizeRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrgSealSearchActivity extends LoadHelperActivity<OrgSealSearchPresenter, SignAuditBean> implements SignAuditListView, AdapterAuthorizeRecord.TakeBackListener {

    /**
     * Empty until the user presses Enter; loadData sends it unchanged as the search term.
     */
    private String searchKeyword = "";
    private String orgId;
    private SealOrgBean orgInfo;
    private EditText searchEditText;
    private AdapterAuthorizeRecord authorizeRecordAdapter;
    private SearchActivityBinding searchBinding;

    @Override
    protected BaseQuickAdapter<SignAuditBean, BaseViewHolder> createAdapter() {
        // Registers this activity as the adapter's TakeBackListener, so take-back taps reach
        // onTakeBack.
        authorizeRecordAdapter = new AdapterAuthorizeRecord();
        authorizeRecordAdapter.setTakeBackListener(this);
        return authorizeRecordAdapter;
    }

    @Override
    protected View getContentView() {
        searchBinding = SearchActivityBinding.inflate(getLayoutInflater());
        return searchBinding.getRoot();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return searchBinding.recyclerView;
    }

    @Override
    protected String getTitleText() {
        return "授权记录";
    }

    /**
     * 隐藏虚拟键盘
     */
    @Override
    public void hideKeyboard() {
        View localView = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (localView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    public void onTakeBack(String id) {
        // The record id from the adapter is submitted together with this screen's orgId.
        mPresenter.submitAudit(id, orgId);
    }

    @Override
    public void onAuditStart() {
        // The page is reset to 1 before loading, so the list reloads from its first page instead
        // of continuing from the current one.
        setPage(1);
        loadData(1);
    }

    @Override
    protected void reloadContent() {
        searchBinding.cancelText.setOnClickListener(v -> finish());
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData(int page) {
        // Only the page, orgId, the seal id from orgInfo and searchKeyword vary; the other
        // arguments are fixed literals. orgInfo must be non-null here.
        mPresenter.searchSeals(
            page,
            15,
            0,
            orgId,
            orgInfo.getSealId(),
            "",
            "",
            searchKeyword,
            "",
            ""
        );
    }

    @Override
    public void showSignAuditList(List<SignAuditBean> signAuditList) {
        onDataLoaded(signAuditList);
    }

    /**
     * 显示虚拟键盘
     */
    @Override
    public void showKeyboard(final EditText editText) {
        // The focus and showSoftInput calls run 200 ms later on the view's message queue instead
        // of immediately. showSoftInput is skipped if the service lookup yields null.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(editText, 0);
                }
            }
        }, 200);
    }

    @Override
    public void initData() {
        super.initData();
        // 设置键盘完成监听事件
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; testing for ACTION_DOWN runs the
                // search once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchKeyword = searchEditText.getText().toString();
                    refreshData();
                    hideKeyboard();
                }
                // Returning false leaves the key event unconsumed, so the EditText's own Enter
                // handling still runs.
                return false;
            }
        });
        showKeyboard(searchEditText);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras: getExtras() is dereferenced without a null
        // check, and loadData later needs orgInfo.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        bundle.getString("sealToOrgId");
        orgInfo = (SealOrgBean)bundle.getSerializable("orgInfo");
        super.initView();
        // initData attaches its key listener to this field, so the field must be set before
        // initData runs.
        searchEditText = (EditText)findViewById(R.id.editText);
        searchEditText.setHint("请输入被授权人名称");
    }

    @Override
    public void initListener() {
        mPresenter = new OrgSealSearchPresenter(new OrgSealSearchModel(), this);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // This screen supplies no SmartRefreshLayout, so null is returned to the base class.
        return null;
    }

    @Override
    protected void bindViews() {
    }
}
