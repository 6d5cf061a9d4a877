/*
 * Presenter for the recharge payment screen that sends each request to the model as a Flowable and
 * passes the results to the PaymentView. Every public method follows the same steps: get a
 * Flowable from the model, subscribe an anonymous DisposableSubscriber to it, and register that
 * subscriber with addDisposable. The methods differ only in how they use the view's progress,
 * warning, network-error and data-loaded callbacks. queryPayStatus and createOrder show progress
 * themselves. loadAccountInfo and loadDefaultAccount only hide it, so they rely on progress shown
 * elsewhere.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;
import com.calledex.tenderee.payment.contract.PaymentPresenter;
import com.calledex.tenderee.payment.contract.PaymentView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class RechargePayPresenter extends BasePresenter<PaymentPresenter, PaymentView> {


    /**
     * The model and view passed here become the model and view fields that every request method
     * below reads.
     */
    public RechargePayPresenter(PaymentPresenter model, PaymentView view) {
        super(model, view);
    }

    /**
     * Fetches the manageable amount for the given org ids and account, and hands each emitted bean
     * straight to showManageAmount. This method never shows or hides progress.
     */
    public void loadManageAmount(String orgIds,String accountId) {
        Flowable<ManageAmountBean> observable = model.queryManageAmount(orgIds, accountId);
        DisposableSubscriber<ManageAmountBean> observer = new DisposableSubscriber<ManageAmountBean>() {
            @Override
            public void onNext(ManageAmountBean manageAmountBean) {
                view.showManageAmount(manageAmountBean);
            }

            @Override
            public void onComplete() {
            }

            // A failure here reaches no view callback, so the screen keeps whatever it showed
            // before.
            @Override
            public void onError(Throwable e) {
            }
        };
        // subscribeWith returns the same subscriber instance, and that instance is the one
        // registered with addDisposable on the next line.
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 加载支付列表
     */
    public void loadPayModes() {
        Flowable<List<PayModeBean>> observable = model.queryPayModes();
        DisposableSubscriber<List<PayModeBean>> observer = new DisposableSubscriber<List<PayModeBean>>() {
            @Override
            public void onNext(List<PayModeBean> payModeBeans) {
                view.showPayModes(payModeBeans);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only produces a warning built from the throwable by
                // ErrorMessageHelper. No error state is shown for the list.
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 加载支付方式
     */
    public void loadPayMethods() {
        Flowable<List<PayMethodListBean>> observable = model.queryPayMethods();
        DisposableSubscriber<List<PayMethodListBean>> observer = new DisposableSubscriber<List<PayMethodListBean>>() {
            @Override
            public void onNext(List<PayMethodListBean> payModeBeans) {
                view.showPayMethods(payModeBeans);
                // onDataLoaded runs only after the methods are on screen, so a failure leaves the
                // page in its loading state until showNetworkError replaces it.
                view.onDataLoaded();
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                // The same message goes to a transient warning and to the network-error state.
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void queryPayStatus(String orderId) {
        // Progress is shown before subscribing. Only onNext and onError hide it, so a Flowable
        // that completes without emitting leaves it visible.
        view.showProgress();
        Flowable<PayStatusBean> observable = model.queryPayStatus(orderId);
        DisposableSubscriber<PayStatusBean> observer = new DisposableSubscriber<PayStatusBean>() {
            @Override
            public void onNext(PayStatusBean payStatusBean) {
                view.hideProgress();
                view.showPayStatus(payStatusBean);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * The four arguments go to queryOrderInfo in the same order. manageAmount is passed as a
     * string, not parsed here.
     */
    public void createOrder(String orgIds, String manageAmount, String accountId, String payModeId) {
        view.showProgress();
        Flowable<OrderInfoBean> observable = model.queryOrderInfo(orgIds, manageAmount, accountId, payModeId);
        DisposableSubscriber<OrderInfoBean> observer = new DisposableSubscriber<OrderInfoBean>() {
            @Override
            public void onNext(OrderInfoBean orderInfoBean) {
                view.hideProgress();
                view.showOrderInfo(orderInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 加载账户信息
     */
    public void loadAccountInfo(String accountId) {
        Flowable<AccountInfoBean> observable = model.queryAccountInfoById(accountId);
        DisposableSubscriber<AccountInfoBean> observer = new DisposableSubscriber<AccountInfoBean>() {
            @Override
            public void onNext(AccountInfoBean accountInfoBean) {
                // onDataLoaded is called on both success and error, so the page leaves its loading
                // state whatever the outcome.
                view.onDataLoaded();
                view.showAccountInfo(accountInfoBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.onDataLoaded();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 加载默认账户信息
     */
    public void loadDefaultAccount() {
        // Unlike loadAccountInfo, this queries the current account and takes no id.
        Flowable<AccountInfoBean> observable = model.queryCurrentAccountInfo();
        DisposableSubscriber<AccountInfoBean> observer = new DisposableSubscriber<AccountInfoBean>() {
            @Override
            public void onNext(AccountInfoBean accountInfoBean) {
                view.onDataLoaded();
                view.showAccountInfo(accountInfoBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // On failure this shows only the network-error state. It does not call
                // onDataLoaded, unlike the error path of loadAccountInfo.
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
