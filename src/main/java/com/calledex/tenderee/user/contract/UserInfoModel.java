/*
 * Contract that loads the current user's info and updates nickname, gender and birthday, each as a
 * Flowable.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface UserInfoModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<UserInfo> loadUserInfo();

    io.reactivex.rxjava3.core.Flowable<Optional> updateUserInfo(String nickname, String gender, String birthday);
}
