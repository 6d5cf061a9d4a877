/*
 * Callbacks the certificate apply screen exposes: completion of a submit, display of organisation
 * details, and display of apply counts.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertApplyNumBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ContentView;

public interface CertApplyView extends ContentView{

    void onApplyFinished();

    void showOrgDetails(OrgDetailsBean orgDetails);

    void showCertApplyNum(CertApplyNumBean certApplyNum);

}
