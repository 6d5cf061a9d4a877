/*
 * Fills a ScanCertListActivity's injectable fields when ARouter's inject is called on it.
 * qrCodeBean and userInfoBean are read as serializable extras of its launching intent, and
 * userService is looked up through ARouter. The cast means the target must be a
 * ScanCertListActivity.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;

public class ScanCertListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanCertListActivity substitute = (ScanCertListActivity)target;
    substitute.qrCodeBean = (QrCodeBean) substitute.getIntent().getSerializableExtra("qrCodeBean") ;
    substitute.userInfoBean = (ScanUserInfoBean) substitute.getIntent().getSerializableExtra("userInfoBean") ;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class) ;
  }
}
