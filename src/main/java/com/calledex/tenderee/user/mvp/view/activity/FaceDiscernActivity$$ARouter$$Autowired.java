/*
 * Fills FaceDiscernActivity's @Autowired field. inject asks ARouter for the IUserService
 * implementation and stores it in the activity's userService. The activity reads that field once
 * its initView has called ARouter.inject.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class FaceDiscernActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FaceDiscernActivity, or this cast throws ClassCastException.
    FaceDiscernActivity substitute = (FaceDiscernActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
