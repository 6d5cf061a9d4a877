/*
 * Fills OrgDetailsActivity's orgId and orgName from the launching intent's extras under the same
 * key names. A field keeps its current value when the extras bundle is null or lacks that key.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  // Copies the route extras into the activity's @Autowired fields
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrgDetailsActivity, or this cast throws ClassCastException.
    OrgDetailsActivity substitute = (OrgDetailsActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
  }
}
