/*
 * Declares callbacks that receive a UserInfo or an uploaded file id, plus requests to hide loading
 * and to finish the page.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.contract.UserInfo;

public interface AvatarPreviewView extends LoadingView {
    void showUserInfo(UserInfo info);
    void onUploadSuccess(String fileId);
    void hideLoading();
    void finishPage();
}
