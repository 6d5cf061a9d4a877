/*
 * Fetches the exit notice for a sign code and token and shows it. When there is nothing to show,
 * it falls back to onExitNoticeEmpty. The observer is subscribed and then registered with
 * addDisposable, like in the other presenters.
 */
package com.calledex.tenderee.scan.mvp.presenter;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;
import com.calledex.tenderee.scan.contract.ScanExitNoticeContract;
import com.calledex.tenderee.scan.contract.ScanExitNoticeView;

import app.rx.http.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

public class ScanSignSealPresenter extends BasePresenter<ScanExitNoticeContract, ScanExitNoticeView> {

    public ScanSignSealPresenter(ScanExitNoticeContract model, ScanExitNoticeView view) {
        super(model, view);
    }

    public void loadExitNotice(final String signCode, final String token) {
        Flowable<HttpResult<ExitNoticeBean>> exitNoticeObservable = model.fetchExitNotice(signCode, token);
        BaseObserver<HttpResult<ExitNoticeBean>> exitNoticeObserver = new BaseObserver<HttpResult<ExitNoticeBean>>() {
            @Override
            public void onResult(HttpResult<ExitNoticeBean> httpResult) {
                // The whole HttpResult reaches this callback, so a successful call with null data
                // has to be checked here. That case and a request error both end in
                // onExitNoticeEmpty, so the view shows one empty state for both.
                if (httpResult.data == null) {
                    view.onExitNoticeEmpty();
                } else {
                    view.showExitNotice(httpResult.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onExitNoticeEmpty();
            }

            @Override
            public void onComplete() {
            }
        };
        exitNoticeObservable.subscribeWith(exitNoticeObserver);
        addDisposable(exitNoticeObserver);
    }
}
