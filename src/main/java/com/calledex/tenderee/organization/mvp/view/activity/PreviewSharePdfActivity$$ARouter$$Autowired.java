/*
 * Copies route extras into the @Autowired fields of a PreviewSharePdfActivity; inject casts its
 * argument, so the target must be that activity.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewSharePdfActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewSharePdfActivity substitute = (PreviewSharePdfActivity)target;
    // Each String field keeps its existing value when the intent has no extras bundle or the key
    // is absent; e.g. without a "title" extra, title is left as it was.
    substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("previewUrl", substitute.previewUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    // getIntExtra returns the current previewType when the key is missing, so this line needs no
    // bundle null check.
    substitute.previewType = substitute.getIntent().getIntExtra("previewType", substitute.previewType);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("fileName", substitute.fileName);
  }
}
