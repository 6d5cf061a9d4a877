/*
 * Searches one seal's usage records as the user types. sealId comes from the intent extras. Each
 * non-empty text, debounced by 500 ms, becomes keyword and clears the list before reloading page
 * 1. loadData passes sealId and keyword with a page size of 15 to presenter.loadRecords, and
 * results return through showTableRecords to onDataLoaded. The keyboard is raised on the search
 * box once initData runs.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.api2.SealRecordTableView;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.binding.OperateRecordBinding;
import com.calledex.tenderee.seal.mvp.model.PersonalSealUseRecordModel;
import com.calledex.tenderee.seal.mvp.presenter.PersonalSealUseRecordPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个人印章-查看印章使用记录-搜索框
 *
 */
public class PersonalSealSearchUseRecordActivity extends LoadHelperActivity<PersonalSealUseRecordPresenter, SealRecordBean> implements SealRecordTableView, View.OnClickListener {
    OperateRecordBinding binding;
    private String sealId;
    /**
     * Null until the first non-empty debounced text arrives; after that it holds the latest search
     * text.
     */
    private String keyword;

    @Override
    public void setTableFilter(FilterConditionBean data) {

    }

    private void setTitle() {
        getTitleBar().setTitleText("使用记录");
    }


    /**
     * Clearing and notifying removes old results at once so they don't mix with the new search.
     * The page counter is reset to 1 before page 1 is requested directly.
     */
    private void reloadRecords() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        setPage(1);
        loadData(1);
    }


    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Nothing happens when no view has focus, since there is no window token to hide the
        // keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard(final EditText editText) {
        // Focus and the soft-input request are posted to run 200 ms later on the edit text rather
        // than immediately. The input manager is null-checked before use.
        editText.postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, 0);
        }, 200);
    }


    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected View getContentView() {
        binding = OperateRecordBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "使用记录";
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No pull-to-refresh layout is supplied, so new loads here come from the search box
        // through reloadRecords.
        return null;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void reloadContent() {
        binding.cancel.setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData(int page) {
        // Positional arguments are passed as page, size 15, 0, sealId, four empty strings and
        // keyword. Only page and keyword change between calls.
        presenter.loadRecords(page, 15, 0, sealId, "", "", "", "", keyword);
    }

    @Override
    public void showTableRecords(List<SealRecordBean> data) {
        onDataLoaded(data);
    }

    @Override
    public void initData() {
        super.initData();
        showKeyboard(binding.editText);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // sealId stays null when the screen is started without extras.
            sealId = bundle.getString("sealId");
        }
        super.initView();
        findViewById(R.id.cancel).setOnClickListener(this);
        setTitle();
    }

    @Override
    public void initListener() {
        presenter = new PersonalSealUseRecordPresenter(new PersonalSealUseRecordModel(), this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initEvent() {
        super.initEvent();
        // RxBinding emits the current text on subscribe, and the empty-length check drops that
        // first empty event. Typing "ab" quickly gives one search for "ab" 500 ms after the last
        // keystroke. Clearing the box keeps the previous keyword and results. observeOn moves the
        // reload to the main thread because it touches the adapter.
        RxTextView.textChangeEvents(binding.editText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequenceTextViewTextChangeEvent -> {
                    if (charSequenceTextViewTextChangeEvent.text().length() == 0) return;
                    keyword = charSequenceTextViewTextChangeEvent.text().toString();
                    reloadRecords();
                });
    }

}
