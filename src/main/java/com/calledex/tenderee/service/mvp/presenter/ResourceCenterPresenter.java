/*
 * Loads resource-center entries in the same way the app-center presenter loads its list. It
 * subscribes to the data source, passes the list to showResourceCenters, and reports failures
 * through showNetworkError. The observer is registered with the base presenter as a Disposable
 * after subscribing. Each call starts an independent request, and earlier ones are not cancelled.
 */
package com.calledex.tenderee.service.mvp.presenter;

import base.net.rx.observer.ResultObserver;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.service.bean.AppCenterBean;
import com.calledex.tenderee.service.contract.ResourceCenterDataSource;
import com.calledex.tenderee.service.contract.ResourceCenterView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ResourceCenterPresenter extends BasePresenter<ResourceCenterDataSource, ResourceCenterView> {

    public ResourceCenterPresenter(ResourceCenterDataSource dataSource, ResourceCenterView view) {
        super(dataSource, view);
    }

    public void loadResourceCenters() {
        Flowable<List<AppCenterBean>> observable = model.fetchResourceCenters();
        ResultObserver observer = new ResultObserver<List<AppCenterBean>>() {

            @Override
            public void onError(Throwable error) {
                // Any failure, whether transport or server-reported, reaches the view as one
                // message string.
                view.showNetworkError(ErrorMessageHelper.toMessage(error));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResult(List<AppCenterBean> authCenterBeans) {
                // The list is passed on as received, so an empty result reaches the view as an
                // empty list.
                view.showResourceCenters(authCenterBeans);
            }
        };
        observable.subscribe(observer);
        // The cast relies on ResultObserver being a Disposable, and it is added after subscribe so
        // the base class tracks the active subscription.
        addDisposable((Disposable) observer);
    }
}
