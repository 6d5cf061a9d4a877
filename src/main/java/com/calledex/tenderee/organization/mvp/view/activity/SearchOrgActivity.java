/*
 * Lets the user search organizations by name and open one, or, when nothing matches, start a
 * legal-representative registration or open the authorization letter. Typed text reaches the
 * presenter in three ways: a 500 ms debounced text-change stream, the Enter key, and taps on the
 * field or the search button. The Enter and tap paths send the text upper-cased, while the
 * debounced path sends it as typed. Results come back through showSearchOrgs, which refills
 * searchResults, the list handed to the adapter, and notifies the adapter. Every method reads
 * binding from getContentView, and initEvent uses the adapter created in initView, so both rely on
 * those having run first.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.SearchBinding;
import com.calledex.tenderee.organization.bean.SearchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.SearchOrgView;
import com.calledex.tenderee.organization.mvp.model.SearchOrgModel;
import com.calledex.tenderee.organization.mvp.presenter.SearchOrgPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.OrgSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered under this route path so other screens can open it through ARouter by path instead of
 * by class.
 */
@Route(path = "/org/OrgSearchActivity")
public class SearchOrgActivity extends BaseLoadingActivity<SearchOrgPresenter> implements SearchOrgView {
    SearchBinding binding;
    /**
     * Backing list passed to the adapter in initView; updates clear and refill it in place and
     * then notify the adapter.
     */
    List<SearchOrgBean> searchResults = new ArrayList<>();
    private OrgSearchAdapter adapter;
    /**
     * Set only by the Enter-key path and reset after every result. It lets showSearchOrgs tell an
     * empty Enter search apart from an empty debounced search.
     */
    private boolean searchPending = false;

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The presenter gets its model and this view, and reports results back through the
        // SearchOrgView callbacks such as showSearchOrgs.
        presenter = new SearchOrgPresenter(new SearchOrgModel(), this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the guide screen with registerType "legal" in its extras.
        if (v.getId() == R.id.legalRegister) {
            Bundle bundle = new Bundle();
            bundle.putString("registerType", "legal");
            Intent intent = new Intent();
            intent.setClass(SearchOrgActivity.this, OrgGuideActivity.class);
            intent.putExtras(bundle);
            SearchOrgActivity.this.startActivity(intent);
        } else if (v.getId() == R.id.editOrg) {
            // Tapping the field makes the list visible again. If text is present, the same search
            // is sent again so the results return.
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (binding.editOrg.getText().toString().length() != 0) {
                presenter.searchOrg(binding.editOrg.getText().toString().toUpperCase());
            }
        } else if (v.getId() == R.id.search) {
            if (!TextUtils.isEmpty(binding.editOrg.getText().toString())) {
                presenter.searchOrg(binding.editOrg.getText().toString().toUpperCase());
            } else {
                // With an empty box no request is sent. The list is cleared and hidden, and the
                // no-result layout with its registration options is shown.
                searchResults.clear();
                binding.recyclerView.setVisibility(View.GONE);
                binding.noResultLayout.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "搜索单位";
    }

    @Override
    public void initEvent() {
        binding.editOrg.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN means one key press, which sends both a down and an up
            // event, starts one search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                hideKeyboard();
                if (binding.editOrg.getText().toString().toUpperCase().length() != 0) {
                    presenter.searchOrg(binding.editOrg.getText().toString().toUpperCase());
                    // Set after the request is sent; showSearchOrgs reads it to decide whether an
                    // empty result shows the no-result layout.
                    searchPending = true;
                } else {
                    searchResults.clear();
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noResultLayout.getRoot().setVisibility(View.VISIBLE);
                }

                // Returning false leaves the key event unconsumed, so the EditText still applies
                // its own Enter handling.
                return false;
            }
            return false;
        });

