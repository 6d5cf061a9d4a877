/*
 * Fills the injectable fields of an ApplyAdminActivity. It casts the target, reads the
 * serializable "orgInfo" intent extra into orgDetails, and looks up the user service through
 * ARouter's service navigation.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.services.IUserService;

public class ApplyAdminActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyAdminActivity substitute = (ApplyAdminActivity)target;
    // With no "orgInfo" extra this leaves orgDetails null, and ApplyAdminActivity then
    // dereferences it in initView.
    substitute.orgDetails = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
