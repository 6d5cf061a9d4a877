/*
 * Fills the userService field of the InvitationActivity passed to inject with the IUserService
 * implementation ARouter returns. It also fetches ARouter's SerializationService into its own
 * field on each inject call.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.tenderee.common.services.IUserService;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
