/*
 * When ARouter injects PasswordManagerActivity, fills its userService field with the IUserService
 * that ARouter's navigation looks up by interface type. No intent extras are read.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;

public class PasswordManagerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PasswordManagerActivity substitute = (PasswordManagerActivity)target;
        substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    }
}
