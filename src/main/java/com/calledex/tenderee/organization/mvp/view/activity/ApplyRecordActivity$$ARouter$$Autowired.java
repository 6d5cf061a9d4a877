/*
 * Fills ApplyRecordActivity's injectable fields: orgId from the "orgId" intent extra and the user
 * service from ARouter.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class ApplyRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRecordActivity substitute = (ApplyRecordActivity)target;
    // With no extras bundle, or no "orgId" key, orgId keeps its current value, which stays null
    // unless something set it earlier.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId) ;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
