/*
 * Screen callbacks for certification: the list of uploaded-file results, and a signal that
 * submission succeeded.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

public interface CertificationView extends LoadingView {

    void onFilesUploaded(List<UploadFileResultBean> result);

    void onSubmitSuccess();
}
