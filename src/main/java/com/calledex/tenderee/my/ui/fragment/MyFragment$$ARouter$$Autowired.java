/*
 * Fills the userService and uniService fields of a MyFragment by looking each interface up through
 * ARouter's service navigation.
 */
package com.calledex.tenderee.my.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUniService;
import com.calledex.tenderee.common.services.IUserService;

public class MyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a MyFragment; the
    // serialization service fetched above stays in this object and is not handed to the target.
    MyFragment substitute = (MyFragment)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    substitute.uniService = ARouter.getInstance().navigation(IUniService.class);
  }
}
