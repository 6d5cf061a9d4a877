/*
 * Lets the user invite phone contacts into an organisation. initData reads the contacts with
 * ContactsReader and gives each one an index letter. It then sorts them and shows them in a list
 * with sticky letter headers and a side letter bar that scrolls the list. initEvent sets up a
 * search box: after typing pauses, members are filtered by name into a second list. Tapping a
 * member's image opens a message dialog, and its send button passes the current user id, orgId,
 * the message, a role code and the member id to the presenter. initEvent uses members,
 * searchResults and searchAdapter, so initData must run before it. initView must inject
 * userService before the dialog sends.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.tenderee.common.dialog.GXInputDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.IndexLetterHelper;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.MemberBean;
import com.calledex.tenderee.organization.mvp.contract.OrgCancelView;
import com.calledex.tenderee.organization.binding.InvitationBinding;
import com.calledex.tenderee.organization.mvp.model.InvitationModel;
import com.calledex.tenderee.organization.mvp.presenter.InvitationPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdapterInvitationSearch;
import com.calledex.tenderee.organization.mvp.view.adapter.InvitationMemberAdapter;
import com.calledex.tenderee.organization.mvp.view.adapter.OnImageClickListener;
import com.calledex.tenderee.organization.util.ContactsReader;
import com.calledex.tenderee.organization.util.MemberLetterComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InvitationActivity extends BaseMvpActivity<InvitationPresenter> implements OrgCancelView, BGAOnRVItemClickListener, OnImageClickListener {
    /**
     * A single list that searchMembers clears and refills on each search, then hands to
     * searchAdapter.
     */
    private ArrayList<MemberBean> searchResults;
    /**
     * All contacts, tagged with index letters and sorted in initData; it stays null until initData
     * runs.
     */
    private List<MemberBean> members;
    /**
     * Serves two jobs: it reports the first visible position for the sticky header, and it
     * performs the smooth scroll when a letter is picked on the index bar.
     */
    private BGARVVerticalScrollHelper headerDecoration;
    private AdapterInvitationSearch searchAdapter;
    private InvitationMemberAdapter memberAdapter;
    private String orgId;
    /**
     * Read from the "isManager" extra; showInviteDialog turns it into the role code "00" for true
     * or "01" for false.
     */
    private boolean isManager;
    @Autowired
    IUserService userService;
    InvitationBinding binding;

    /**
     * The divider's delegate draws the letter headers: each item's belongLetter is its category,
     * and memberAdapter.isLetterHeader marks where a group starts. The delegate reads
     * headerDecoration lazily at draw time, so assigning headerDecoration after the decoration is
     * added is fine.
     */
    private void initIndexBar() {
        final BGADivider.SuspensionCategoryDelegate callback = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                return memberAdapter.getItem(position).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return headerDecoration.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return memberAdapter.isLetterHeader(position);
            }

            @Override
            public void initCategoryAttr() {
            }
        };

        {
            RecyclerView recyclerView = binding.recycle;
            BGADivider itemDecoration = BGADivider.newDrawableDivider(R.drawable.shape_divider);
            itemDecoration.setStartSkipCount(0);
            itemDecoration.setMarginLeftResource(R.dimen.size_level3);
            itemDecoration.setMarginRightResource(R.dimen.size_level9);
            itemDecoration.setDelegate(callback);
            recyclerView.addItemDecoration(itemDecoration);
        }

        // The scroll helper uses the same category height as the divider delegate, so scroll
        // targets line up with the drawn sticky header.
        headerDecoration = BGARVVerticalScrollHelper.newInstance(binding.recycle, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return callback.getCategoryHeight();
            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on userName: "Li" matches "Li Lei" but not "li
     * lei". An empty result shows a "no contact found" message with the keyword. Otherwise the
     * error layout is reset with type 4, the same value initView uses at start.
     */
    private void searchMembers(String keyword) {
        searchResults.clear();
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).userName.contains(keyword)) {
                searchResults.add(members.get(i));
            }
        }

        if (searchResults.size() == 0) {
            binding.errorLayout.showErrorText("没有找到\"" + keyword + "\"相关联系人", R.mipmap.no_data);
        } else {
            binding.errorLayout.setErrorType(4);
        }
        // The same searchResults instance is handed to the adapter on every search.
        searchAdapter.setNewData(searchResults);
    }

    @Override
    public void cancelOrgAction() {
        finish();
    }

    private void showInviteDialog(final String userId) {
        GXInputDialog.Builder builder = new GXInputDialog.Builder(this);
        builder.setTitle("邀请信息");
        builder.setHint("请输入邀请内容");
        builder.setPositiveButton("发送申请", content ->
                presenter.sendInvitation(userService.getUserInfo().getUserId(), orgId, content, isManager ? "00" : "01", userId));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {

    }

    @Override
    public void onImageClicked(String userId) {
        showInviteDialog(userId);
    }

    @Override
    public void initData() {
        searchResults = new ArrayList<>();
        orgId = getIntent().getStringExtra("orgId");
        isManager = getIntent().getBooleanExtra("isManager", false);
        searchAdapter = new AdapterInvitationSearch(null);
        memberAdapter = new InvitationMemberAdapter(binding.recycle);
        searchAdapter.setListener(this);
        memberAdapter.setOnRVItemClickListener(this);
        memberAdapter.setImageClickListener(this);
        initIndexBar();
        binding.stickyIndex.setTipTv(binding.stickyTip);
        binding.stickyIndex.setDelegate(new IndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(IndexView indexView, String letter) {
                // Only the first character of the picked letter is looked up; -1 means no member
                // falls under that letter, so the list does not scroll.
                int position = memberAdapter.findPositionByLetter(letter.charAt(0));
                if (position != -1) {
                    headerDecoration.smoothScrollToPosition(position);
                }
            }
        });
        ContactsReader reader = new ContactsReader(this);
        members = reader.readContacts();
        for (MemberBean bean : members) {
            // The index letter is computed from the upper-cased name, so letter lookups from the
            // index bar compare against that form.
            bean.belongLetter = IndexLetterHelper.getIndexLetter(bean.getUserName().toUpperCase());
        }

        // The search list and overlay appear only when focus is gained; losing focus leaves them
        // visible until the overlay is tapped in initEvent.
        binding.searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.searchRecycle.setVisibility(View.VISIBLE);
                binding.view.setVisibility(View.VISIBLE);
            }
        });

        // The search key only closes the keyboard and consumes the event; the search itself is
        // driven by the debounced text watcher in initEvent.
        binding.searchEdit.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        // Sorting happens before setData, so the adapter, its letter headers and
        // findPositionByLetter all see MemberLetterComparator's order.
        Collections.sort(members, new MemberLetterComparator());
        memberAdapter.setData(members);
        memberAdapter.notifyDataSetChangedWrapper();

        binding.recycle.setAdapter(memberAdapter);
        binding.searchRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecycle.setAdapter(searchAdapter);
        // Any change in scroll state of the search list, including the start of a drag, closes the
        // keyboard.
        binding.searchRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                hideKeyboard();
            }
        });
    }

    @Override
    public void initView() {
        // Injection fills the @Autowired userService field, which showInviteDialog dereferences
        // when an invitation is sent.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);//绑定ARouter，使用ARouter注解标记注释
        binding.errorLayout.setErrorType(4);
    }

    @Override
    public void initListener() {
        presenter = new InvitationPresenter(new InvitationModel(), this);
    }

    @Override
    public void initEvent() {
        // Text events wait until typing pauses for 500 ms and are then handled on the main thread,
        // since they touch views. Non-empty text runs searchMembers. Empty text hides the error
        // layout and shows every member in the search list.
        com.jakewharton.rxbinding3.widget.RxTextView
                .textChangeEvents(binding.searchEdit)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event.getText().length() != 0) {
                        searchMembers(event.getText().toString());
                    } else {
                        hideKeyboard();
                        binding.errorLayout.hide();
                        searchAdapter.setNewData(members);
                        searchAdapter.notifyDataSetChanged();
                        searchResults.clear();
                    }
                });

        // The overlay acts as a dismiss area: tapping it hides the search list and itself, closes
        // the keyboard and clears focus so the focus listener can show them again next time.
        binding.view.setOnClickListener(view -> {
            binding.view.setVisibility(View.GONE);
            binding.searchRecycle.setVisibility(View.GONE);
            hideKeyboard();
            binding.searchEdit.clearFocus();
        });
    }

    @Override
    protected View getContentView() {
        // Creates binding, which every other lifecycle method dereferences, so this must run
        // first.
        binding = InvitationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
