/*
 * Lets the user choose which account a key is activated for: one of their organizations from a
 * list or, when isForAll is set, their personal account. initData asks the presenter for the
 * user's organizations, which come back through showOrgList or showFetchError. After an activation
 * attempt, the presenter calls reloadOrgList or showSaveError, and each opens a result dialog
 * whose button closes the screen. The personal checkbox and the list selection exclude each other:
 * tapping a row unchecks the box, and checking the box resets the adapter's selected position to
 * -1.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.bean.event.ActivationEvent;
import com.calledex.tenderee.common.bean.event.JoinOrg;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgSelectBinding;
import com.calledex.tenderee.organization.mvp.contract.OrgListView;
import com.calledex.tenderee.organization.mvp.model.SelectOrgListModel;
import com.calledex.tenderee.organization.mvp.presenter.SelectOrgListPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.SelectOrgListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 选择企业列表
 */
@Route(path = "/org/SelectOrgListActivity")
public class SelectOrgListActivity extends BaseMvpActivity<SelectOrgListPresenter> implements OrgListView {

    /**
     * Supplies the user id for loading, and the real name and avatar shown in the dialogs and the
     * personal row.
     */
    @Autowired
    IUserService userService;

    /**
     * When true, the personal-account row is shown as well as the organization rows; it defaults
     * to false if the extra is absent.
     */
    @Autowired
    boolean isForAll;

    /**
     * Supplies the account type, amount and activation deadline that the confirmation dialogs
     * display when sure is tapped.
     */
    @Autowired
    KeyBean keyBean;

    @Autowired
    String code;

    SelectOrgListAdapter adapter;

    OrgSelectBinding binding;

    /**
     * Decides what a tap on the error layout does: true sends the user to join an organization,
     * and false retries the load.
     */
    boolean noOrgJoined;

    /**
     * Set by the last row tap; its name is shown in the organization confirmation dialog.
     */
    OrgDetailsBean selectedOrg;

