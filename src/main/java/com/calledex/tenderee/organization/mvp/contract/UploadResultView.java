package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.ContentView;

/**
 * Handles one upload result per call, unlike the list-based upload views, and a failure arrives as
 * a message string.
 */
public interface UploadResultView extends ContentView {

    /**
     * Shows upload result data to the UI.
     */
    void showUploadResult(UploadFileResultBean uploadFileResultBean);

    /**
     * Shows upload failure message.
     */
    void showUploadFailure(String failureMessage);

    /**
     * Clears upload related UI state.
     */
    void clearUpload();

}
