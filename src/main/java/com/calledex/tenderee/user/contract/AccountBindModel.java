/*
 * Contract for the account-binding flow: look up a user by account, then bind that account with
 * password, auth type, access token and two codes, each as a Flowable.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

/**
 * 绑定账号
 */
public interface AccountBindModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<UserInfo> loadUserByAccount(String userAccount);

    io.reactivex.rxjava3.core.Flowable<Optional> bindAccount(String userAccount, String password, String authType, String accessToken, String code1, String code2);
}
