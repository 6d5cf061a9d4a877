/*
 * Declares the screen contract for displaying resource-center entries, which use the app-center
 * bean type.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.service.bean.AppCenterBean;

import java.util.List;

public interface ResourceCenterView extends ContentView {
    void showResourceCenters(List<AppCenterBean> appCenters);
}
