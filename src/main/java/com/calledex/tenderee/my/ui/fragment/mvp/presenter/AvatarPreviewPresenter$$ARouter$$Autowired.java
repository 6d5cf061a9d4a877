/*
 * Injects the @Autowired field of AvatarPreviewPresenter. inject casts the target to that
 * presenter and sets its publicService to the IPublicService instance that ARouter returns by
 * type. The presenter's constructor triggers this through ARouter.getInstance().inject(this).
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class AvatarPreviewPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any object other than an AvatarPreviewPresenter is
    // passed in.
    AvatarPreviewPresenter substitute = (AvatarPreviewPresenter)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
