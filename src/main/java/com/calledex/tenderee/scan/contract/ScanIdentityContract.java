/*
 * Declares the data calls for the scan identity flow. They cover looking up the identity list or a
 * single identity for a scanned code, reading the signing service configuration and the seal
 * status, checking security status, and submitting signing and verification data. Each call
 * returns an RxJava Flowable, and ScanIdentityModel implements all seven over ScanApi.
 */
package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SealStatusBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @Description: 扫描身份信息
 */
public interface ScanIdentityContract extends ConfirmListener {

    Flowable<UserSecurityStatusBean> fetchSecurityStatus(String userId, String orgId, String verifyType, String certificateSN);

    Flowable<SignServiceConfigBean> fetchSignServiceConfig(String userId, String orgId);

    Flowable<List<ScanUserInfoBean>> fetchUserInfoList(String qrCode, String clientId, String tenderId);

    Flowable<ScanUserInfoBean> fetchUserInfo(String qrCode, String clientId, String orgId);

    /**
     * Has the same nine-argument signature as ScanCertListContract.submitSignRequest.
     * ScanIdentityModel forwards it to the same setScanningInfo endpoint in the same order.
     */
    Flowable<Optional> submitSignRequest(String tenderId, String userId, String orgId,
                                    String certificateBase, String sealSignature, String sealId,
                                    String deviceCode, String clientId, String scanCode);

    Flowable<SealStatusBean> fetchSealStatus(String userId, String orgId);
    Flowable<Optional> submitVerify(String tenderId, String userId, String orgId,
                               String reqId, String verifyId);
}
