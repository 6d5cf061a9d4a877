/*
 * Declares one reactive call that sends an operation string for a given seal of an organization.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 印章操作
 */
public interface SealOperateApi extends ConfirmListener {
    Flowable<Optional> querySealOperation(String orgId, String sealId, String operation);
}
