/*
 * Fills the @Autowired orgService field of an IPublicServiceImpl by asking ARouter for an
 * IOrgService implementation.
 */
package com.calledex.tenderee.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IOrgService;

public class IPublicServiceImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IPublicServiceImpl; any other object fails here with
    // ClassCastException.
    IPublicServiceImpl substitute = (IPublicServiceImpl)target;
    substitute.orgService = ARouter.getInstance().navigation(IOrgService.class);
  }
}
