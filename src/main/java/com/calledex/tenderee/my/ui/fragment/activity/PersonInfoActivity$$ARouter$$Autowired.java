/*
 * Fills PersonInfoActivity's @Autowired userService by looking up the IUserService provider
 * through ARouter; the activity's initView calls ARouter.getInstance().inject(this), which runs
 * this inject before any userService use.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PersonInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a PersonInfoActivity; any other object throws
    // ClassCastException here.
    PersonInfoActivity substitute = (PersonInfoActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
