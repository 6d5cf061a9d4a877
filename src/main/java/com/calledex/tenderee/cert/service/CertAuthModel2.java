package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

public interface CertAuthModel2 extends ConfirmListener {

    /**
     * Paging values are strings, while authType is an int. The keyword and the two create-time
     * bounds narrow the list.
     */
    c_2<List<CertAuthBean>> getAuthorizedCerts(String pageNum, String pageSize, int authType, String caUserId, String pbId, String keyword, String startCreateTime, String endCreateTime);

    c_2<Optional> revokeCertAuth(String caUserId, String authorizeId);

}
