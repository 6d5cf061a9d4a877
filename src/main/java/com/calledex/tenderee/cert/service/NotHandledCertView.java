/*
 * Screen callback that receives the certificates not yet handled for display.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface NotHandledCertView extends ContentView{

    void showNotHandledCerts(List<CertListBean> notHandledCertList);

}
