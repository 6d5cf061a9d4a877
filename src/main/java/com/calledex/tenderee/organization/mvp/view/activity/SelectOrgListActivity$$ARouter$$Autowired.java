/*
 * Injects SelectOrgListActivity's inputs: inject looks up the user service through ARouter, then
 * reads isForAll, keyBean and code from the launching intent.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.services.IUserService;

public class SelectOrgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectOrgListActivity substitute = (SelectOrgListActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    // If the extra is missing, isForAll keeps its current value; a missing keyBean extra leaves
    // keyBean null.
    substitute.isForAll = substitute.getIntent().getBooleanExtra("isForAll", substitute.isForAll);
    substitute.keyBean = (KeyBean) substitute.getIntent().getSerializableExtra("keyBean");
    // getExtras() can be null, so that case is checked first, and code keeps its prior value when
    // there is no bundle or no "code" key.
    substitute.code = substitute.getIntent().getExtras() == null ? substitute.code : substitute.getIntent().getExtras().getString("code", substitute.code);
  }
}
