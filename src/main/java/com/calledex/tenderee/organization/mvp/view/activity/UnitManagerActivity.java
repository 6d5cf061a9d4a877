/*
 * Shows one organization's details and opens the screens that edit its logo, license, legal-person
 * ID card, admin and info. initData takes orgId from the intent extras. The presenter's
 * loadUnitDetail runs on every onResume and after clearOrgDetails, and its answer arrives in
 * showOrgDetails, which stores the bean for later navigation. An image picked through the picture
 * dialog comes back in onActivityResult and is passed to uploadLogo. The screen is registered on
 * EventBus from initView until onDestroy and finishes on an AdminChangedEvent.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.PictureSelectDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.UnitManagerBinding;
import com.calledex.tenderee.organization.mvp.contract.OrgManageView;
import com.calledex.tenderee.organization.event.AdminChangedEvent;
import com.calledex.tenderee.organization.event.OrgRefreshEvent;
import com.calledex.tenderee.organization.event.UpdateOrgEvent;
import com.calledex.tenderee.organization.mvp.model.UnitManagerModel;
import com.calledex.tenderee.organization.mvp.presenter.UnitManagerPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 单位管理
 */
public class UnitManagerActivity extends BaseMvpActivity<UnitManagerPresenter> implements OrgManageView {


    @Autowired
    IUserService userService;

    UnitManagerBinding binding;

    /**
     * Stays null when the intent has no extras. It is passed unchanged to the presenter.
     */
    private String orgId;

    /**
     * Null until the first showOrgDetails. The license, legal-person and info screens receive
     * whatever value it holds when tapped.
     */
    private OrgDetailsBean orgInfo;

    @Override
    protected View getContentView() {
        binding = UnitManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showOrgDetails(OrgDetailsBean orgInfo) {
        this.orgInfo = orgInfo;
        binding.unitNameView.setText(orgInfo.orgName);
        binding.unitCodeView.setText(orgInfo.orgCode);
        // The admin row is visible only when isManager equals "01".
        binding.orgManagerLayout.setVisibility(StringUtils.isEqual("01", orgInfo.getIsManager()) ? View.VISIBLE : View.GONE);
        GlideImageHelper.loadImageWithPlaceholder(context, orgInfo.orginfoPortraitUrl, R.mipmap.icon_org_logo, binding.unitLogoImage);
    }

    @Override
    public void clearOrgDetails() {
        // Tells other screens to refresh before this screen reloads its own details.
        EventBus.getDefault().post(new UpdateOrgEvent());
        EventBus.getDefault().post(new OrgRefreshEvent());
        presenter.loadUnitDetail(orgId, userService.getUserInfo().getUserId());
    }

    @Override
    public void showDetailError(String error) {
        presenter.saveUnit(orgId, error);
    }

    public void showPictureSelector() {
        PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(this, true);
        pictureSelectDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request codes 1001 or 1002 are handled.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1001 || requestCode == 1002)) {
            showProgress();

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Only the first picked image is uploaded. Its Android Q copy path is used when
                // non-empty, otherwise its original path.
                LocalMedia localMedia = selectList.get(0);
                String file = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
                presenter.uploadLogo(file);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows edits made in the child screens on return. This uses the
        // orgId set earlier in initData.
        presenter.loadUnitDetail(orgId, userService.getUserInfo().getUserId());
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) orgId = getIntent().getExtras().getString("orgId");
    }

    @Override
    public void initView() {
        // Fills userService, which onResume and clearOrgDetails read.
        ARouter.getInstance().inject(this);
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // repeated calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListener() {
        presenter = new UnitManagerPresenter(new UnitManagerModel(), this);
    }


    @Override
    public void initEvent() {
        // One bundle is shared by the admin and info taps, so keys accumulate. After both taps it
        // carries both orgId and orgInfo.
        Bundle bundle = new Bundle();
        binding.orgLogoLayout.setOnClickListener(v -> showPictureSelector());
        binding.orgLicenseLayout.setOnClickListener(v -> {
            // Passes businessType 1 and the current orgInfo to the license screen.
            ARouter.getInstance().build("/org/OrgLicenseActivity")
                    .withInt("businessType", 1)
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        });
        binding.orgLegalLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/org/OrgLegalIdCardActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        });
        binding.orgManagerLayout.setOnClickListener(v -> {
            bundle.putString("orgId", orgId);
            startActivityWithBundle(SelectAdminActivity.class, bundle);
        });
        binding.orgInfoLayout.setOnClickListener(v -> {
            bundle.putSerializable("orgInfo", orgInfo);
            startActivityWithBundle(UpdateOrgInfoActivity.class, bundle);
        });
    }

    /**
     * Any AdminChangedEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(AdminChangedEvent event) {
        // The handler runs on the main thread, so finish is called from the UI thread.
        finish();
    }
}
