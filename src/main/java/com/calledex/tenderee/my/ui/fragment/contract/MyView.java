/*
 * Declares callbacks that take the same two types MyModelApi's requests emit, UserInfo and
 * UserCertificationBean, plus one to hide loading.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.my.ui.fragment.bean.UserCertificationBean;

public interface MyView extends LoadingView {
    void showUserInfo(UserInfo info);

    void showUserCertification(UserCertificationBean bean);

    void hideLoading();
}
