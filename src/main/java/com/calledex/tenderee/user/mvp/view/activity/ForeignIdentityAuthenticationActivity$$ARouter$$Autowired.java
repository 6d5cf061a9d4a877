/*
 * Fills the annotated fields of ForeignIdentityAuthenticationActivity when ARouter injects it:
 * type comes from the launching intent's "type" extra, and userService is looked up through
 * ARouter navigation.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class ForeignIdentityAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForeignIdentityAuthenticationActivity substitute = (ForeignIdentityAuthenticationActivity)target;
    // Falls back to the field's current value when the intent carries no "type" extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
