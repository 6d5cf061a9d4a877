/*
 * Loads activation records for ActivationRecordView. The presenter asks the model for a Flowable
 * list and subscribes a BaseObserver, which hides progress and then shows either the records or an
 * error message from ErrorMessageHelper. That observer is then registered with the base presenter.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;
import com.calledex.tenderee.payment.contract.ActivationRecordModelApi;
import com.calledex.tenderee.payment.contract.ActivationRecordView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

import java.util.List;

/**
 * Binds the ActivationRecordModelApi model to ActivationRecordView.
 */
public class ActivationRecordPresenter extends BasePresenter<ActivationRecordModelApi, ActivationRecordView> {

    public ActivationRecordPresenter(ActivationRecordModelApi model, ActivationRecordView view) {
        super(model, view);
    }


    /**
     * The caller is expected to show progress beforehand, since both outcomes hide it and nothing
     * here shows it.
     */
    public void loadActivationRecords(String code, String time, int page, int pageSize) {
        Flowable<List<ActivationRecodeBean>> observable = model.queryActivationRecords(code, time, page, pageSize);
        BaseObserver<List<ActivationRecodeBean>> observer = new BaseObserver<List<ActivationRecodeBean>>() {
            @Override
            public void onSuccess(List<ActivationRecodeBean> activationRecodeBeans) {
                // Progress is hidden before the result is shown, on success and on error alike.
                view.hideProgress();
                view.showActivationRecords(activationRecodeBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing starts the request; the same observer is then handed to
        // BasePresenter.addDisposable.
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
