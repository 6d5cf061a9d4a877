/*
 * Contract that verifies a user from name, company, position, phone and code, emitting a
 * VerifyUserBean.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface VerifyUserModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<VerifyUserBean> verifyUser(String realName, String companyName, String position, String phone, String verificationCode);
}
