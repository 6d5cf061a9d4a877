package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.tenderee.common.services.IUserService;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    substitute.userService = a_2.c().g(IUserService.class);
  }
}
