/*
 * Declares the data source for the list of granted services and for a per-service call whose
 * result carries no data.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.service.bean.ServiceListBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface ServiceAuthDataSource extends ConfirmListener {

    /**
     * The model behind it calls the grant-removal endpoint for this code, and callers only learn
     * whether the call succeeded.
     */
    Flowable<Optional> fetchServiceAuthStatus(String serveCode);

    Flowable<List<ServiceListBean>> fetchServiceList();
}
