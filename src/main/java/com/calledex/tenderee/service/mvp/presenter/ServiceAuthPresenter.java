/*
 * Drives the service-authorization screen with two independent requests. loadServiceList fetches
 * the granted services and shows them, or shows a network error. requestServiceAuth sends the
 * per-service call for a code. On success it notifies the view, and on failure it hides the
 * progress indicator before showing a warning. Both register their observers with the base
 * presenter as Disposables after subscribing.
 */
package com.calledex.tenderee.service.mvp.presenter;

import base.net.rx.observer.ResultObserver;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.contract.ServiceAuthDataSource;
import com.calledex.tenderee.service.contract.ServiceAuthView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ServiceAuthPresenter extends BasePresenter<ServiceAuthDataSource, ServiceAuthView> {

    public ServiceAuthPresenter(ServiceAuthDataSource dataSource, ServiceAuthView view) {
        super(dataSource, view);
    }

    public void loadServiceList() {
        Flowable<List<ServiceListBean>> observable = model.fetchServiceList();
        ResultObserver observer = new ResultObserver<List<ServiceListBean>>() {

            @Override
            public void onResult(List<ServiceListBean> intermediaryAuthCenters) {
                // The list goes to the view unchanged.
                view.showServiceList(intermediaryAuthCenters);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable((Disposable) observer);
    }

    /**
     * The Optional result carries nothing used here. Only arrival versus error matters.
     */
    public void requestServiceAuth(String serveCode) {
        Flowable<Optional> observable = model.fetchServiceAuthStatus(serveCode);
        ResultObserver observer = new ResultObserver<Optional>() {

            @Override
            public void onResult(Optional optional) {
                // Progress is not hidden on this path, so the view's onServiceAuthSuccess has to
                // handle it.
                view.onServiceAuthSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden before the warning so the indicator does not stay up behind
                // the message. This call also uses showWarning instead of the network-error
                // display used by the list load.
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        // The observer is registered after subscribe so the base presenter tracks this
        // subscription alongside any list load.
        addDisposable((Disposable) observer);
    }
}
