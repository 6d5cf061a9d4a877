/*
 * Loads three independent sets of data for one platform: its supported capabilities, its tool list
 * and its usage statistics. Each load method takes a Flowable from the model, subscribes a
 * DisposableSubscriber that passes every emitted value to the matching view method, and registers
 * that subscriber with addDisposable from BasePresenter. Only loadPlatformTools tells the view
 * about an error, and no method acts on completion. The loads share no state, so they can be
 * called in any order.
 */
package com.calledex.tenderee.connection.mvp.presenter;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformToolService;
import com.calledex.tenderee.connection.mvp.contract.PlatformToolView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 云端明细界面
 */
public class CloudDetailsPresenter extends BasePresenter<PlatformToolService, PlatformToolView> {

    public CloudDetailsPresenter(PlatformToolService model, PlatformToolView view) {
        super(model, view);
    }

    /**
     * 获取平台支持的能力
     */
    public void loadSupportPlatform(String platformCode) {
        // The model builds the request from the platform code alone; the emitted bean goes to the
        // view unchanged.
        Flowable<SupportPlatformBean> observable = model.getSupportPlatform(platformCode);
        DisposableSubscriber<SupportPlatformBean> baseObserver = new DisposableSubscriber<SupportPlatformBean>() {
            @Override
            public void onNext(SupportPlatformBean supportPlatformBean) {
                view.showSupportPlatform(supportPlatformBean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // subscribeWith starts the request and returns the same subscriber, so the object passed
        // to addDisposable on the next line is the live subscription.
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * 获取平台提供支持的工具
     */
    public void loadPlatformTools(String platformCode) {
        // The emitted value is the whole tool list in one item, so each onNext replaces what the
        // view shows.
        Flowable<List<PlatformToolBean>> observable = model.getPlatformTools(platformCode);
        DisposableSubscriber<List<PlatformToolBean>> baseObserver = new DisposableSubscriber<List<PlatformToolBean>>() {
            @Override
            public void onNext(List<PlatformToolBean> supportPlatformBean) {
                view.showPlatformTools(supportPlatformBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view is told to show its empty-tools state in place of a list.
                view.showToolsEmpty();
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * 获取数据说明
     */
    public void loadTenderInfo(String userId, String platformCode) {
        // The statistics depend on both the user and the platform, unlike the two loads above,
        // which use only the platform code.
        Flowable<TenderInfoBean> observable = model.getTenderInfo(userId, platformCode);
        DisposableSubscriber<TenderInfoBean> baseObserver = new DisposableSubscriber<TenderInfoBean>() {
            @Override
            public void onNext(TenderInfoBean supportPlatformBean) {
                view.showTenderInfo(supportPlatformBean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
