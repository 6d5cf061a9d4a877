/*
 * Copies three launch extras into OrgSealActivity when ARouter injection runs: orgInfo as a
 * serializable, pageType as an int and fromScanPage from the "is_from_scan_page" key. The int and
 * boolean reads use the fields' current values as defaults, so missing extras leave 0 and false.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

public class OrgSealActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgSealActivity substitute = (OrgSealActivity) target;
        substitute.orgInfo = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        substitute.fromScanPage = substitute.getIntent().getBooleanExtra("is_from_scan_page", substitute.fromScanPage);
    }
}
