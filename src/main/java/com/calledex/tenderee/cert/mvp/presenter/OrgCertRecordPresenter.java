/*
 * Fetches the filter conditions for an organization and passes each emitted list to the view's
 * showFilterConditions. loadFilterConditions asks the model for a Flowable and subscribes a
 * DisposableSubscriber to it. The subscriber is registered through addDisposable from the base
 * presenter, and its error and completion callbacks have empty bodies.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.FilterConditionModel;
import com.calledex.tenderee.cert.service.FilterConditionView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgCertRecordPresenter extends BasePresenter<FilterConditionModel, FilterConditionView> {

    public OrgCertRecordPresenter(FilterConditionModel model, FilterConditionView view) {
        super(model, view);
    }

    /**
     * Every call creates a separate subscription for the given orgId.
     */
    public void loadFilterConditions(String orgId) {
        Flowable<List<FilterConditionBean>> single = model.getFilterConditions(orgId);
        DisposableSubscriber<List<FilterConditionBean>> observer = new DisposableSubscriber<List<FilterConditionBean>>() {
            @Override
            public void onNext(List<FilterConditionBean> filterConditionBeans) {
                view.showFilterConditions(filterConditionBeans);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        single.subscribeWith(observer);
        addDisposable((io.reactivex.rxjava3.disposables.Disposable) observer);
    }

}
