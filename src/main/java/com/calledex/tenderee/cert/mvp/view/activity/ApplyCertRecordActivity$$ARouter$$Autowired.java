/*
 * Copies the "orgId" string extra from the launching intent into ApplyCertRecordActivity's orgId
 * field. When there are no extras or no such key, the field keeps its current value. It also
 * fetches ARouter's SerializationService.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ApplyCertRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyCertRecordActivity substitute = (ApplyCertRecordActivity)target;
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    }
}
