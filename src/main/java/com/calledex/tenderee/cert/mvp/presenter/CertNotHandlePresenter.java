/*
 * Loads the certificates not yet handled, filtered by status and key, from NotHandledCertModel and
 * shows them on NotHandledCertView. It works like CertHandlePresenter. A BaseObserver is
 * subscribed to the model's Flowable, a successful list goes straight to the view, and any error
 * becomes a network-error message from ErrorMessageHelper. The observer is then registered through
 * addDisposable. Repeated calls each start a separate subscription, and nothing in this class
 * cancels an earlier one.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.NotHandledCertModel;
import com.calledex.tenderee.cert.service.NotHandledCertView;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertNotHandlePresenter extends BasePresenter<NotHandledCertModel, NotHandledCertView> {

    public CertNotHandlePresenter(NotHandledCertModel model, NotHandledCertView view) {
        super(model, view);
    }

    public void loadCertList(int status, String key) {
        Flowable<List<CertListBean>> observable = model.getNotHandledCerts(status, key);
        BaseObserver<List<CertListBean>> observer = new BaseObserver<List<CertListBean>>() {
            @Override
            public void onSuccess(List<CertListBean> bean) {
                view.showNotHandledCerts(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
