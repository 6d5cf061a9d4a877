/*
 * Injects UnitManagerActivity's userService by looking up IUserService through ARouter. Nothing is
 * read from the intent here, because the activity reads orgId from its extras itself.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class UnitManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnitManagerActivity substitute = (UnitManagerActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
