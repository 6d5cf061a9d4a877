/*
 * Declares the data source that asks the server for an authorized third-party service URL, given a
 * service's name, type and code.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.service.bean.AuthServiceUrlBean;

import io.reactivex.rxjava3.core.Flowable;

public interface ExtServiceDataSource extends ConfirmListener {
    Flowable<AuthServiceUrlBean> fetchAuthServiceUrl(String serveName, String serveType, String serveCode);
}
