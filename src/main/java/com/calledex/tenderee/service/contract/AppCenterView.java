/*
 * Declares the screen contract for displaying the fetched app-center entries, on top of the shared
 * content-view callbacks.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.service.bean.AppCenterBean;

import java.util.List;

public interface AppCenterView extends ContentView {
    void showAppCenters(List<AppCenterBean> appCenters);
}
