/*
 * Loads an account's detail list for AccountDetailView via the model's queryAccountDetails. The
 * subscriber shows the list on success or a network error message on failure, and the subscription
 * is handed to BasePresenter.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;
import com.calledex.tenderee.payment.contract.AccountDetailPresenter;
import com.calledex.tenderee.payment.contract.AccountDetailView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

import java.util.List;

public class BalanceDetailPresenter extends BasePresenter<AccountDetailPresenter, AccountDetailView> {

    public BalanceDetailPresenter(AccountDetailPresenter model, AccountDetailView view) {
        super(model, view);
    }

    /**
     * Unlike ActivationRecordPresenter, neither callback touches the progress indicator, so any
     * loading state the view starts has to be cleared in its own showAccountDetails or
     * showNetworkError handling.
     */
    public void loadAccountDetails(String accountId) {
        Flowable<List<AccountDetailListBean>> observable = model.queryAccountDetails(accountId);
        BaseObserver<List<AccountDetailListBean>> observer = new BaseObserver<List<AccountDetailListBean>>() {

            @Override
            public void onSuccess(List<AccountDetailListBean> list) {
                view.showAccountDetails(list);
            }

            @Override
            public void onError(Throwable e) {
                // ErrorMessageHelper turns the Throwable into the string the view displays.
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };

        // Subscribing starts the request; registration with addDisposable follows it.
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
