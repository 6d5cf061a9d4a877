/*
 * Screen callbacks for certificate management: a separate error path for the list load, the loaded
 * list itself, and the issuing-authority result.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface CertManageView extends ContentView {
    void showCertListError(String msg);

    void showCertList(List<CertListBean> certList);

    void showCheckIssueCa(CheckIssueCaBean data);
}
