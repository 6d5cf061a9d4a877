/*
 * Declares two requests that each emit an Optional through a Flowable: one sends seven profile
 * fields as strings, the other sends a type, an operation and a verification code.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

public interface EditUserInfoModelApi extends ConfirmListener {

    Flowable<Optional> updateUserInfo(String userId, String userName, String gender, String birthDay, String address, String email, String phone);
    Flowable<Optional> sendSmsCode(String type,String operation,String verificationCode);
}
