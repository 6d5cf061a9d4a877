/*
 * Contract that checks a user by name and verification code, emitting a VerifyUserBean.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.common.view.ConfirmListener;

public interface VerifyModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<VerifyUserBean> verifyUserByCode(String userName, String verifyCode);
}
