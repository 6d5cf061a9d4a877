/*
 * Implements ScanCertListContract by turning each call into a ScanApi request on the service
 * obtained from the ZZHttpClient singleton. Every method composes
 * RxTransformers.ioToMainTransformer first and then a result transformer. The data transformer is
 * used where the Flowable carries a bean or list, and the Optional transformer where it carries
 * Optional. The class holds no fields, so nothing is shared between calls.
 */
package com.calledex.tenderee.scan.mvp.model;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.scan.api.ScanApi;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;
import com.calledex.tenderee.scan.contract.ScanCertListContract;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @Description: 可用证书
 */
public class ScanCertListModel extends BaseModel implements ScanCertListContract {

    /**
     * 获取可用证书列表
     */
    @Override
    public Flowable<List<CertListBean>> fetchCertList(String tenderId, String userId, String orgId, String cLientID, String certUniqueCode) {
        // Arguments are forwarded by position, so the contract's token and deviceCode arrive here
        // as cLientID and certUniqueCode. They reach listAvailableCertByTId as its fourth and
        // fifth arguments.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).listAvailableCertByTId(tenderId, userId, orgId, cLientID, certUniqueCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * 校验是否通过安全检测
     */
    @Override
    public Flowable<UserSecurityStatusBean> fetchSecurityStatus(String loginUserId, String orgId, String tenderid, String certificateSN) {
        // The contract's third argument, verifyType, arrives here as tenderid; order, not name,
        // decides what checkUserSecurityStatus receives.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).checkUserSecurityStatus(loginUserId, orgId, tenderid, certificateSN)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * 提交签名数据
     */
    @Override
    public Flowable<Optional> submitSignRequest(String tenderId, String userId, String orgId,
                                           String certificateBase, String sealSignature, String sealId,
                                           String deviceCode, String clientId, String scanCode) {
        // The nine arguments go to setScanningInfo in the same order. The result is Optional rather
        // than a data bean, so this uses the Optional transformer.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class)
                .setScanningInfo(tenderId, userId, orgId, certificateBase, sealSignature, sealId, deviceCode, clientId, scanCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * 提交扫码信息
     */
    @Override
    public Flowable<Optional> submitVerify(String userId, String orgId, String tenderid, String reqId, String CertUniqueCode) {
        // Callers following the contract pass tenderId, userId, orgId, reqId and verifyId. By
        // position these land in userId, orgId, tenderid, reqId and CertUniqueCode, and
        // setExitNotice receives them in that same order.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).setExitNotice(userId, orgId, tenderid, reqId, CertUniqueCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
