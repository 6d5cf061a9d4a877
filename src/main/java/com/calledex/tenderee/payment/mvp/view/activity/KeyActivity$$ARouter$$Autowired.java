/*
 * Fills KeyActivity's @Autowired fields when ARouter.getInstance().inject is called on it.
 * userService comes from ARouter's provider lookup for IUserService. orgId is read from the
 * launching intent's "orgId" extra, and keeps its current value when there are no extras or no
 * such key.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class KeyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KeyActivity substitute = (KeyActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
