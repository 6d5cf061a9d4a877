/*
 * Shows an organisation's members, taken from the "orgMember" extra, in a five-column grid. The
 * add action asks for contacts permission and then opens InvitationActivity. The delete action
 * opens DeleteMemberActivity with the same member list. The screen registers with EventBus in
 * initView and unregisters in onDestroy. While registered, any MemberDeletedEvent closes it.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calledex.tenderee.common.mvp.view.BaseActivity;
import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.binding.MoveMemberBinding;
import com.calledex.tenderee.organization.event.MemberDeletedEvent;
import com.calledex.tenderee.organization.mvp.view.adapter.MemberPreviewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoveMemberActivity extends BaseActivity implements MemberPreviewAdapter.OnMemberActionListener {
    private Intent intent;
    private String orgCode;
    private String orgId;
    private boolean isManager;
    /**
     * Replaced in initView by the list from the intent; the empty initial list is only a
     * placeholder value.
     */
    private List<OrgMemberListBean> members = new ArrayList<>();
    MoveMemberBinding binding;

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy. It is needed for
        // refreshMemberList to receive events.
        EventBus.getDefault().register(this);
        intent = getIntent();
        orgCode = intent.getStringExtra("orgCode");
        orgId = intent.getStringExtra("orgId");
        isManager = intent.getBooleanExtra("isManager", false);
        // The intent must carry extras with an "orgMember" list, otherwise this line or the size
        // call below fails.
        members = intent.getExtras()
                .getParcelableArrayList("orgMember");
        MemberPreviewAdapter adapter = new MemberPreviewAdapter(this, (ArrayList<OrgMemberListBean>) members, true);
        adapter.setActionListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // For example, 12 members give the title "单位成员 ( 12 ) ".
        getTitleBar().setTitleText("单位成员 ( " + members.size() + " ) ");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(MemberDeletedEvent event) {
        finish();
    }

    @Override
    protected View getContentView() {
        binding = MoveMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onAddClick() {
        // READ_CONTACTS is requested first because InvitationActivity reads the phone contacts. If
        // it is denied, an explanation dialog is shown instead of opening the screen.
        PermissionRequest request = new PermissionRequest(this);
        request.permissions(Manifest.permission.READ_CONTACTS);
        request.request(new PermissionCallback() {
            @Override
            public void onGranted() {
                // InvitationActivity reads the orgId and isManager extras; orgCode is passed along
                // as well.
                startActivity(new Intent(MoveMemberActivity.this, InvitationActivity.class)
                        .putExtra("orgCode", orgCode)
                        .putExtra("orgId", orgId)
                        .putExtra("isManager", isManager));
            }

            @Override
            public void onDenied() {
                PermissionUtils.showPermissionDeniedDialog(MoveMemberActivity.this,
                        Manifest.permission.READ_CONTACTS);
            }
        });
    }

    @Override
    public void onDeleteClick() {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putBoolean("isManager", isManager);
        // The cast holds because members came from getParcelableArrayList, which returns an
        // ArrayList.
        bundle.putParcelableArrayList("orgMember", (ArrayList<? extends Parcelable>) members);
        Intent intent = new Intent(this, DeleteMemberActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "更多成员";
    }
}
