/*
 * Certificate-list screen for scan-to-revoke a seal, built on ScanCertListActivity. It labels the
 * certificate type from the listed certificates and closes after success, or once the user
 * acknowledges that no certificate is available.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;

import java.util.List;

@Route(path = "/scan/ScanRevocationSealActivity")
public class ScanRevocationSealActivity extends ScanCertListActivity {
    @Override
    public void showCertList(List<CertListBean> list) {
        super.showCertList(list);

        if (list.size() > 0) {
            // Only the first certificate decides the label: CA type "01" shows 个人证书, and any other
            // value, null included, shows 单位证书. An empty list leaves the label unchanged.
            binding.certType.setText("01".equals(list.get(0).getCaType()) ? "个人证书" : "单位证书");
        }
    }

    @Override
    protected void onNoCertAvailable() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("暂无可用证书");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void showLoading() {
        showWarning("操作成功");
        finish();
    }

    @Override
    protected String getTitleText() {
        return "扫码撤章";
    }
}
