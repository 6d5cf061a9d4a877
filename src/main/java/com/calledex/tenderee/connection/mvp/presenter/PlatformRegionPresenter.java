package com.calledex.tenderee.connection.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformListService;
import com.calledex.tenderee.connection.mvp.contract.PlatformListView;

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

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
        // Same flow as the letter list: the model's list goes straight to showPlatforms. On error
        // only refreshEmptyState runs, so the view can be asked for its empty state before any
        // data arrives.
        c_2<List<PlatformBean>> observable = model.getPlatforms();
        a_2<List<PlatformBean>> baseObserver = new a_2<List<PlatformBean>>() {
            @Override
            public void a(List<PlatformBean> platforms) {
                view.showPlatforms(platforms);
            }

            @Override
            public void onError(Throwable e) {
                view.refreshEmptyState();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.v(baseObserver);
        addDisposable(baseObserver);
    }

}
