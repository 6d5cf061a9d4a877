/*
 * Screen callback that receives the certificate list fetched for one organisation.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface CertByOrgView extends ContentView {

    void showCertListByOrg(List<CertListBean> certListByOrgCode);

}
