/*
 * Implements ScanIdentityContract over ScanApi with one request per method and no fields of its
 * own. Every chain gets the API service from the ZZHttpClient singleton and composes
 * RxTransformers.ioToMainTransformer. It then unwraps the HttpResult with the data transformer for
 * bean and list results, or with the Optional transformer for the two submit calls.
 * fetchSecurityStatus, submitSignRequest and submitVerify call the same endpoints with the same
 * argument order as ScanCertListModel, so a change to one of those endpoints affects both models.
 */
package com.calledex.tenderee.scan.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.scan.api.ScanApi;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SealStatusBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;
import com.calledex.tenderee.scan.contract.ScanIdentityContract;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @Description: 扫描身份
 */
public class ScanIdentityModel extends BaseModel implements ScanIdentityContract {
    /**
     * 校验是否通过安全检测
     */
    @Override
    public Flowable<UserSecurityStatusBean> fetchSecurityStatus(String loginUserId, String orgId, String tenderid, String certificateSN) {
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).checkUserSecurityStatus(loginUserId, orgId, tenderid, certificateSN)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * 获取签名服务配置
     */
    @Override
    public Flowable<SignServiceConfigBean> fetchSignServiceConfig(String tenderId, String userId) {
        // Forwarded by position: the contract's userId and orgId arrive here as tenderId and
        // userId, and reach getSignServiceConfig in that order.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).getSignServiceConfig(tenderId, userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * 获取扫码的身份信息列表
     */
    @Override
    public Flowable<List<ScanUserInfoBean>> fetchUserInfoList(String qrCode, String clientId, String userId) {
        // The contract's third argument is tenderId; it arrives here named userId and is passed
        // third to listUserInfoByTId.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).listUserInfoByTId(qrCode, clientId, userId)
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
        return ZZHttpClient.getInstance().getApiService(ScanApi.class)
                .setScanningInfo(tenderId, userId, orgId, certificateBase, sealSignature, sealId, deviceCode, clientId, scanCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * 查询印章状态
     */
    @Override
    public Flowable<SealStatusBean> fetchSealStatus(String tenderId, String userId) {
        // As with getSignServiceConfig, the contract's userId and orgId arrive as tenderId and
        // userId and are sent to getSealExistStatus in that order.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).getSealExistStatus(tenderId, userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * 提交扫码信息
     */
    @Override
    public Flowable<Optional> submitVerify(String userId, String orgId, String tenderid, String reqId, String CertUniqueCode) {
        // Matches ScanCertListModel.submitVerify: the contract's tenderId, userId and orgId arrive
        // by position as userId, orgId and tenderid.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).setExitNotice(userId, orgId, tenderid, reqId, CertUniqueCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * 获取当前用户所对应的单位信息
     */
    @Override
    public Flowable<ScanUserInfoBean> fetchUserInfo(String qrCode, String clientId, String orgId) {
        // Unlike fetchUserInfoList, this sends orgId as the third argument and yields one
        // ScanUserInfoBean instead of a list.
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).getUserCurrentOrg(qrCode, clientId, orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
