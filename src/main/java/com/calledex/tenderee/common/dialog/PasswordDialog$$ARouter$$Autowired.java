/*
 * Fills the autowired fields of PasswordDialog through ARouter lookups; ARouter runs inject when
 * the dialog's constructor calls inject(this).
 */
package com.calledex.tenderee.common.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PasswordDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PasswordDialog substitute = (PasswordDialog)target;
    // Assumes the target is a PasswordDialog; any other object throws ClassCastException. This
    // works because userService is package-private and this class shares its package.
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
