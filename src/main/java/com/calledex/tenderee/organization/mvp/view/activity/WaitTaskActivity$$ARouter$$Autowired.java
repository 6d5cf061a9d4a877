/*
 * Fills WaitTaskActivity's orgId and orgName from the launching intent's extras under the keys
 * "orgId" and "orgName". It runs when WaitTaskActivity.initListener calls ARouter's inject.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WaitTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitTaskActivity substitute = (WaitTaskActivity)target;
    // Keeps the field's current value when the intent has no extras or the key is missing.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    }
}
