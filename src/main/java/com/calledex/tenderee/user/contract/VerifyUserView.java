/*
 * Callbacks for user verification: the uploaded-file results and the VerifyUserBean verification
 * result.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

public interface VerifyUserView extends LoadingView {
    void onFilesUploaded(List<UploadFileResultBean> result);

    void onVerifyUserResult(VerifyUserBean result);
}
