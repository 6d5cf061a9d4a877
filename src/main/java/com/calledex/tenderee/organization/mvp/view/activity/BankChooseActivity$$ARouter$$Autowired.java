/*
 * Copies launch values into BankChooseActivity's @Autowired fields when ARouter.inject is called
 * on it. chooseType is read as an int extra. The four code and name strings are read from the
 * extras Bundle. Each field keeps its current value when its key is absent, and the strings also
 * keep theirs when the Intent carries no extras at all.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankChooseActivity substitute = (BankChooseActivity)target;
    // The current field value is the default, so a launch without chooseType leaves it at 0, which
    // BankChooseActivity treats like 1 (province level).
    substitute.chooseType = substitute.getIntent().getIntExtra("chooseType", substitute.chooseType);
    substitute.provinceCode = substitute.getIntent().getExtras() == null ? substitute.provinceCode : substitute.getIntent().getExtras().getString("provinceCode", substitute.provinceCode);
    substitute.cityCode = substitute.getIntent().getExtras() == null ? substitute.cityCode : substitute.getIntent().getExtras().getString("cityCode", substitute.cityCode);
    substitute.bankCode = substitute.getIntent().getExtras() == null ? substitute.bankCode : substitute.getIntent().getExtras().getString("bankCode", substitute.bankCode);
    substitute.bankName = substitute.getIntent().getExtras() == null ? substitute.bankName : substitute.getIntent().getExtras().getString("bankName", substitute.bankName);
  }
}
