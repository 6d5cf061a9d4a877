/*
 * Single data call fetching a page of certificates not yet handled, with an int page number and a
 * string page size.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface NotHandledCertModel extends ConfirmListener {

    Flowable<List<CertListBean>> getNotHandledCerts(int pageNum, String pageSize);

}
