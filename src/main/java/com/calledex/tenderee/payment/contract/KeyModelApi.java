/*
 * Looks up a key by id as a KeyBean, and checks a key id against a password and a QR code string,
 * emitting the project's Optional response.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

public interface KeyModelApi extends ConfirmListener {

    Flowable<KeyBean> queryKey(String keyId);

    Flowable<Optional> checkKey(String keyId, String password, String qrCode);

}
