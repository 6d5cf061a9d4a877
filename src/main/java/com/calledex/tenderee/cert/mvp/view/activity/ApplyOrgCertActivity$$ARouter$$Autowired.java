/*
 * Fills ApplyOrgCertActivity's orgId, caOrgType and orgName fields from string extras of the
 * launching intent with the same key names. Each field is passed as the default to getString, so a
 * missing key leaves its current value. If the intent has no extras, all three fields stay as they
 * were. The SerializationService is also fetched from ARouter before the fields are read.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ApplyOrgCertActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyOrgCertActivity substitute = (ApplyOrgCertActivity)target;
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
        substitute.caOrgType = substitute.getIntent().getExtras() == null ? substitute.caOrgType : substitute.getIntent().getExtras().getString("caOrgType", substitute.caOrgType);
        substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    }
}
