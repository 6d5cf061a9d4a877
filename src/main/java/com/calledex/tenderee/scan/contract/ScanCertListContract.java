/*
 * Declares the data calls behind the available-certificate screen: fetch the certificate list,
 * fetch a user's security status, submit the signing data and submit the verification. Each call
 * returns an RxJava Flowable, and ScanCertListModel implements them over ScanApi. It extends
 * ConfirmListener, so implementers must also provide that interface's methods.
 */
package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @Description: 获取可用证书List
 */
public interface ScanCertListContract extends ConfirmListener {
    Flowable<List<CertListBean>> fetchCertList(String tenderId, String userId, String orgId, String token, String deviceCode);

    Flowable<UserSecurityStatusBean> fetchSecurityStatus(String userId, String orgId, String verifyType, String certificateSN);

    Flowable<Optional> submitSignRequest(String tenderId, String userId, String orgId,
                                    String certificateBase, String sealSignature, String sealId,
                                    String deviceCode, String clientId, String scanCode);

    Flowable<Optional> submitVerify(String tenderId, String userId, String orgId,
                               String reqId, String verifyId);
}
