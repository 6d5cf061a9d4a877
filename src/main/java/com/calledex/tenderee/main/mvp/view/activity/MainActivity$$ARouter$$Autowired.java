/*
 * Fills MainActivity's @Autowired field by looking up the IUserService implementation through
 * ARouter's service navigation. It also resolves a SerializationService into its own field.
 */
package com.calledex.tenderee.main.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The cast assumes inject is only handed a MainActivity.
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
