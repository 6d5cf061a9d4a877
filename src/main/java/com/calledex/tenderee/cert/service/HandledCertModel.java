/*
 * Single data call fetching a page of handled certificates; the page number is an int while the
 * page size stays a string.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface HandledCertModel extends ConfirmListener {

    Flowable<List<CertListBean>> getHandledCerts(int pageNum, String pageSize);

}
