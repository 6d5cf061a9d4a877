/*
 * Declares three requests that return Flowables: one verifies an old phone using a token, a mobile
 * number and a code and emits a MobileVerificationBean, and two others emit an Optional, one
 * sending a code and one binding a new number.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.my.ui.fragment.bean.MobileVerificationBean;

import io.reactivex.rxjava3.core.Flowable;

public interface PhoneVerificationModelApi extends ConfirmListener {
    Flowable<MobileVerificationBean> verifyOldPhone(String token, String mobile, String code);

    Flowable<Optional> sendVerifyCode(String mobile, String type);

    Flowable<Optional> bindNewPhone(String mobile, String code, String type);
}
