package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * View contract for displaying uploaded files.
 */
public interface UploadView extends LoadingView {

    /**
     * Displays the list of uploaded files.
     * @param fileList The list of uploaded files to be displayed
     */
    void showUploadResults(List<UploadFileResultBean> fileList);

    /**
     * Displays an error message when an upload fails.
     *
     * @param failureMessage The error message to be displayed to the user
     */
    void showUploadError(String failureMessage);

    /**
     * Clears the upload list display.
     */
    void clearUploadList();

}
