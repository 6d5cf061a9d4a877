/*
 * When ARouter injects OrgMemberCertDetailActivity, copies the launching intent's navigation
 * extras into its fields. Each string field keeps its current value when the intent has no extras
 * bundle or lacks that key.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.CertListBean;

public class OrgMemberCertDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgMemberCertDetailActivity substitute = (OrgMemberCertDetailActivity)target;
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
        substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
        substitute.caOrgType = substitute.getIntent().getExtras() == null ? substitute.caOrgType : substitute.getIntent().getExtras().getString("caOrgType", substitute.caOrgType);
        // The certificate comes from the "cert" extra through a plain cast, with no fallback, so
        // it is null when that extra is absent. OrgMemberCertDetailActivity.initView dereferences
        // it, so launchers must supply it.
        substitute.certData = (CertListBean) substitute.getIntent().getSerializableExtra("cert");
    }
}
