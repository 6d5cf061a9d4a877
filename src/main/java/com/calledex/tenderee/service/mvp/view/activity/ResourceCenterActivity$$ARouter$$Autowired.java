/*
 * Fills a ResourceCenterActivity's three service fields by asking ARouter for each interface by
 * class, one lookup per field, without reading the launching Intent. The activity calls this from
 * initListener, and its tap handling and checkAuthLevel rely on these fields being set.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.services.IUniService;
import com.calledex.tenderee.common.services.IUserService;

public class ResourceCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceCenterActivity substitute = (ResourceCenterActivity)target;
          substitute.userService = ARouter.getInstance().navigation(IUserService.class);
          substitute.uniService = ARouter.getInstance().navigation(IUniService.class);
          substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
