/*
 * Fetches the full platform list from a PlatformService and hands it to a PlatformView.
 * loadPlatforms subscribes to the model's Flowable, sends each emitted list to showPlatforms, asks
 * the view to refresh its empty state on error, and registers the subscriber with addDisposable
 * from BasePresenter.
 */
package com.calledex.tenderee.connection.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformService;
import com.calledex.tenderee.connection.mvp.contract.PlatformView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 获取平台列表
 */
public class PlatformLetterPresenter extends BasePresenter<PlatformService, PlatformView> {

    public PlatformLetterPresenter(PlatformService model, PlatformView view) {
        super(model, view);
    }

    /**
     * 获取平台列表
     */
    public void loadPlatforms() {
        // The model call takes no arguments, so every call requests the same full list.
        Flowable<List<PlatformBean>> observable = model.getPlatforms();
        DisposableSubscriber<List<PlatformBean>> baseObserver = new DisposableSubscriber<List<PlatformBean>>() {
            @Override
            public void onNext(List<PlatformBean> platforms) {
                view.showPlatforms(platforms);
            }

            @Override
            public void onError(Throwable e) {
                // On failure no list is passed on; the view only refreshes its empty state.
                view.refreshEmptyState();
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeWith returns the subscriber it was given, which is then tracked through
        // addDisposable.
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

}
