/*
 * Single data call that fetches, as a Flowable, the certificates belonging to one organisation
 * code.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface CertByOrgModel extends ConfirmListener {

    Flowable<List<CertListBean>> getCertListByOrg(String orgCode);

}
