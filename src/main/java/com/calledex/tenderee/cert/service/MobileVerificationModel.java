package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.MobileVerificationBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.c_2;

/**
 * Calls for binding, unbinding, resetting a mobile number and for sending and checking SMS codes.
 * Send and verify both take a stage argument.
 */
public interface MobileVerificationModel extends ConfirmListener {

    c_2<Optional> bindMobile(String mobile, String verificationCode, String pbUserId, String caUserId, String orgCode);

    c_2<Optional> sendSmsCode(String caUserId, String stage);

    c_2<Optional> verifySmsCode(String caUserId, String verificationCode, String stage);

    c_2<Optional> unbindMobile(String orgCode, String pbUserId);

    c_2<Optional> resetMobile(String mobile, String pbUserId);

    c_2<MobileVerificationBean> getMobileVerification(String accountType, String accountId, String stage);

}
