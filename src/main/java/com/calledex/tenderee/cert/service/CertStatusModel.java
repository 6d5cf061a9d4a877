/*
 * Single data call fetching a page of certificates by status, with the page number and size passed
 * as strings.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface CertStatusModel extends ConfirmListener {

    Flowable<List<CertListBean>> getCertListByStatus(String pageNum, String pageSize, String reserved);


}
