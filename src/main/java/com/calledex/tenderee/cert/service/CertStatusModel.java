package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

public interface CertStatusModel extends ConfirmListener {

    /**
     * Paging values and reserved are all passed as strings.
     */
    c_2<List<CertListBean>> getCertListByStatus(String pageNum, String pageSize, String reserved);


}
