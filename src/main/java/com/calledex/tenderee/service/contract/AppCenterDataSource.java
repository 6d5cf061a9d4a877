/*
 * Declares the data source that supplies the list of app-center entries as a Flowable, on top of
 * the shared confirm-listener contract.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.service.bean.AppCenterBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface AppCenterDataSource extends ConfirmListener {
    Flowable<List<AppCenterBean>> fetchAppCenters();
}
