/*
 * Callbacks for the account-binding screen: a message, the loaded user, bind success, and a
 * generic result keyed by an int type.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.view.LoadingView;

/**
 * 绑定账号
 */
public interface AccountView extends LoadingView {
    void showAccountMessage(String message);

    void onUserInfoLoaded(UserInfo userInfo);

    void onBindSuccess();

    void onResponse(int type, Object result);
}
