package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * View contract for upload completion.
 */
public interface UploadCompleteView extends LoadingView {

    /**
     * Shows a list of uploaded files.
     *
     * @param fileList The list of uploaded files
     */
    void showUploadedList(List<UploadFileResultBean> fileList);

    /**
     * Shows a message to the user.
     *
     * @param message The message to display
     */
    void showUploadMessage(String message);

    /**
     * Ends the upload flow. It is a separate call from showUploadMessage, so showing a message
     * does not finish the flow.
     */
    void finishUploadFlow();

}
