/*
 * When inject is called with a UserRecordBaseFragment, fills its userService field with the
 * IUserService found through ARouter.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class UserRecordBaseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    UserRecordBaseFragment substitute = (UserRecordBaseFragment)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
