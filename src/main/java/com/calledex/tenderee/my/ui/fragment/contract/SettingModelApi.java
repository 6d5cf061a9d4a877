/*
 * Declares one request that takes an account id and returns a Flowable that emits an Optional.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

public interface SettingModelApi extends ConfirmListener {
    Flowable<Optional> getSettings(String accountId);
}
