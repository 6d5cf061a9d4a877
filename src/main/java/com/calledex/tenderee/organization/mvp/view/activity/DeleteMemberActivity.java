/*
 * Shows a searchable, multi-select list of the organization members passed in the Intent, without
 * the current user and without members who have manage power, then submits the chosen ids for
 * deletion. Managers confirm with an alert and delete directly. Other users must type a reason,
 * which is sent with the request. The presenter reports success through resetOrgView, which closes
 * the screen and, for managers, posts member-change events.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXInputDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.ActivityInviteMemberBinding;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.event.MemberDeletedEvent;
import com.calledex.tenderee.organization.event.OrgMemberChangedEvent;
import com.calledex.tenderee.organization.mvp.contract.OrgSimpleView;
import com.calledex.tenderee.organization.mvp.model.DeleteMemberModel;
import com.calledex.tenderee.organization.mvp.presenter.DeleteMemberPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdapterDeleteMember;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class DeleteMemberActivity extends BaseMvpActivity<DeleteMemberPresenter> implements OrgSimpleView, AdapterDeleteMember.OnSelectionChangedListener {

    ActivityInviteMemberBinding binding;

    /**
     * Holds the members remaining after removal. Every search starts from this list, and clearing
     * the search shows it again.
     */
    private List<OrgMemberListBean> members = new ArrayList<>();
    private String orgId;
    /**
     * Comma-joined ids built when completion is tapped, and read by whichever dialog then sends
     * the request.
     */
    private String selectedIds;
    private AdapterDeleteMember adapter;
    private boolean isManager;
    /**
     * Set only on the non-manager path. resetOrgView dismisses it on that same path.
     */
    private GXInputDialog inputDialog;

    @Autowired
    IUserService userService;

    @Override
    protected View getContentView() {
        return (binding = ActivityInviteMemberBinding.inflate(getLayoutInflater())).getRoot();
    }

    /**
     * Inject runs first because the removal loop below calls userService. getExtras() is used
     * without a check, so the launching Intent must carry orgMember, orgId and isManager.
     */
    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        members = getIntent().getExtras().getParcelableArrayList("orgMember");
        orgId = getIntent().getExtras().getString("orgId");
        isManager = getIntent().getExtras().getBoolean("isManager");
        // Walks from the end so that removing an entry does not shift the entries still to be
        // visited. For example, removing index 3 of 5 leaves indices 0 to 2 where they were.
        for (int i = members.size() - 1; i >= 0; i--) {
            if (members.get(i).userId.equals(userService.getUserInfo().getUserId()) || members.get(i).hasManagePower()) {
                members.remove(i);
            }
        }
        adapter = new AdapterDeleteMember(binding.recycler, members);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        adapter.setListener(this);

        if (adapter.getData().size() == 0) {
            binding.errorLayout.showErrorRes(R.string.org_error_delete_empty, 0);
        } else {
            binding.errorLayout.setErrorType(4);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        presenter = new DeleteMemberPresenter(new DeleteMemberModel(), this);
    }

    @Override
    public void initEvent() {
        // Debounced by 500 ms, so filtering runs once typing pauses rather than on every
        // keystroke. Results are observed on the main thread because the adapter is changed there.
        // Empty text restores the full list and shows the empty-delete message if it has no rows.
        RxTextView.textChangeEvents(binding.searchAllProduct).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent event) throws Exception {
                if (event.text().length() != 0) {
                    filterMembers(event.text().toString());
                } else {
                    adapter.setNewData(members);
                    if (adapter.getData().size() == 0) {
                        binding.errorLayout.showErrorRes(R.string.org_error_delete_empty, 0);
                    } else {
                        binding.errorLayout.setErrorType(4);
                    }
                }
            }
        });

        // Joins the selected ids with commas, for example ids a, b and c become "a,b,c". The role
        // then chooses between the confirm dialog and the reason dialog.
        binding.completion.setOnClickListener(v -> {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < adapter.getSelectedUserIds().size(); i++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(adapter.getSelectedUserIds().get(i));
            }
            selectedIds = sb.toString();
            if (isManager) {
                showDeleteConfirmDialog();
            } else {
                showReasonInputDialog();
            }

        });
    }

    /**
     * Called on each selection change. It enables completion and shows the count, for example
     * "完成(2)" for two members, and disables it again at zero.
     */
    @Override
    public void onClick() {
        if (adapter.getSelectedCount() > 0) {
            binding.completion.setEnabled(true);
            binding.completion.setText("完成(" + adapter.getSelectedCount() + ")");
        } else {
            binding.completion.setEnabled(false);
            binding.completion.setText("完成");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Success path. Non-managers dismiss the reason dialog. Managers post MemberDeletedEvent and
     * OrgMemberChangedEvent so other screens can refresh. Both paths then close the screen.
     */
    @Override
    public void resetOrgView() {
        if (!isManager) {
            inputDialog.dismiss();
        } else {
            EventBus.getDefault().post(new MemberDeletedEvent());
            EventBus.getDefault().post(new OrgMemberChangedEvent());
        }
        finish();
    }

    /**
     * Resets the adapter to the full member list first, so each search runs over all members
     * rather than the previous result. It keeps those whose realName contains the text. No match
     * shows a "没有找到…相关信息" (nothing found for the term) message.
     */
    private void filterMembers(String name) {
        adapter.setNewData(members);
        List<OrgMemberListBean> selectedMembers = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).realName.contains(name)) {
                selectedMembers.add(adapter.getData().get(i));
            }
        }
        adapter.setNewData(selectedMembers);
        if (adapter.getData().size() == 0) {
            binding.errorLayout.showErrorText("没有找到\"" + name + "\"相关信息", 0);
        } else {
            binding.errorLayout.setErrorType(4);
        }
    }

    /**
     * Manager path: confirming shows progress and deletes the selected ids with an empty reason.
     */
    private void showDeleteConfirmDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(R.string.org_delete_member_title);
        builder.setMessage(R.string.org_delete_member_content);
        builder.setPositiveButton("确定", (dialog, which) -> {
            showProgress();
            presenter.deleteMember(userService.getUserInfo().getUserId(), selectedIds, orgId, "");
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Non-manager path: an empty reason only shows a toast and sends nothing. The dialog returned
     * by show() is kept so resetOrgView can dismiss it.
     */
    private void showReasonInputDialog() {
        GXInputDialog.Builder builder = new GXInputDialog.Builder(this);
        builder.setTitle("请向管理员描述删除原因");
        builder.setHint("请描述删除成员原因");
        builder.setPositiveButton("发送申请", content -> {
            if (content.length() == 0) {
                showToastRes(R.string.delete_member_reason);
            } else {
                showProgress();
                presenter.deleteMember(userService.getUserInfo().getUserId(), selectedIds, orgId, content);
            }
        });
        builder.setNegativeButton("取消", null);
        inputDialog = builder.show();
    }


}
