/*
 * Reads no intent extras. Instead it looks up the IUserService provider through ARouter's service
 * lookup and stores it in PersonPayAccountActivity.userService, which supplies the avatar and name
 * shown there.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PersonPayAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonPayAccountActivity substitute = (PersonPayAccountActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
