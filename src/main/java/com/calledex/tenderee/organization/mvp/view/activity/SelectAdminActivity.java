/*
 * Lets an organization admin pick another member to take over the admin role. initData reads orgId
 * from the intent extras and asks the presenter for the members. showOrgMembers removes entries
 * matching the current user, turns the rest into MemberBeans tagged with an index letter, sorts
 * them, and shows them under letter headers with a side index bar that scrolls the list. Tapping a
 * row stores its position and enables the completion button, whose confirm dialog sends setAdmin
 * for that member; onMembersEmpty then posts change events and closes the screen. A static
 * instance lets the search screen close this screen as well.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.IndexLetterHelper;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.SelectAdminBinding;
import com.calledex.tenderee.organization.bean.MemberBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.event.AdminChangedEvent;
import com.calledex.tenderee.organization.event.OrgChangeEvent;
import com.calledex.tenderee.organization.util.MemberLetterComparator;
import com.calledex.tenderee.organization.mvp.contract.OrgMemberView;
import com.calledex.tenderee.organization.mvp.model.SelectAdminModel;
import com.calledex.tenderee.organization.mvp.presenter.SelectAdminPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdminMemberAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择新的管理员界面
 */

public class SelectAdminActivity extends BaseMvpActivity<SelectAdminPresenter> implements OrgMemberView, BGAOnRVItemClickListener {
    /**
     * Points at the live screen so SelectAdminSearchActivity can finish it after an admin is
     * chosen there; onDestroy clears it.
     */
    public static SelectAdminActivity instance = null;
    SelectAdminBinding binding;
    /**
     * Filled when initListener calls ARouter's inject.
     */
    @Autowired
    IUserService userService;
    private AdminMemberAdapter adapter;
    private List<OrgMemberListBean> orgMembers = new ArrayList<>();
    List<MemberBean> memberBeans = new ArrayList<>();
    private String orgId;
    /**
     * Adapter position of the last tapped row, used by the completion button and the confirm
     * dialog.
     */
    private int selectedPosition;
    private ArrayList<MemberBean> filteredMembers;
    private BGARVVerticalScrollHelper indexScroller;

