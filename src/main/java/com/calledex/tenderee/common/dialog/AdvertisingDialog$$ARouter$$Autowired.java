/*
 * Fills AdvertisingDialog's @Autowired publicService field by looking up the IPublicService
 * implementation through ARouter. AdvertisingDialog's constructor runs this through
 * ARouter.inject, before any click can use the field.
 */
package com.calledex.tenderee.common.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class AdvertisingDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an AdvertisingDialog.
    AdvertisingDialog substitute = (AdvertisingDialog)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);

  }
}
