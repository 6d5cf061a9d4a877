/*
 * Copies the "url" and "title" extras of a PublicWebActivity's launching Intent into its fields
 * when ARouter injects it. If the Intent has no extras bundle, or a key is missing, the field
 * keeps its current value, so a default set before injection is kept.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicWebActivity substitute = (PublicWebActivity)target;
          Bundle bundle = substitute.getIntent().getExtras();
          substitute.url = bundle == null ? substitute.url : bundle.getString("url",substitute.url);
          bundle = substitute.getIntent().getExtras();
          substitute.title = bundle == null ? substitute.title : bundle.getString("title",substitute.title);
  }
}
