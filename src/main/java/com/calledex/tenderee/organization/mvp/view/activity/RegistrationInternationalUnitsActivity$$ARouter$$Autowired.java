/*
 * Fills the activity's injected fields when inject receives it. title comes from the launching
 * intent's extras, and userService is looked up through ARouter by its interface type.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class RegistrationInternationalUnitsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegistrationInternationalUnitsActivity substitute = (RegistrationInternationalUnitsActivity)target;
    // With no extras, or with no "title" key, title keeps whatever value it already had.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
