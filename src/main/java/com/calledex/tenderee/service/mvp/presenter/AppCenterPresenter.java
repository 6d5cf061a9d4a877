/*
 * Loads app-center entries for the screen: it subscribes to the data source's Flowable, forwards a
 * successful list to the view, and turns any error into a network-error message. Each subscription
 * is registered with the base presenter as a Disposable, so the base class holds every in-flight
 * request. model and view are the instances passed to the constructor.
 */
package com.calledex.tenderee.service.mvp.presenter;

import base.net.rx.observer.ResultObserver;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.service.bean.AppCenterBean;
import com.calledex.tenderee.service.contract.AppCenterDataSource;
import com.calledex.tenderee.service.contract.AppCenterView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AppCenterPresenter extends BasePresenter<AppCenterDataSource, AppCenterView> {

    public AppCenterPresenter(AppCenterDataSource dataSource, AppCenterView view) {
        super(dataSource, view);
    }

    /**
     * Every call starts a new independent request. Repeated calls do not cancel the earlier ones,
     * and each one delivers its own showAppCenters.
     */
    public void loadAppCenters() {
        Flowable<List<AppCenterBean>> observable = model.fetchAppCenters();
        ResultObserver observer = new ResultObserver<List<AppCenterBean>>() {

            @Override
            public void onError(Throwable error) {
                // ErrorMessageHelper turns any failure, network or server-side, into one
                // user-facing string.
                view.showNetworkError(ErrorMessageHelper.toMessage(error));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResult(List<AppCenterBean> appCenters) {
                view.showAppCenters(appCenters);
            }
        };
        observable.subscribe(observer);
        // The cast assumes ResultObserver is a Disposable, and registration comes after subscribe
        // so the live subscription is tracked.
        addDisposable((Disposable) observer);
    }
}
