/*
 * Copies the orgName, orgCode and orgType string extras of the launching intent into the matching
 * fields of an OrgAuthenticationActivity when ARouter injection runs on it.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgAuthenticationActivity substitute = (OrgAuthenticationActivity)target;
    // With no extras bundle the field keeps its value; with a bundle lacking the key, getString
    // returns the current field value as its default, so the field is kept then too.
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
    substitute.orgType = substitute.getIntent().getExtras() == null ? substitute.orgType : substitute.getIntent().getExtras().getString("orgType", substitute.orgType);
  }
}
