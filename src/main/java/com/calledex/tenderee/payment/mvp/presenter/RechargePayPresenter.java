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

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Presenter for the recharge payment screen. Each load method fetches one item from the model,
 * passes the result or an error message to the view, and registers its observer with
 * addDisposable.
 */
public class RechargePayPresenter extends BasePresenter<PaymentPresenter, PaymentView> {


    public RechargePayPresenter(PaymentPresenter model, PaymentView view) {
        super(model, view);
    }

    /**
     * Only a successful result reaches the view. A failure calls nothing on the view, so it keeps
     * whatever it showed before.
     */
    public void loadManageAmount(String orgIds,String accountId) {
        c_2<ManageAmountBean> observable = model.queryManageAmount(orgIds, accountId);
        a_2<ManageAmountBean> l = new a_2<ManageAmountBean>() {
            @Override
            public void a(ManageAmountBean manageAmountBean) {
                view.showManageAmount(manageAmountBean);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        observable.v(l);
        addDisposable(l);
    }

    /**
     * 加载支付列表
     */
    public void loadPayModes() {
        c_2<List<PayModeBean>> observable = model.queryPayModes();
        a_2<List<PayModeBean>> l = new a_2<List<PayModeBean>>() {
            @Override
            public void a(List<PayModeBean> payModeBeans) {
                view.showPayModes(payModeBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.v(l);
        addDisposable(l);
    }

    /**
     * 加载支付方式
     */
    public void loadPayMethods() {
        c_2<List<PayMethodListBean>> observable = model.queryPayMethods();
        a_2<List<PayMethodListBean>> l = new a_2<List<PayMethodListBean>>() {
            @Override
            public void a(List<PayMethodListBean> payModeBeans) {
                view.showPayMethods(payModeBeans);
                // onDataLoaded is called only after the methods are shown. On failure the view
                // gets a warning and the network error state instead, both with the same message.
                view.onDataLoaded();
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.v(l);
        addDisposable(l);
    }

    /**
     * Progress is shown for the whole request. Both the success and the failure path hide it, so
     * any new outcome branch must hide it too.
     */
    public void queryPayStatus(String orderId) {
        view.showProgress();
        c_2<PayStatusBean> observable = model.queryPayStatus(orderId);
        a_2<PayStatusBean> l = new a_2<PayStatusBean>() {
            @Override
            public void a(PayStatusBean payStatusBean) {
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
        observable.v(l);
        addDisposable(l);
    }

    /**
     * The amount is passed on as the string it arrived as. Progress is paired with hideProgress on
     * both paths, as in queryPayStatus.
     */
    public void createOrder(String orgIds, String manageAmount, String accountId, String payModeId) {
        view.showProgress();
        c_2<OrderInfoBean> observable = model.queryOrderInfo(orgIds, manageAmount, accountId, payModeId);
        a_2<OrderInfoBean> l = new a_2<OrderInfoBean>() {
            @Override
            public void a(OrderInfoBean orderInfoBean) {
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
        observable.v(l);
        addDisposable(l);
    }

    /**
     * 加载账户信息
     */
    public void loadAccountInfo(String accountId) {
        c_2<AccountInfoBean> observable = model.queryAccountInfoById(accountId);
        a_2<AccountInfoBean> l = new a_2<AccountInfoBean>() {
            @Override
            public void a(AccountInfoBean accountInfoBean) {
                // onDataLoaded runs on both success and failure, so the view leaves its loading
                // state either way.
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
        observable.v(l);
        addDisposable(l);
    }

    /**
     * 加载默认账户信息
     */
    public void loadDefaultAccount() {
        c_2<AccountInfoBean> observable = model.queryCurrentAccountInfo();
        a_2<AccountInfoBean> l = new a_2<AccountInfoBean>() {
            @Override
            public void a(AccountInfoBean accountInfoBean) {
                view.onDataLoaded();
                view.showAccountInfo(accountInfoBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike loadAccountInfo, a failure here shows the network error state and never
                // calls onDataLoaded.
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.v(l);
        addDisposable(l);
    }
}