    @Override
    protected View getContentView() {
        binding = OrgSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showOrgList(List<OrgDetailsBean> list) {
        adapter.setNewData(list);
        // A non-empty list sets errorLayout to type 4. An empty list sets noOrgJoined and shows a
        // tip inviting the user to join, and a tap then turns that into navigation.
        if (list.size() > 0) binding.errorLayout.setErrorType(4);
        else {
            noOrgJoined = true;
            binding.errorLayout.showStyledTip(Html.fromHtml("您还未加入单位，请立即<font color='#4B92FF'>加入单位</font>"), R.mipmap.empty_org_pay);
        }
    }

    @Override
    public void reloadOrgList() {
        // The presenter calls this after a successful activation, so the dialog shows success and
        // its button posts ActivationEvent.
        showResultDialog("激活成功", true);
    }

    @Override
    public void showSaveError(String error) {
        showResultDialog(error, false);
    }

    @Override
    public void initData() {
        // Also runs again when the error layout is tapped after a fetch failure.
        presenter.loadOrgList(userService.getUserInfo().getUserId());
    }

    @Override
    public void initView() {
        // Only in isForAll mode is the personal row with avatar and name visible, so otherwise
        // personInfoLayout cannot be tapped to pick the personal account.
        if (isForAll) {
            binding.titleBar.setTitleText("选择账户");
            binding.orgAccountText.setVisibility(View.VISIBLE);
            binding.personAccountText.setVisibility(View.VISIBLE);
            binding.personInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(context, userService.getUserInfo().getHeadPortraitUrl(), binding.avatarImage, R.mipmap.org_logo_placeholder);
            binding.userNameText.setText(userService.getUserInfo().getRealName());
        } else {
            binding.titleBar.setTitleText("选择单位");
            binding.orgAccountText.setVisibility(View.GONE);
            binding.personAccountText.setVisibility(View.GONE);
            binding.personInfoLayout.setVisibility(View.GONE);
        }
        // initEvent attaches listeners to this adapter, so initView must run before initEvent.
        adapter = new SelectOrgListAdapter();
        binding.orgListView.setLayoutManager(new LinearLayoutManager(this));
        binding.orgListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Fills userService, isForAll and keyBean. initView and initData read these, so injection
        // must come before them.
        ARouter.getInstance().inject(this);
        presenter = new SelectOrgListPresenter(new SelectOrgListModel(), this);
    }

    @Override
    public void showFetchError(String error) {
        // Resetting the flag makes a tap on the error layout retry the load rather than open the
        // join flow.
        noOrgJoined = false;
        binding.errorLayout.setErrorType(1);
    }

    @Override
    public void initEvent() {
        // The lambda parameter hides the field, so this.adapter is used to mark the selection.
        // Child clicks are handled the same way.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedOrg = (OrgDetailsBean) adapter.getItem(position);
            this.adapter.setSelectedPosition(position);
            binding.checkBox.setChecked(false);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedOrg = (OrgDetailsBean) adapter.getItem(position);
            this.adapter.setSelectedPosition(position);
            binding.checkBox.setChecked(false);
        });
        // Checking clears any row selection. Unchecking leaves the position at -1, so sure then
        // warns until a row is tapped.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                adapter.setSelectedPosition(-1);
        });
        binding.personInfoLayout.setOnClickListener(v -> {
            binding.checkBox.setChecked(true);
            adapter.setSelectedPosition(-1);
        });
        binding.sureText.setOnClickListener(v -> {
            // A position of -1 with the box unchecked means nothing is chosen.
            if (adapter.getSelectedPosition() == -1 && !binding.checkBox.isChecked()) {
                showWarning("请选择一个账户激活");
                return;
            }
            // For the personal account the dialog gets an empty organization name. Otherwise the
            // selected organization's name is used. amount + "" turns the amount into text.
            if (binding.checkBox.isChecked()) {
                OrgSelectDialog orgSelectDialog = new OrgSelectDialog(this, this);
                orgSelectDialog.initDialogContent(keyBean.accountTypeDesc, keyBean.amount + "", "", userService.getUserInfo().getRealName(), keyBean.activationDeadline);
                orgSelectDialog.show();
            } else {
                OrgIdSelectDialog orgIdSelectDialog = new OrgIdSelectDialog(this, this);
                orgIdSelectDialog.initDialogContent(keyBean.accountTypeDesc, keyBean.amount + "", selectedOrg.getOrgName(), userService.getUserInfo().getRealName(), keyBean.activationDeadline);
                orgIdSelectDialog.show();
            }
        });
        binding.errorLayout.setOnLayoutClickListener(v -> {
            if (noOrgJoined) {
                EventBus.getDefault().post(new JoinOrg());
                ARouter.getInstance().build("/main/MainActivity").navigation();
            } else {
                initData();
            }
        });
    }

    /**
     * Builds a centered dialog that cannot be cancelled by back or an outside tap, so its button
     * is the only way out, and that button always finishes the activity.
     */
    private void showResultDialog(String text, boolean success) {
        SYDialog.Builder builder = new SYDialog.Builder(context);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_apply_cert);
        builder.setBuildChildListener((dialog, view, layoutRes) -> {
            TextView title = view.findViewById(R.id.title);
            ImageView imgV = view.findViewById(R.id.img);
            imgV.setImageResource(success ? R.mipmap.icon_success : R.mipmap.icon_fail_orange);
            title.setText(text);
            title.getPaint().setFakeBoldText(true);
            view.findViewById(R.id.examine).setOnClickListener(loader -> {
                if (success) EventBus.getDefault().post(new ActivationEvent());
                finish();
            });
        });
        builder.setCancelable(false);
        builder.setCancelableOutSide(false);
        builder.setGravity(Gravity.CENTER);
        // Parses to 0.8f, the width ratio handed to the builder.
        builder.setScreenWidthP(Float.parseFloat("0.8"));
        builder.show();
    }
}
