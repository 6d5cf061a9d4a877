/*
 * Sets the userService field of a MakePersonalSealActivity to the IUserService implementation that
 * ARouter's navigation returns.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class MakePersonalSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MakePersonalSealActivity substitute = (MakePersonalSealActivity)target;
    // The cast requires the target to be a MakePersonalSealActivity; fillSealText reads
    // userService, so this must run before a seal type is chosen.
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
