package com.calledex.tenderee.main.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.services.IUniService;
import com.calledex.tenderee.common.services.IUserService;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment substitute = (HomeFragment)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    substitute.uniService = ARouter.getInstance().navigation(IUniService.class);
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
