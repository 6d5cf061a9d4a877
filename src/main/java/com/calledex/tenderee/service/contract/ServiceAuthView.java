/*
 * Declares the screen callbacks for showing the granted-service list and for reacting to a
 * successful per-service call.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.service.bean.ServiceListBean;

import java.util.List;

public interface ServiceAuthView extends ContentView {
    void showServiceList(List<ServiceListBean> serveGrantList);

    void onServiceAuthSuccess();
}
