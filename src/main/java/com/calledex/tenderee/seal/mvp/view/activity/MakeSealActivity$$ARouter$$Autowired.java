/*
 * Fills MakeSealActivity.orgInfo from the launching Intent's "orgInfo" serializable extra whenever
 * ARouter injection is run on that activity. If the extra is absent, the cast of null leaves
 * orgInfo null.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

public class MakeSealActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MakeSealActivity substitute = (MakeSealActivity) target;
        substitute.orgInfo = (OrgDetailsBean)substitute.getIntent().getSerializableExtra("orgInfo");
    }
}
