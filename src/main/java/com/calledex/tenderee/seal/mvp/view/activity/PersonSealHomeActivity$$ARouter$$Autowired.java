/*
 * Fills PersonSealHomeActivity's annotated fields when inject is called. The user service is
 * looked up through ARouter by its interface. pageType is read from the launching intent's
 * "pageType" int extra, and the field keeps its current value when that extra is absent.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PersonSealHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSealHomeActivity substitute = (PersonSealHomeActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
