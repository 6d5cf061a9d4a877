package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

/**
 * Builds on ContentView rather than LoadingView, and each call receives the records as one list.
 */
public interface ApplyRecordView extends ContentView {

    /**
     * Displays a list of apply organization records to the UI.
     * @param recordBeanList The list of organization records to be displayed
     */
    void showApplyRecords(List<ApplyOrgRecordBean> recordBeanList);

}
