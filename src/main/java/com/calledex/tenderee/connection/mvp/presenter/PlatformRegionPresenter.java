/*
 * Fetches the platform list through a PlatformListService and shows it on a PlatformListView,
 * following the same pattern as the other platform presenters. loadPlatforms subscribes to the
 * model's Flowable, forwards each emitted list to showPlatforms, has the view refresh its empty
 * state on error, and registers the subscriber through addDisposable from BasePresenter.
 */
package com.calledex.tenderee.connection.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformListService;
import com.calledex.tenderee.connection.mvp.contract.PlatformListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 获取平台列表
 */
public class PlatformRegionPresenter extends BasePresenter<PlatformListService, PlatformListView> {

    public PlatformRegionPresenter(PlatformListService model, PlatformListView view) {
        super(model, view);
    }

    /**
     * 获取平台列表
     */
    public void loadPlatforms() {
        // Each call makes a new request and adds another subscriber; earlier ones are not disposed
        // here.
        Flowable<List<PlatformBean>> observable = model.getPlatforms();
        DisposableSubscriber<List<PlatformBean>> baseObserver = new DisposableSubscriber<List<PlatformBean>>() {
            @Override
            public void onNext(List<PlatformBean> platforms) {
                view.showPlatforms(platforms);
            }

            @Override
            public void onError(Throwable e) {
                // An error leaves any list already shown in place and only refreshes the empty
                // state.
                view.refreshEmptyState();
            }

            @Override
            public void onComplete() {

            }
        };
        // The subscriber returned by subscribeWith is the same one added on the next line.
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

}
