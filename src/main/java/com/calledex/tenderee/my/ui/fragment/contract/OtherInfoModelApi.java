/*
 * Declares one request that takes a user id and returns a Flowable that emits a UserInfo.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.contract.UserInfo;

import io.reactivex.rxjava3.core.Flowable;

public interface OtherInfoModelApi extends ConfirmListener {
    Flowable<UserInfo> fetchOtherUserInfo(String userId);
}
