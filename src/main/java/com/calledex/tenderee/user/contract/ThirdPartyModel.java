/*
 * Contract for third-party accounts: request an auth token, generate a signature from two data
 * strings and a flag, and unbind an account by id and type.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface ThirdPartyModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<String> requestAuthToken(String platformId, String businessData, String passportId, String serviceId);

    io.reactivex.rxjava3.core.Flowable<String> generateSignature(String data1, String data2, int flag);

    io.reactivex.rxjava3.core.Flowable<Optional> unbindThirdAccount(String accountId, String accountType);
}
