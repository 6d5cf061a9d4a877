/*
 * Fills the @Autowired dependencies of an EditUserInfoActivity: inject first fetches a
 * SerializationService into its own field, then casts the target and assigns its userService from
 * ARouter's service lookup by the IUserService type.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class EditUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not an EditUserInfoActivity.
    EditUserInfoActivity substitute = (EditUserInfoActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
