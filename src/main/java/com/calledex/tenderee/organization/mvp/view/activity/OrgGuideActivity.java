/*
 * Shows a welcome screen that loads nothing, so the loading state ends as soon as the view is set
 * up. Its buttons lead to searching for an organization to join, registering an ordinary or
 * government organization, or registering a foreign or Hong Kong/Macau/Taiwan enterprise. Clicks
 * are dispatched by view id in onClick.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgGuideBinding;

@Route(path = "/org/OrgGuideActivity")
public class OrgGuideActivity extends BaseLoadingActivity {

    OrgGuideBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Nothing is fetched, so the loading state is ended straight away.
        onDataLoaded();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected String getTitleText() {
        return "欢迎";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_join_org) {
            ARouter.getInstance().build("/org/OrgSearchActivity").navigation();
        } else if (v.getId() == R.id.btn_create_org) {
            ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
        } else if (v.getId() == R.id.btn_foreign_org || v.getId() == R.id.btn_gat_org) {
            ARouter.getInstance().build("/org/RegistrationInternationalUnitsActivity")
                    .withString("title", v.getId() == R.id.btn_foreign_org ? "创建境外/离岸/外国企业" : "创建港澳台企业")
                    .navigation();
        } else if (v.getId() == R.id.btn_create_gov) {
            // Government organizations reuse the ordinary registration route with isGovOrg set to
            // true; this is the only navigation here given the context.
            ARouter.getInstance().build("/org/OrgRegisterActivity").withBoolean("isGovOrg", true).navigation(context);
        }

    }

    @Override
    public void initEvent() {
        // Each button uses this activity as its listener, so one click handler routes them all.
        binding.createOrg.setOnClickListener(this);
        binding.joinOrg.setOnClickListener(this);
        binding.createGov.setOnClickListener(this);

        //单位国际化
        binding.foreignOrg.setOnClickListener(this);
        binding.gatOrg.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        binding = OrgGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
