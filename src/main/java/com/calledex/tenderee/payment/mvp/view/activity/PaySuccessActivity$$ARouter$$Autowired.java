/*
 * Fills a PaySuccessActivity from its launching intent. amount, orgId and orgName are read from
 * the extras bundle and customerType and from are read as ints, each keeping its current field
 * value when the key is missing. certBean is read from the "bean" key rather than one matching its
 * field name, and becomes null when that extra is absent.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.CertListBean;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    // The null check on getExtras() guards each string read, since getString needs an existing
    // bundle.
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.certBean = (CertListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
