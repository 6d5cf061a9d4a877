/*
 * When ARouter.inject is called on ActivationRecordActivity, this copies routed values into its
 * @Autowired fields: an IUserService looked up through ARouter, plus the orgId and customerType
 * extras from the launching Intent.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class ActivationRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivationRecordActivity substitute = (ActivationRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    // When the Intent has no extras bundle, orgId keeps its current value. A bundle without the
    // "orgId" key also returns the current value as the default.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    // If the extra is absent, the current field value is kept. For an int field that was never
    // set, that value is 0.
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
  }
}
