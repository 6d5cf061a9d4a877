/*
 * When ARouter injects an OrgSealUseRecordActivity, sets its userService field to the IUserService
 * provider that ARouter.navigation finds. The activity triggers this in initView after
 * super.initView.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class OrgSealUseRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgSealUseRecordActivity substitute = (OrgSealUseRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
