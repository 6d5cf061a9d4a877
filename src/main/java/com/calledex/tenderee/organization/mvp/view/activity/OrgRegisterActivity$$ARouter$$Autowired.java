/*
 * Fills OrgRegisterActivity's injected fields: IUserService is looked up through ARouter, and
 * isGovOrg is read from the launching Intent.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class OrgRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterActivity substitute = (OrgRegisterActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    // A missing extra keeps the field's current value, so an unset flag stays false.
    substitute.isGovOrg = substitute.getIntent().getBooleanExtra("isGovOrg", substitute.isGovOrg);
  }
}
