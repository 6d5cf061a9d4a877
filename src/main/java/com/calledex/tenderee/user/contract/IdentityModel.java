/*
 * Contract behind identity and profile screens: submit identity details, fetch user info, check
 * and request verification codes, update the avatar and reset a password. Each call returns an
 * RxJava Flowable; the submit and avatar calls wrap UserInfo in Optional.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface IdentityModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<Optional<UserInfo>> submitIdentity(String realName, String companyName,
                                                                   String position, String phone, String email, String companyAddress, String district, String userType);

    io.reactivex.rxjava3.core.Flowable<UserInfo> fetchUserInfo(String phone, String realName, String companyName, String position, String companyAddress);

    io.reactivex.rxjava3.core.Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String code);

    io.reactivex.rxjava3.core.Flowable<VerificationCodeBean> requestVerificationCode();

    /**
     * Sends the user id and new avatar URL together with name, company and phone, and emits
     * UserInfo wrapped in Optional.
     */
    io.reactivex.rxjava3.core.Flowable<Optional<UserInfo>> updateAvatar(String userId, String avatarUrl, String realName, String companyName, String phone);

    io.reactivex.rxjava3.core.Flowable<Optional> resetPassword(String phone, String newPassword, String smsCode1, String smsCode2);

}
