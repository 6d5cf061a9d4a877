/*
 * Injector that ARouter calls when SplashActivity runs ARouter.getInstance().inject(this); it
 * looks up the IUserService implementation by interface and stores it in the activity.
 */
package com.calledex.tenderee.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    // This direct assignment compiles only because userService in SplashActivity has package
    // access rather than private.
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