        // Emits only after typing has paused for 500 ms, so a burst of keystrokes gives one search
        // for the final text. For example, typing "ab" quickly sends one request for "ab" and not
        // one for "a" followed by one for "ab". Delivery moves to the main thread because the
        // handler touches views.
        com.jakewharton.rxbinding3.widget.RxTextView.textChangeEvents(binding.editOrg).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent>() {
            @Override
            public void accept(com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent event) throws Exception {
                // Whitespace-only text counts as empty. Non-empty text is sent without
                // upper-casing, unlike the Enter and tap paths.
                if (event.getText().toString().trim().length() > 0) presenter.searchOrg(event.getText().toString());
                else {
                    // Clearing the box empties the list and also hides the no-result layout, so an
                    // empty field shows a blank screen rather than a no-match notice.
                    searchResults.clear();
                    binding.noResultLayout.getRoot().setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
               }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The tapped bean is read from the field adapter and passed as a Serializable
                // extra to the add-organization route.
                SearchOrgBean bean = adapter.getItem(position);
                hideKeyboard();
                ARouter.getInstance().build("/org/AddOrgActivity").withSerializable("searchOrgBean", bean).navigation();
            }
        });

        binding.noResultLayout.legalRegisterView.setOnClickListener(this);
        binding.noResultLayout.tipView.setOnClickListener(this);
        binding.editOrg.setOnClickListener(this);
        binding.search.setOnClickListener(this);
    }

    @Override
    public void hideKeyboard() {
        // The window token comes from whichever view has focus. With no focused view, nothing is
        // hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void initView() {
        onDataLoaded();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The search button is disabled while the list is dragged or settling, and enabled
                // again once scrolling stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.search.setEnabled(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        binding.search.setEnabled(false);
                        break;
                    default:
                }
            }
        });

        // Built on searchResults, the same list that showSearchOrgs and the click handlers clear
        // and refill.
        adapter = new OrgSearchAdapter(searchResults);
        binding.recyclerView.setAdapter(adapter);

        // Limits the search field to 50 characters.
        ViewUtils.setMaxLength(binding.editOrg, 50);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = "我是单位管理员，下载授权委托书";
        builder.append(text);

        ClickableSpan downloadLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAuthorizationPdf();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and draws the span in the primary color.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.zzColorPrimary));
            }
        };
        // The span runs from the first occurrence of "下载" to the end of the text, so only that
        // trailing part is clickable. The text is 15 characters long and indexOf returns 8, so the
        // span covers characters 8 to 15.
        int endIndex = text.length();
        builder.setSpan(downloadLink, text.indexOf("下载"), endIndex, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.noResultLayout.tipView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.noResultLayout.tipView.setText(builder);
    }

    @Override
    protected View getContentView() {
        // Creates the binding that every other method in this class reads.
        binding = SearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void openAuthorizationPdf() {
        // Requests WRITE_EXTERNAL_STORAGE first. Only when it is granted does it open the preview
        // screen, with a PDF URL to preview and a DOC URL to share, both built on the configured
        // base URL. If it is refused, the denied-permission dialog is shown.
        PermissionUtils.request(new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermission(boolean success) {
                if (success) {
                    ARouter.getInstance()
                            .build("/org/PreviewSharePdfActivity")
                            .withString("previewUrl", Config.getBaseUrl() + "zbapp/announcement/letterOfAuthorization.pdf")
                            .withString("shareUrl", Config.getBaseUrl() + "zbapp/announcement/letterauthfile.doc")
                            .withString("title", "法定代表人授权委托书")
                            .navigation();
                } else {
                    PermissionUtils.showPermissionDeniedDialog(SearchOrgActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Replaces the list contents with the result. An empty result shows the no-result layout and
     * makes the list INVISIBLE only for an Enter-key search. Other empty results leave visibility
     * unchanged. A non-empty result shows the list and hides the no-result layout.
     */
    @Override
    public void showSearchOrgs(List<SearchOrgBean> beans) {
        searchResults.clear();
        searchResults.addAll(beans);
        adapter.notifyDataSetChanged();
        // For example, an Enter search that returns 0 beans makes the list INVISIBLE and shows the
        // no-result layout. A debounced search that returns 0 beans only empties the adapter.
        if (searchResults.size() == 0 && searchPending) {
            searchPending = false;
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.noResultLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            if (searchResults.size() != 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noResultLayout.getRoot().setVisibility(View.GONE);
            }
        }
        // Reset for every result so that a later debounced search is not treated as an Enter
        // search.
        searchPending = false;
    }
}
