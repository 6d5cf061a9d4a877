/*
 * Extends ContentView, not LoadingView, with a single callback that receives a UserInfo.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.common.contract.UserInfo;

public interface PersonInfoView extends ContentView {
    void showUserInfo(UserInfo info);
}
