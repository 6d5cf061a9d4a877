/*
 * Contract for binding a phone number or a third-party account; both calls take the two SMS codes
 * and return a Flowable of the raw Optional response.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface BindModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<Optional> bindPhone(String phone, String smsCode1, String smsCode2);

    io.reactivex.rxjava3.core.Flowable<Optional> bindThirdAccount(String account, String password, String smsCode1, String smsCode2, String type, String openId);
}
