/*
 * Sets a ServiceAuthorizationDetailActivity's service field from the "serviceData" Serializable
 * extra of its launching Intent, cast to ServiceListBean. A missing extra leaves the field null.
 * The activity calls this from initListener, before initData reads the bean.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.service.bean.ServiceListBean;

public class ServiceAuthorizationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceAuthorizationDetailActivity substitute = (ServiceAuthorizationDetailActivity)target;
          substitute.service = (ServiceListBean) substitute.getIntent().getSerializableExtra("serviceData");
          
  }
}
