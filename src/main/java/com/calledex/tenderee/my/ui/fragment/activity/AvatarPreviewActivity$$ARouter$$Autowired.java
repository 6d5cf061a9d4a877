/*
 * Fills the userService field of an AvatarPreviewActivity through ARouter's service navigation;
 * the cast throws ClassCastException for other targets, and the serialization service fetched
 * first stays in this object.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class AvatarPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AvatarPreviewActivity substitute = (AvatarPreviewActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
