package com.calledex.tenderee.scan.api;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SealStatusBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * PId, TId and QRCodeType are the shared keys of the scan flow. Every call here except
 * getSealExistStatus, checkUserSecurityStatus and getSignServiceConfig takes PId and TId.
 */
public interface ScanApi {

    //获取二维码信息
    @d_2
    @m("ctepapp/scanning/getQrCodeInfo")
    c_2<HttpResult<QrCodeBean>> getQrCodeInfo(
            @b_2("qrCodeString") String qrCodeString);
    //扫码签署 获取用户信息
    @d_2
    @m("ctepapp/scanning/getUserCurrentOrg")
    c_2<HttpResult<ScanUserInfoBean>> getUserCurrentOrg(
            @b_2("PId") String PId,
            @b_2("TId") String TId,
            @b_2("QRCodeType") String QRCodeType);

    //扫码签署 可用证书列表
    @d_2
    @m("ctepapp/scanning/listAvailableCertByTId")
    c_2<HttpResult<List<CertListBean>>> listAvailableCertByTId(
            @b_2("PId") String PId,
            @b_2("TId") String TId,
            @b_2("QRCodeType") String QRCodeType,
            @b_2("orgId") String orgId,
            @b_2("loginUserType") String loginUserType);

    //扫码签署 用户信息列表
    @d_2
    @m("ctepapp/scanning/listUserInfoByTId")
    c_2<HttpResult<List<ScanUserInfoBean>>> listUserInfoByTId(
            @b_2("PId") String PId,
            @b_2("TId") String TId,
            @b_2("QRCodeType") String QRCodeType);

    //扫码 设置退出通知
    @d_2
    @m("ctepapp/scanning/setExitNotice")
    c_2<HttpResult<Optional>> setExitNotice(
            @b_2("PId") String PId,
            @b_2("Tid") String TId,
            @b_2("source") String source,
            @b_2("exitType") String exitType,
            @b_2("exitReason") String exitReason);

    //提交扫码信息
    @d_2
    @m("ctepapp/scanning/setScanningInfo")
    c_2<HttpResult<Optional>> setScanningInfo(
            @b_2("PId") String PId,
            @b_2("TId") String TId,
            @b_2("QRCodeType") String qrCodeType,
            @b_2("loginUserType") String loginUserType,
            @b_2("orgId") String orgId,
            @b_2("caType") String caType,
            @b_2("caOrgType") String caOrgType,
            @b_2("algorithmType") String algorithmType,
            @b_2("verifyId") String verifyId);

    //获取当前签署人是否已经创建了印章
    @d_2
    @m("ctepapp/seal/sealExistStatus")
    c_2<HttpResult<SealStatusBean>> getSealExistStatus(@b_2("orgId") String orgId,
                                                       @b_2("platformCode") String platformCode);

    //用户安全状态检测
    @d_2
    @m("ctepapp/user/checkUserSecurityStatus")
    c_2<HttpResult<UserSecurityStatusBean>> checkUserSecurityStatus(@b_2("verifyMethod") String verifyMethod,
                                                                    @b_2("password") String password,
                                                                    @b_2("timestamp") String timestamp,
                                                                    @b_2("sign") String sign);

    //获取签署服务配置信息
    @d_2
    @m("ctepapp/interConnectionPlatform/getSignServiceConfig")
    c_2<HttpResult<SignServiceConfigBean>> getSignServiceConfig(@b_2("platformCode") String platformCode,
                                                                @b_2("toolCode") String toolCode);

    //读取退出通知
    @d_2
    @m("ctepapp/scanning/appGetExitNotice")
    c_2<HttpResult<ExitNoticeBean>> getExitNotice(@b_2("PId") String PId, @b_2("TId") String TId);

}
