/*
 * Copies intent extras into the annotated fields of an ApplySealActivity, using each field's
 * current value as the default when an extra is absent.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplySealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplySealActivity substitute = (ApplySealActivity)target;
    // String fields keep their current value both when the extras bundle is null and when the key
    // is missing, so a field changes only if the caller supplied that key.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.orgManageName = substitute.getIntent().getExtras() == null ? substitute.orgManageName : substitute.getIntent().getExtras().getString("orgManageName", substitute.orgManageName);
    substitute.manager_phone = substitute.getIntent().getExtras() == null ? substitute.manager_phone : substitute.getIntent().getExtras().getString("manager_phone", substitute.manager_phone);
    // The int and boolean fields use Intent's typed getters, which return the default when no
    // extras exist; with no pageType extra, pageType stays at 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.is_from_scan_page = substitute.getIntent().getBooleanExtra("is_from_scan_page", substitute.is_from_scan_page);
  }
}
