/*
 * ARouter injector for CloudDetailsActivity that fills the activity's autowired fields when
 * ARouter.inject is called with it: the platform code from the intent extras and the user service
 * from ARouter's service lookup.
 */
package com.calledex.tenderee.connection.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class CloudDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudDetailsActivity substitute = (CloudDetailsActivity)target;
    // If the intent has no extras, or no "platformcode" key, the field keeps whatever value it
    // already had.
    substitute.platformCode = substitute.getIntent().getExtras() == null ? substitute.platformCode : substitute.getIntent().getExtras().getString("platformcode", substitute.platformCode);
    // The service is looked up by interface type, so each inject call assigns the field again.
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
