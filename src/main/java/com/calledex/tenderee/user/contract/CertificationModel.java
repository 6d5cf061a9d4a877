/*
 * Contract that submits a real-name certification with name and ID card number, emitting the
 * response as a Flowable.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface CertificationModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<Optional> submitCertification(String realName, String idCard);
}
