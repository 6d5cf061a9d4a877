package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * View contract for file upload actions.
 */
public interface UploadActionView extends LoadingView {

    /**
     * Shows the list of uploaded files.
     *
     * @param fileList The list of uploaded files
     */
    void showUploadedFiles(List<UploadFileResultBean> fileList);

    /**
     * Clears the upload state without supplying any new files.
     */
    void clearUploadState();

    /**
     * Carries no data; the file list itself arrives through showUploadedFiles.
     */
    void refreshUploads();

}
