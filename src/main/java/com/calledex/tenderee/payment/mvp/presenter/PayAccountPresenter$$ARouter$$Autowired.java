/*
 * ARouter injector for PayAccountPresenter: ARouter calls inject with the presenter, which fills
 * its two service fields by looking up each interface through ARouter navigation.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IOrgService;
import com.calledex.tenderee.common.services.IUserService;

public class PayAccountPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a PayAccountPresenter; any other object throws
    // ClassCastException.
    PayAccountPresenter substitute = (PayAccountPresenter)target;
    substitute.orgService = ARouter.getInstance().navigation(IOrgService.class);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
