/*
 * Fills ExtServiceActivity.serviceData from the launching Intent's "serviceData" extra. It casts
 * the target to that activity, so it only works on that class. It also looks up a
 * SerializationService through ARouter, but nothing here reads it.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.PublicServiceAppListBean;

public class ExtServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExtServiceActivity substitute = (ExtServiceActivity)target;
    // The cast throws ClassCastException if the extra holds another Serializable type. A missing
    // extra leaves the field null.
    substitute.serviceData = (PublicServiceAppListBean) substitute.getIntent().getSerializableExtra("serviceData");
  }
}
