/*
 * Certificate-list screen for QR login, built on ScanCertListActivity, that titles itself with the
 * QR code name and closes after a successful operation.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/scan/ScanLoginActivity")
public class ScanLoginActivity extends ScanCertListActivity {
    @Override
    protected String getTitleText() {
        return qrCodeBean.getQRCodeName();
    }

    @Override
    protected void onNoCertAvailable() {
        // With no usable certificate, login type "01" gets the person dialog, "01" managers get
        // the org dialog, and everyone else gets the apply dialog.
        if ("01".equals(userInfoBean.getLoginUserType())) {
            showHandleCertPersonDialog();
        } else {
            if ("01".equals(userInfoBean.getIsManager())) {
                showHandleCertOrgDialog();
            } else {
                showApplyCertDialog();
            }
        }
    }

    @Override
    public void showLoading() {
        showWarning("操作成功");
        finish();
    }
}
