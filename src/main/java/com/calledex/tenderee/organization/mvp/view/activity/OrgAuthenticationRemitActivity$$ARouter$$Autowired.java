/*
 * Fills the orgCode, orgName, accountNumber and orgType fields of an
 * OrgAuthenticationRemitActivity from same-named string extras of its launching intent, keeping a
 * field's current value when the extras bundle is null or lacks that key.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgAuthenticationRemitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgAuthenticationRemitActivity substitute = (OrgAuthenticationRemitActivity)target;
    substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    // accountNumber is the trimmed account sent by the authentication screen under this key when
    // its status comes back as 02.
    substitute.accountNumber = substitute.getIntent().getExtras() == null ? substitute.accountNumber : substitute.getIntent().getExtras().getString("accountNumber", substitute.accountNumber);
    substitute.orgType = substitute.getIntent().getExtras() == null ? substitute.orgType : substitute.getIntent().getExtras().getString("orgType", substitute.orgType);
  }
}
