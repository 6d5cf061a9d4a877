/*
 * Callbacks for a file-upload screen: upload start, the per-file upload results, and the user info
 * after it is updated.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * 文件上传视图
 */
public interface FileUploadView extends LoadingView {
    void onFilesUploaded(List<UploadFileResultBean> result);

    void onUploadStarted();

    void onUserInfoUpdated(UserInfo result);
}
