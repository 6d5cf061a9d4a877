/*
 * Copies a routed launch's intent extras into a PayOrderActivity. orgId and customerType keep
 * their current field values when their extra is missing. accountInfo is read with
 * getSerializableExtra, so it becomes null when there is no "accountInfo" extra.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.payment.bean.AccountInfoBean;

public class PayOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayOrderActivity substitute = (PayOrderActivity)target;
    // getExtras() is checked first because calling getString on a null bundle would throw;
    // getIntExtra needs no such check.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.accountInfo = (AccountInfoBean) substitute.getIntent().getSerializableExtra("accountInfo");
  }
}
