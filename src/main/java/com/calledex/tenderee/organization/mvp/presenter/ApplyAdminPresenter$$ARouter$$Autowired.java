/*
 * Fills the @Autowired publicService field of an ApplyAdminPresenter with the IPublicService
 * implementation found through ARouter. The presenter's constructor starts this through
 * ARouter.inject.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class ApplyAdminPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ApplyAdminPresenter; any other object makes this cast throw
    // ClassCastException.
    ApplyAdminPresenter substitute = (ApplyAdminPresenter)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
