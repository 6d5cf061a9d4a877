/*
 * Supplies a log directory path as a String and shows or hides loading.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface UploadLogView extends LoadingView {
    String getLogDir();

    void showLoading();

    void hideLoading();
}
