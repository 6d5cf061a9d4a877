/*
 * Fills the annotated fields of OrgLegalIdCardActivity when ARouter's inject is called on it: the
 * user service is looked up through ARouter, and the organization details are read from the
 * launching intent's serializable extra stored under "orgInfo".
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.services.IUserService;

public class OrgLegalIdCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgLegalIdCardActivity substitute = (OrgLegalIdCardActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    // The "orgInfo" key must match the key callers use when they put the bundle, as the title-bar
    // handler does when it opens the edit screen. If the extra is absent, orgDetails is left null.
    substitute.orgDetails = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
