/*
 * Assigns VerifyIdentityPresenter's publicService from ARouter's IPublicService provider when
 * ARouter inject runs on that presenter. It writes the package-private field directly and also
 * looks up the SerializationService.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class VerifyIdentityPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyIdentityPresenter substitute = (VerifyIdentityPresenter)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
