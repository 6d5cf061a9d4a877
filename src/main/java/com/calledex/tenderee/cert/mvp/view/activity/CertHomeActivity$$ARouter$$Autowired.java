/*
 * Fills a CertHomeActivity's routed fields from the intent that launched it: customerType from an
 * int extra, and orgId and orgName from string extras. Each field keeps its current value when its
 * extra is missing. It also looks up the router's SerializationService.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertHomeActivity substitute = (CertHomeActivity)target;
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    // The null check on getExtras() is needed because getString is called on the returned Bundle.
    // getIntExtra above works on the Intent, which returns the default when there are no extras.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
  }
}
