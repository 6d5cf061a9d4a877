/*
 * Fills the @Autowired fields of a MessageActivity when ARouter's inject is called on it. It looks
 * up the serialization service for itself, then sets the target's publicService to the
 * IPublicService instance that ARouter resolves.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IPublicService;

public class MessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageActivity substitute = (MessageActivity)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
