/*
 * Fills the Autowired field of OrgBasicInfoActivity from its launch intent when ARouter injection
 * runs for that activity.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

public class OrgBasicInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgBasicInfoActivity substitute = (OrgBasicInfoActivity)target;
    // Reads the serializable extra "orgInfo" and casts it; an absent extra leaves orgDetails null.
    substitute.orgDetails = (OrgDetailsBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
