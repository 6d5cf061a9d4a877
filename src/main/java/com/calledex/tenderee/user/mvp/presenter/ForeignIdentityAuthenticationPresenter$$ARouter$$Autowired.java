/*
 * Fills the @Autowired field of ForeignIdentityAuthenticationPresenter when ARouter's inject runs
 * on it. It looks up IPublicService through ARouter navigation and assigns the result to
 * publicService. A SerializationService is also looked up into a field of its own.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.tenderee.common.services.IPublicService;

public class ForeignIdentityAuthenticationPresenter$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a
    // ForeignIdentityAuthenticationPresenter.
    ForeignIdentityAuthenticationPresenter substitute = (ForeignIdentityAuthenticationPresenter) target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
