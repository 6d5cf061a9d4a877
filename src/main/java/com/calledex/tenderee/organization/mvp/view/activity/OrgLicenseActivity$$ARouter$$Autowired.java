/*
 * Fills OrgLicenseActivity's injected fields from its launching Intent when ARouter's inject is
 * called on it. orgDetails comes from the Serializable extra "orgInfo". businessType comes from
 * the int extra "businessType", and the field's current value is kept when that extra is absent.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

public class OrgLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgLicenseActivity substitute = (OrgLicenseActivity)target;
    substitute.orgDetails = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.businessType = substitute.getIntent().getIntExtra("businessType", substitute.businessType);
  }
}
