/*
 * Supplies the bank picker with lists from four service queries: an unfiltered list, a
 * keyword-and-type search, a lookup by bank number, and a default list. Each public method
 * subscribes the same kind of observer, which sends the result to showBankList and any failure to
 * showNetworkError, and registers it with addDisposable. Every query feeds the same view call, so
 * overlapping requests replace one another's results in whatever order they complete.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.BankChooseListBean;
import com.calledex.tenderee.organization.mvp.contract.BankChooseService;
import com.calledex.tenderee.organization.mvp.contract.BankChooseView;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 银行选择
 *
 */
public class BankChoosePresenter extends BasePresenter<BankChooseService , BankChooseView>{
    /**
     * @param service 模型
     * @param view    视图
     */
    public BankChoosePresenter(BankChooseService service, BankChooseView view) {
        super(service, view);
    }

    /**
     * Uses fetchAllBanks. loadAllBanks uses fetchDefaultBanks instead, so the two methods are not
     * interchangeable.
     */
    public void loadBankList() {
        Flowable<List<BankChooseListBean>> observable = model.fetchAllBanks();
        BaseObserver observer = new BaseObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> bankChooseListBeans) {
                // The new list replaces what the view shows. An empty list is passed on as is, not
                // treated as an error.
                view.showBankList(bankChooseListBeans);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the network-error state; none of these queries shows or hides
                // progress.
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 按关键字和银行类型查询银行
     * @param key       关键字
     * @param bankType  银行类型
     */
    public void searchBankList(String key, String bankType) {
        // key and bankType pass through unchanged; how blank or null values are treated is up to
        // the service.
        Flowable<List<BankChooseListBean>> observable = model.fetchBankChoices(key , bankType);
        BaseObserver observer = new BaseObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> bankChooseListBeans) {
                view.showBankList(bankChooseListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
    public void loadBankListByNumber(String bankNumber) {
        // Looks banks up by the given number through fetchBanksByCode; the result and errors are
        // handled exactly as in the other queries.
        Flowable<List<BankChooseListBean>> observable = model.fetchBanksByCode(bankNumber);
        BaseObserver observer = new BaseObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> bankChooseListBeans) {
                view.showBankList(bankChooseListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadAllBanks() {
        // Calls fetchDefaultBanks, not fetchAllBanks, even though the result goes to the same view
        // call.
        Flowable<List<BankChooseListBean>> observable = model.fetchDefaultBanks();
        BaseObserver observer = new BaseObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> bankChooseListBeans) {
                view.showBankList(bankChooseListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
