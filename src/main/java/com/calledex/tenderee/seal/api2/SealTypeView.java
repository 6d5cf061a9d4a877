/*
 * Declares callbacks for a loading view on the seal type screen. They cover the type list and a
 * selected index, seal name and tip text, status updates by seal id, error messages, and upload
 * results.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;

import java.util.List;

/**
 * 印章类型视图
 */
public interface SealTypeView extends LoadingView {
    void showSealTypeDetail(String sealName, String sealType);

    void showSealTypes(List<SealTypeEnumBean> obj);

    void showTypeIndex(int index);

    void clearSelection();

    void hideProgress();

    void onSealMade();

    /**
     * The meaning of the int argument is not declared here; it comes from the implementer.
     */
    void updateSealStatus(String sealId, int i);

    void showSealName(String orgName);

    void showSealTip(String remark);

    void showErrorMessage(String msg);

    /**
     * Receives the common upload result bean once an upload finishes.
     */
    void onUploadDone(UploadFileResultBean uploadFileResultBean);
}
