/*
 * Fills OrgListActivity's injected fields when ARouter's inject is called on it. selectType comes
 * from the int extra "selectType" and keeps its current value when that extra is absent.
 * userService is not read from the Intent but looked up as an ARouter service.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class OrgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgListActivity substitute = (OrgListActivity)target;
    substitute.selectType = substitute.getIntent().getIntExtra("selectType", substitute.selectType);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
