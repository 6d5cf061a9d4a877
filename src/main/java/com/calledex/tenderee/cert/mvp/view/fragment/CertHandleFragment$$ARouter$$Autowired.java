/*
 * When ARouter injects CertHandleFragment, copies customerType and orgId from its arguments
 * bundle. A missing key keeps the field's current value, which is 0 or null by default.
 * getArguments is dereferenced directly, so an arguments bundle must be set.
 */
package com.calledex.tenderee.cert.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertHandleFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CertHandleFragment substitute = (CertHandleFragment)target;
        substitute.customerType = substitute.getArguments().getInt("customerType", substitute.customerType);
        substitute.orgId = substitute.getArguments().getString("orgId", substitute.orgId);
    }
}
