/*
 * Declares two requests that each take a user id and return a Flowable: one emits a UserInfo, the
 * other a UserCertificationBean.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.my.ui.fragment.bean.UserCertificationBean;

import io.reactivex.rxjava3.core.Flowable;

public interface MyModelApi extends ConfirmListener {
    Flowable<UserInfo> fetchUserInfo(String userId);

    Flowable<UserCertificationBean> getUserCertification(String userId);
}
