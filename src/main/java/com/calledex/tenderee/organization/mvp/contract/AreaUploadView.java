package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.AreaListBean;

import java.util.List;

/**
 * Combines upload results with area data, and the area list here is flat rather than nested by
 * province.
 */
public interface AreaUploadView extends LoadingView {

    /**
     * Shows uploaded files in the UI
     * @param uploadFileList The list of uploaded files
     */
    void showAreaUploads(List<UploadFileResultBean> uploadFileList);

    void clearAreaUpload();

    /**
     * Shows area data in the UI
     * @param areaList The list of area data
     */
    void showAreaData(List<AreaListBean> areaList);
}
