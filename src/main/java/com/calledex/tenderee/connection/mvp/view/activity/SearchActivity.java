/*
 * Search screen that filters a platform list passed in through the intent as the user types.
 * onCreate inflates the binding, initViews takes the views from it and focuses the input with the
 * keyboard showing, and initList reads the list and wires the adapter and listeners. Each text
 * change filters the full list again by name, and an empty query clears the results. The keyboard
 * is hidden on scroll, on a tap on the error layout and on the search action. initViews must run
 * before initList, because initList uses the views it assigns.
 */
package com.calledex.tenderee.connection.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.binding.ActivitySearchBinding;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.mvp.view.adapter.AdapterSearchPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends Activity implements View.OnClickListener {

    private ErrorLayout errorLayout;
    private EditText searchEditText;
    private RecyclerView recyclerView;
    private AdapterSearchPlatform adapter;
    private ActivitySearchBinding binding;
    /**
     * The unfiltered source list; filtering builds a new list each time and never changes this
     * one.
     */
    private List<PlatformBean> platformList;

    @SuppressLint("CheckResult")
    private void initList() {
        // The launching intent must have extras with a parcelable list under "PlatformList";
        // filterPlatforms reads this list on every non-empty query.
        platformList = getIntent().getExtras().getParcelableArrayList("PlatformList");
        errorLayout.setOnLayoutClickListener(v -> hideKeyboard());
        // The adapter starts with no data, so nothing shows until the user types.
        adapter = new AdapterSearchPlatform(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state, including the start of a drag, hides the keyboard.
                hideKeyboard();
            }
        });
        errorLayout.hide();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the query empties the results and hides the error layout instead of
                // showing the whole list.
                if (s.toString().isEmpty()) {
                    adapter.setNewData(new ArrayList<>());
                    errorLayout.hide();
                } else {
                    filterPlatforms(s.toString());
                }
            }
        });
    }

    private void initViews() {
        binding.cancelView.setOnClickListener(this);
        searchEditText = binding.editText;
        errorLayout = binding.errorLayout;
        recyclerView = binding.recycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupSearchInput(searchEditText);
    }

    /**
     * Keeps the platforms whose name contains the query, using a case-sensitive substring match
     * and keeping the source order; for example, "Cloud" matches "My Cloud" but not "cloud hub".
     */
    private void filterPlatforms(String content) {
        ArrayList<PlatformBean> newList = new ArrayList<>();
        for (int i = 0; i < platformList.size(); i++) {
            if (platformList.get(i).platformName.contains(content)) {
                newList.add(platformList.get(i));
            }
        }

        // The adapter gets the filtered list even when it is empty, so earlier results are always
        // cleared.
        adapter.setNewData(newList);
        if (newList.size() == 0) {
            // No match shows an empty-search message that quotes the query.
            errorLayout.setSearchEmpty(String.format("未找到“%s”相关的互连平台", content));
        } else {
            errorLayout.setErrorType(4);
        }
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setupSearchInput(EditText searchInputView) {
        searchInputView.setOnEditorActionListener((v, actionId, event) -> {
            // The search key only hides the keyboard, because results already update as the user
            // types; returning true consumes the action and false lets other actions go on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        searchInputView.setFocusable(true);
        searchInputView.setFocusableInTouchMode(true);
        // The input takes focus before showSoftInput is called, since the keyboard is requested
        // for this view.
        searchInputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchInputView.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInputView, 0);
    }

    @Override
    public void onClick(View v) {
        // The screen closes only when the clicked view's id is R.id.cancel.
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created before initViews, which reads its views.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
        initViews();
        // Runs last because it uses the fields that initViews assigns.
        initList();
    }

}
