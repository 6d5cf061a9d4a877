/*
 * Sets a CertOperateRecordActivity's userService to the IUserService implementation the router
 * resolves, instead of reading an intent extra. It also looks up the router's
 * SerializationService.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class CertOperateRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertOperateRecordActivity substitute = (CertOperateRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
