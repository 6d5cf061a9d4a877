/*
 * Searches, in memory and by real name, the member list handed over by SelectAdminActivity, and
 * lets the admin choose a new admin from the matches. Text changes are debounced by 500 ms while
 * Enter filters at once; both call filterMembers, which shows the matches or a no-match notice.
 * Choosing a member opens a confirm dialog whose positive button sends setAdmin to the presenter.
 * onMembersEmpty then posts change events and closes this screen and, through its static instance,
 * the selection screen. Views are looked up in initView and used in initData and initEvent, so
 * initView has to run before them.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.SearchAdminBinding;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.event.AdminChangedEvent;
import com.calledex.tenderee.organization.event.OrgChangeEvent;
import com.calledex.tenderee.organization.mvp.contract.OrgMemberView;
import com.calledex.tenderee.organization.mvp.model.SelectAdminModel;
import com.calledex.tenderee.organization.mvp.presenter.SelectAdminPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdapterSearchOrgMember;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索选择管理员界面
 */

public class SelectAdminSearchActivity extends BaseMvpActivity<SelectAdminPresenter> implements View.OnClickListener,
        OrgMemberView, AdapterSearchOrgMember.OnMemberSelectedListener {
    SearchAdminBinding binding;

    @Autowired
    IUserService userService;
    private AdapterSearchOrgMember adapter;
    private List<OrgMemberListBean> members;
    private EditText searchEditText;
    private RecyclerView recyclerView;
    private ErrorLayout errorLayout;
    private String orgId;

    /**
     * Case-sensitive substring match on realName that keeps the list order; for example, key "ab"
     * matches "xaby" but not "xAby". Adapter data is replaced only when at least one member
     * matches.
     */
    private void filterMembers(String key) {
        ArrayList<OrgMemberListBean> results = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).realName.contains(key)) {
                results.add(members.get(i));
            }
        }

        if (results.size() == 0) {
            errorLayout.showTextWithIcon("没有找到\"" + key + "\"相关信息", 0);
        } else {
            errorLayout.hide();
            adapter.setNewData(results);
        }
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard(final EditText editText) {
        // Posted with a 200 ms delay so it runs after the screen has finished setting up. It then
        // focuses the field and asks the input manager for the keyboard.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(editText, 0);
                }
            }
        }, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMemberSelected(String userId, final String name) {
        // Adapter callback for a tapped member; it goes straight to the confirm dialog.
        showDialog(userId, name);
    }

    @Override
    public void showDialog(final String userId, final String name) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("确定选择“" + name + "”为新的管理员，你将自动放弃管理员身份");
        builder.setPositiveButton("确定", (dialog, which) -> {
            showProgress();
            // Sends the current user's id, orgId from the extras and the chosen member's userId.
            presenter.setAdmin(userService.getUserInfo().getUserId(), orgId, userId);
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        // The unfiltered list, shown whenever the search box is empty and searched by
        // filterMembers.
        members = bundle.getParcelableArrayList("memberList");

        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        // Starts with no data. RxBinding emits the field's current empty text on subscribe, so the
        // full list appears after the 500 ms debounce.
        adapter = new AdapterSearchOrgMember(null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Every scroll state change, including the start of a drag, hides the keyboard so it does
        // not cover the results.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideKeyboard();
            }
        });

        errorLayout.hide();
    }

    @Override
    public void initView() {
        // userService is read only when the confirm dialog's button is pressed, well after this
        // injection.
        ARouter.getInstance().inject(this);

        findViewById(R.id.cancel).setOnClickListener(this);
        searchEditText = findViewById(R.id.editText);
        errorLayout = findViewById(R.id.mErrorLayout);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showKeyboard(searchEditText);
    }

    @Override
    public void initListener() {
        presenter = new SelectAdminPresenter(new SelectAdminModel(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }

    @Override
    protected View getContentView() {
        binding = SearchAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initEvent() {
        com.jakewharton.rxbinding3.widget.RxTextView.textChangeEvents(searchEditText).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent>() {
            @Override
            public void accept(com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent event) throws Exception {
                // Empty text restores the full list, or shows the no-data view when the
                // handed-over list has no members.
                if (event.getText().length() != 0) {
                    filterMembers(event.getText().toString());
                } else {
                    if (members.size() == 0) {
                        errorLayout.showNoData();
                    } else {
                        adapter.setNewData(members);
                        errorLayout.hide();
                    }
                }
            }
        });

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter filters at once instead of waiting for the debounce, and hides the
                // keyboard even when the text is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (searchEditText.getText().toString().length() != 0) {
                        filterMembers(searchEditText.getText().toString());
                    }
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Members arrive through the extras rather than from the presenter, so this callback does
     * nothing.
     */
    @Override
    public void showOrgMembers(List<OrgMemberListBean> orgMembers) {

    }

    @Override
    public void onMembersEmpty() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdminChangedEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new OrgChangeEvent());
        // Also closes the selection screen underneath. instance is null once that screen has been
        // destroyed, and then only this screen is finished.
        if (SelectAdminActivity.instance != null) {
            SelectAdminActivity.instance.finish();
        }
        this.finish();
    }
}
