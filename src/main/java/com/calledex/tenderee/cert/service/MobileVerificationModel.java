/*
 * Data calls for the mobile number steps, all as Flowables. They bind, unbind and reset a mobile,
 * send and check an SMS code for a given stage, and fetch the verification record for an account.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.contract.MobileVerificationBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

public interface MobileVerificationModel extends ConfirmListener {

    Flowable<Optional> bindMobile(String mobile, String verificationCode, String pbUserId, String caUserId, String orgCode);

    Flowable<Optional> sendSmsCode(String caUserId, String stage);

    Flowable<Optional> verifySmsCode(String caUserId, String verificationCode, String stage);

    Flowable<Optional> unbindMobile(String orgCode, String pbUserId);

    Flowable<Optional> resetMobile(String mobile, String pbUserId);

    Flowable<MobileVerificationBean> getMobileVerification(String accountType, String accountId, String stage);

}
