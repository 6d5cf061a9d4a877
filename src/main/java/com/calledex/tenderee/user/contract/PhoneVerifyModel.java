/*
 * Contract for phone verification: request and check a code, update the profile, and reset a
 * password using two SMS codes.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface PhoneVerifyModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String code);

    io.reactivex.rxjava3.core.Flowable<VerificationCodeBean> requestVerificationCode();

    /**
     * Takes the password along with the profile fields and the phone.
     */
    io.reactivex.rxjava3.core.Flowable<Optional> updateProfile(String realName, String companyName,
                                                        String companyAddress, String title, String password, String phone);
    /**
     * Parameter order here is account, codes, then password; IdentityModel.resetPassword puts the
     * password before the codes.
     */
    io.reactivex.rxjava3.core.Flowable<Optional> resetPassword(String userAccount, String smsCode1, String smsCode2, String password);
}
