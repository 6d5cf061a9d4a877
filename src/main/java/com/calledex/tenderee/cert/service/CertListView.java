/*
 * Screen callback that receives a list of certificates to display.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface CertListView extends ContentView{

    void showCertList(List<CertListBean> certList);

}
