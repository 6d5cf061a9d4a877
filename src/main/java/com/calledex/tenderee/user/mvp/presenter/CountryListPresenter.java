/*
 * Loads the country or region list through CountryModel and hands it to CountryView. The single
 * method subscribes a BaseObserver to the model's Flowable and registers it with addDisposable.
 * The list goes to showCountryList exactly as received, and a failure becomes text for showError.
 * No progress indicator is shown or hidden here.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.contract.CountryModel;
import com.calledex.tenderee.user.contract.CountryView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import lib.base.rx.observer.BaseObserver;

public class CountryListPresenter extends BasePresenter<CountryModel, CountryView> {
    public CountryListPresenter(CountryModel model, CountryView view) {
        super(model, view);
    }

    /**
     * 获取国家地区列表
     *
     */
    public void loadCountryList() {
        Flowable<List<CountryListBean>> observable = model.loadCountryList();
        BaseObserver<List<CountryListBean>> baseObserver = new BaseObserver<List<CountryListBean>>() {
            @Override
            public void onSuccess(List<CountryListBean> response) {
                // The list is passed on with no sorting or filtering, so an empty list reaches the
                // view as is.
                view.showCountryList(response);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
