/*
 * Fills the annotated field of a SignaturePresenter: inject casts the target and stores whatever
 * ARouter's navigation returns for the IPublicService type.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class SignaturePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignaturePresenter substitute = (SignaturePresenter)target;
    // The cast requires the target to be a SignaturePresenter; saveSignature later calls
    // publicService, so this must run before any upload.
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
