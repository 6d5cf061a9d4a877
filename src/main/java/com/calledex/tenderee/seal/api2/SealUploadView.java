/*
 * Declares callbacks for a loading view that uploads a signature. They report upload success, a
 * generated signature path, a save success, messages and progress.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.UploadFileResultBean;

/**
 * 签字上传
 */
public interface SealUploadView extends LoadingView {
    void onUploadSuccess(UploadFileResultBean uploadFileResultBean);

    void showMessage(String msg);

    void onSignatureGenerated(String path);

    void showSaveSuccess();

    void showProgress();
}
