package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.c_2;

/**
 * Model for the avatar preview screen: one upload call and one fetch of the personal info.
 */
public interface AvatarPreviewModel2 extends ConfirmListener {
    c_2<Optional> fetchAvatar(String avatar);
    c_2<UserInfo> getUserInfo();
}
