/*
 * Declares two requests that each return a Flowable: one takes an avatar string and emits an
 * Optional, the other takes no arguments and emits a UserInfo.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

public interface AvatarPreviewModelApi extends ConfirmListener {
    Flowable<Optional> fetchAvatar(String avatar);
    Flowable<UserInfo> getUserInfo();
}
