/*
 * Copies the "qrCodeBean" serializable extra from the launching Intent into ScanIdentityActivity's
 * qrCodeBean field when ARouter injects it. The target passed in must be a ScanIdentityActivity,
 * or the cast throws.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.scan.bean.QrCodeBean;

public class ScanIdentityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanIdentityActivity substitute = (ScanIdentityActivity)target;
    substitute.qrCodeBean = (QrCodeBean)substitute.getIntent().getSerializableExtra("qrCodeBean");
  }
}
