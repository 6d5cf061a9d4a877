/*
 * Screen callback that receives the handled certificates for display in the list.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface HandledCertView extends ContentView{

    void showHandledCerts(List<CertListBean> handledCertList);

}
