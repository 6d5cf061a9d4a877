/*
 * Implements ARouter's ISyringe for OrgLicensePresenter. inject casts the target to that presenter
 * and fills its publicService field with the IPublicService instance that ARouter.navigation
 * resolves. It also fetches a SerializationService into its own field.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class OrgLicensePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgLicensePresenter substitute = (OrgLicensePresenter)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);

  }
}
