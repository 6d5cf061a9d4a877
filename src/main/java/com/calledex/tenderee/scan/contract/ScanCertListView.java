/*
 * Callbacks that drive the certificate list screen: showCertList for the data, showLoading, five
 * message methods (warning, error, info, failure, alert) and onVerifyIdReceived, which takes a
 * verify id string.
 */
package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

/**
 * @Description: 可用证书列表页面
 */
public interface ScanCertListView extends ContentView {

    void showWarning(String msg);

    void showCertList(List<CertListBean> certListBeanList);

    void showError(String msg);

    void showInfo(String msg);

    void showLoading();

    void showFailure(String msg);

    void onVerifyIdReceived(String verifyId);

    void showAlert(String msg);
}
