/*
 * Loads the handled certificates for a given status and key through HandledCertModel and shows
 * them on HandledCertView. Each call makes one request. The model's Flowable is subscribed with a
 * BaseObserver, a successful list goes straight to the view, and a failure becomes a network-error
 * message via ErrorMessageHelper. The observer is then registered with addDisposable. This
 * presenter never shows or hides a progress indicator.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.HandledCertModel;
import com.calledex.tenderee.cert.service.HandledCertView;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertHandlePresenter extends BasePresenter<HandledCertModel, HandledCertView> {

    public CertHandlePresenter(HandledCertModel model, HandledCertView view) {
        super(model, view);
    }

    public void loadCertList(int status, String key) {
        Flowable<List<CertListBean>> observable = model.getHandledCerts(status, key);
        BaseObserver<List<CertListBean>> observer = new BaseObserver<List<CertListBean>>() {
            @Override
            public void onSuccess(List<CertListBean> bean) {
                view.showHandledCerts(bean);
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
