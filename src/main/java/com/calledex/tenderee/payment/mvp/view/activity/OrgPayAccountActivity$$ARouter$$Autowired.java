/*
 * Fills OrgPayAccountActivity's orgDetails during ARouter injection by casting the launching
 * intent's "orgInfo" serializable extra to OrgDetailsBean. The field ends up null when that extra
 * is absent, and a value of another type throws ClassCastException.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

public class OrgPayAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgPayAccountActivity substitute = (OrgPayAccountActivity)target;
    substitute.orgDetails = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
