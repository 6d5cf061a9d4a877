/*
 * Contract for registration: request and check a verification code, register with phone, password,
 * code and profile fields while emitting UserInfo, and reset a password.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface RegisterModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<UserInfo> registerUser(String phone, String password, String code, String email,
                                                       String realName, String companyName, String title, String companyAddress);

    io.reactivex.rxjava3.core.Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String code);

    io.reactivex.rxjava3.core.Flowable<VerificationCodeBean> requestVerificationCode();

    /**
     * Takes a new password and its confirmation with a single code, unlike the two-code resets in
     * IdentityModel and PhoneVerifyModel.
     */
    io.reactivex.rxjava3.core.Flowable<Optional> resetPassword(String userAccount, String newPassword, String confirmPassword, String code);
}
