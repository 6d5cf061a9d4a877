/*
 * Fills MessagePresenter's orgService when ARouter inject runs on a MessagePresenter. It looks up
 * the IOrgService provider through ARouter and assigns it straight to the field, so that field has
 * to stay visible within this package.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IOrgService;

public class MessagePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessagePresenter substitute = (MessagePresenter)target;
    substitute.orgService = ARouter.getInstance().navigation(IOrgService.class);
  }
}
