/*
 * When ARouter injects an OrgSealSearchUserRecordActivity, sets its userService field to the
 * IUserService provider that ARouter.navigation finds. The activity triggers this as the first
 * step of initView.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class OrgSealSearchUserRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgSealSearchUserRecordActivity substitute = (OrgSealSearchUserRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
