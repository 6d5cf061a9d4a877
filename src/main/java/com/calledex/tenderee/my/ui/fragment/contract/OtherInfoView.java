/*
 * Extends LoadingView with a single callback that receives one UserInfo; this interface declares
 * nothing else.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.contract.UserInfo;

public interface OtherInfoView extends LoadingView {
    /**
     * Takes the UserInfo produced by OtherInfoModelApi.fetchOtherUserInfo.
     */
    void showUserInfo(UserInfo info);
}
