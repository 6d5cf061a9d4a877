/*
 * Fills a PlatformLetterFragment's dependencies. inject casts the target to that fragment, which
 * throws ClassCastException for any other object, and sets its userService to the IUserService
 * that ARouter's navigation returns. It also looks up the SerializationService into its own field.
 */
package com.calledex.tenderee.connection.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PlatformLetterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlatformLetterFragment substitute = (PlatformLetterFragment)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
