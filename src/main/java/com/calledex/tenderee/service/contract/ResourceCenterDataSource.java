/*
 * Declares the data source for resource-center entries, which share the same bean type as the
 * app-center entries.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.service.bean.AppCenterBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface ResourceCenterDataSource extends ConfirmListener {
    Flowable<List<AppCenterBean>> fetchResourceCenters();
}