    @Override
    public void initData() {
        instance = this;
        // Kept disabled until a row is tapped, so the button cannot fire before selectedPosition
        // is set.
        binding.completionButton.setEnabled(false);
        adapter = new AdminMemberAdapter(binding.recyclerView);
        adapter.setOnRVItemClickListener(this);

        // Creates indexScroller, which the letter listener below uses for scrolling.
        setupIndexBar();
        binding.stickyIndexView.setTipTv(binding.stickyTipView);
        binding.stickyIndexView.setDelegate(new IndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(IndexView tagView, String letter) {
                // Scrolls to the first row under the touched letter. A result of -1 means no
                // member falls under that letter, and the list stays where it is.
                int position = adapter.findPositionByLetter(letter.charAt(0));
                if (position != -1) {
                    indexScroller.smoothScrollToPosition(position);
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // orgId is kept for setAdmin and is passed on to the search screen.
        orgId = bundle.getString("orgId");
        presenter.loadMembers(orgId, userService.getUserInfo().getUserId());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Injection has to happen before userService is read in initData and in the dialogs.
        ARouter.getInstance().inject(this);
        presenter = new SelectAdminPresenter(new SelectAdminModel(), this);
    }

    @Override
    public void initEvent() {
        //完成按钮
        binding.completionButton.setOnClickListener(view ->
                showError(adapter.getData().get(selectedPosition).userName));

        binding.searchAllProductView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Hands the search screen the unsorted member list as Parcelables, together with
            // orgId; that screen filters by name and can finish the admin change itself.
            bundle.putParcelableArrayList("memberList", (ArrayList<? extends Parcelable>) orgMembers);
            bundle.putString("orgId", orgId);
            startActivityWithBundle(SelectAdminSearchActivity.class, bundle);
        });
    }

    /**
     * 设置列表的字母分组标题和滚动辅助
     */
    private void setupIndexBar() {
        // Supplies the sticky header text for each row and marks which rows start a new letter
        // group, so a header is drawn above the first row of each group.
        BGADivider.SuspensionCategoryDelegate headerItemDecoration = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                return adapter.getItem(position).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return indexScroller.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isLetterHeader(position);
            }

            @Override
            public void initCategoryAttr() {
            }
        };
        RecyclerView mRecyclerView = binding.recyclerView;
        BGADivider itemDecoration = BGADivider.newDrawableDivider(R.drawable.shape_divider);
        itemDecoration.setStartSkipCount(0);
        itemDecoration.setMarginLeftResource(R.dimen.size_level3);
        itemDecoration.setMarginRightResource(R.dimen.size_level9);
        itemDecoration.setDelegate(headerItemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Gives the scroll helper the header height taken from the divider delegate, so scrolling
        // can allow for the sticky header.
        indexScroller = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return headerItemDecoration.getCategoryHeight();
            }
        });
    }

    @Override
    public void showOrgMembers(List<OrgMemberListBean> orgMembers) {
        // Appended to orgMembers, which is also the list passed to the search screen.
        this.orgMembers.addAll(orgMembers);

        for (int i = 0; i < this.orgMembers.size(); i++) {
            // Drops entries whose userId equals the signed-in user, so the admin cannot pick
            // themselves.
            if (this.orgMembers.get(i).userId.equals(userService.getUserInfo().getUserId())) {
                this.orgMembers.remove(i);
            }
        }

        for (int i = 0; i < this.orgMembers.size(); i++) {
            // Each member becomes a MemberBean built from its portrait URL, real name and userId,
            // plus two empty strings and 1.
            memberBeans.add(new MemberBean(this.orgMembers.get(i).headPortraitUrl,
                    this.orgMembers.get(i).realName, "", "", 1, this.orgMembers.get(i).userId));
        }

        // An empty list at this point means the admin is the only member, so a notice is shown
        // instead of rows.
        if (this.orgMembers.size() == 0) {
            binding.errorLayout.showTextWithIcon("这个单位现在只有您自己哦～", 0);
        } else {
            binding.errorLayout.hide();
        }

        for (int i = 0; i < memberBeans.size(); i++) {
            // The index letter derived from the name drives both the sort order and the group
            // headers.
            String name = IndexLetterHelper.getIndexLetter(memberBeans.get(i).userName);
            memberBeans.get(i).belongLetter = name;
        }

        Collections.sort(memberBeans, new MemberLetterComparator());

        // A fresh copy of the sorted list goes to the adapter, which is then attached to the
        // RecyclerView again.
        filteredMembers = new ArrayList<>();
        filteredMembers.addAll(memberBeans);

        adapter.setData(filteredMembers);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(final String name) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        // Only the positive button acts. It shows progress and calls setAdmin with the current
        // user's id, orgId and the userId at selectedPosition.
        builder.setTitle("确定选择“" + name + "”为新的管理员，你将自动放弃管理员身份");
        builder.setPositiveButton("确定", (dialog, which) -> {
            showProgress();
            presenter.setAdmin(
                    userService.getUserInfo().getUserId(), orgId, adapter.getData().get(selectedPosition).userId);
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Posts AdminChangedEvent and OrgChangeEvent, then closes this screen.
     */
    @Override
    public void onMembersEmpty() {
        EventBus.getDefault().post(new AdminChangedEvent());
        EventBus.getDefault().post(new OrgChangeEvent());
        this.finish();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // The adapter highlights the row; the position is stored for the completion button and the
        // dialog.
        adapter.setSelectedPosition(position);
        selectedPosition = position;
        binding.completionButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this object, so a newer instance's reference is
        // left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected View getContentView() {
        binding = SelectAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
