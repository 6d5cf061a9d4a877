/*
 * Shows an organization's basic details read-only. ARouter injection in initView fills orgDetails
 * from the intent, and initData asks the presenter to load the record by orgDetails.orgId. The
 * presenter hands the result back through showFetchedOrg, which writes each field into the bound
 * views.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.DataMaskUtils;
import com.calledex.tenderee.organization.binding.BasicInfoBinding;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgView;
import com.calledex.tenderee.organization.mvp.model.OrgBasicInfoModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgBasicInfoPresenter;

/**
 * @description 组织基本信息
 */
@Route(path = "/org/OrgInformationActivity")
public class OrgBasicInfoActivity extends BaseMvpActivity<OrgBasicInfoPresenter> implements FetchOrgView {
    BasicInfoBinding binding;
    /**
     * Set only by ARouter injection from the "orgInfo" extra, so it stays null if that extra is
     * missing.
     */
    @Autowired
    OrgDetailsBean orgDetails;

    @Override
    public void initData() {
        // Needs the injection in initView and the presenter from initListener to have happened
        // first, or this dereference fails.
        presenter.loadBasicInfo(orgDetails.orgId);
    }

    @Override
    protected View getContentView() {
        binding = BasicInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        presenter = new OrgBasicInfoPresenter(new OrgBasicInfoModel(), this);
    }

    @Override
    public void showFetchedOrg(FetchOrgBean bean) {
        // Type "00" labels the code as a unified social credit code; any other type labels it as a
        // unit code.
        if (StringUtils.equals("00", bean.orgType)) {
            binding.orgTagText.setText("统一社会信用代码:");
        } else {
            binding.orgTagText.setText("单位编码:");
        }
        binding.orgNameText.setText(bean.orgName);
        binding.orgCodeText.setText(bean.orgCode);
        binding.legalNameText.setText(bean.legalRealName);
        // The legal representative's ID number is shown masked, while the other fields are shown
        // as received.
        binding.legalIdNumberText.setText(DataMaskUtils.maskIdCard(bean.legalIdNumber));
        binding.contactsText.setText(bean.linkerName);
        binding.contactNumberText.setText(bean.linkTel);
    }

    @Override
    public void clearFetchedOrg() {

    }

    @Override
    public void initEvent() {

    }
}
