/*
 * Resolves the activity's @Autowired dependency when ARouter.inject runs: it looks up IUserService
 * through ARouter navigation and assigns it to the activity's userService field, and it also keeps
 * a SerializationService lookup in its own field.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PersonalSealUseRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalSealUseRecordActivity substitute = (PersonalSealUseRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
