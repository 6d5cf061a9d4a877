/*
 * Loads the organisation detail list for OrgDetailsView from PaymentAccountListModelApi. On
 * success the list is shown; on failure a warning from ErrorMessageHelper is shown. The subscriber
 * is registered with BasePresenter.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.contract.PaymentAccountListModelApi;
import com.calledex.tenderee.payment.contract.OrgDetailsView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

import java.util.List;

public class PaymentAccountListPresenter extends BasePresenter<PaymentAccountListModelApi, OrgDetailsView> {

    public PaymentAccountListPresenter(PaymentAccountListModelApi model, OrgDetailsView view) {
        super(model, view);
    }

    /**
     * Takes no arguments and passes none, so repeated calls request the same list; neither
     * callback touches a progress indicator.
     */
    public void loadOrgAccounts() {
        Flowable<List<OrgDetailsBean>> observable = model.queryOrgDetails();
        BaseObserver<List<OrgDetailsBean>> observer = new BaseObserver<List<OrgDetailsBean>>() {
            @Override
            public void onSuccess(List<OrgDetailsBean> orgDetailsBeans) {
                view.showOrgDetails(orgDetailsBeans);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is converted to display text before it reaches showWarning; there
                // is no empty-view fallback as in OrderListPresenter.
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
