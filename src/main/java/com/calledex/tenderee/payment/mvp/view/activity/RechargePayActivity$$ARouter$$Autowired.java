/*
 * Copies launch extras from the target activity's intent into its route-injected fields. Strings
 * are read only when the extras bundle exists, ints fall back to the field's current value, and
 * the certificate bean is cast from the serializable extra under the key "bean".
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.CertListBean;

public class RechargePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargePayActivity substitute = (RechargePayActivity)target;
    // A missing extras bundle or key leaves orgId and orgName at their current values instead of
    // setting them to null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.certBean = (CertListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
