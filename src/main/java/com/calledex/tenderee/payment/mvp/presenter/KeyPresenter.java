/*
 * Drives activation-code lookup and submission. loadKey fetches code info by route and hands the
 * KeyBean to KeyView, and submitKey sends a code with an organisation name and credit code. In
 * both, onSuccess and onError hide progress, and errors reach view.error through
 * ErrorMessageHelper.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.contract.KeyModelApi;
import com.calledex.tenderee.payment.contract.KeyView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

public class KeyPresenter extends BasePresenter<KeyModelApi, KeyView> {

    public KeyPresenter(KeyModelApi model, KeyView view) {
        super(model, view);
    }

    /**
     * The route is forwarded to queryKey unchanged.
     */
    public void loadKey(String route) {
        Flowable<KeyBean> observable = model.queryKey(route);
        BaseObserver<KeyBean> observer = new BaseObserver<KeyBean>() {
            @Override
            public void onSuccess(KeyBean keyBean) {
                view.hideProgress();
                view.showKey(keyBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.error(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void submitKey(String activationCode, String orgName, String orgCreditCode) {
        Flowable<Optional> observable = model.checkKey(activationCode, orgName, orgCreditCode);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success carries no data the presenter uses; it hides the progress and loading
                // indicators, so hideLoading is the view's only sign here that the submission
                // succeeded.
                view.hideProgress();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // On failure only hideProgress runs, not hideLoading, before the error text
                // reaches the view.
                view.error(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
