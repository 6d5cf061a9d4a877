/*
 * One-method model contract for certifying an organization, taking a token, account id,
 * certificate type and device code and replying through a Flowable of Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization certification.
 */
public interface OrgCertifyService extends ConfirmListener {

    Flowable<Optional> certifyOrg(String atoken, String cAccountId, String cCertType, String cDeviceCode);

}
