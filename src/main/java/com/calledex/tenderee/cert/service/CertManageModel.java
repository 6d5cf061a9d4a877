/*
 * Data calls for certificate management, each returned as a Flowable. They revoke a certificate
 * using a mobile number and verification code, look up the issuing authority of a certificate, and
 * fetch a page of certificates by type.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface CertManageModel extends ConfirmListener {

    Flowable<Optional> revokeCert(String certId, String mobile, String verificationCode);

    /**
     * 查询数字证书发证机构
     * @param certSn 数字证书序列号
     * @param certCreateTime 数字证书开始时间
     * @param certEndTime 数字证书结束时间
     * @param timestamp 时间戳
     */
    Flowable<CheckIssueCaBean> getCheckIssueCa(String certSn,
                                            String certCreateTime,
                                            String certEndTime,
                                            String timestamp);

    /**
     * Paging values travel as strings, while type is an int passed as given.
     */
    Flowable<List<CertListBean>> getCertListByType(int type, String pageNum, String pageSize, String reserved);
}
