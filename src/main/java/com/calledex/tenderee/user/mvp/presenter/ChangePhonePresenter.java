/*
 * Sends two binding requests through BindModel and reports their outcome to a ResetPasswordView.
 * Both methods follow the same pattern: build a Flowable, subscribe a BaseObserver, and register
 * it with addDisposable. The Optional result is never read. The view learns of the outcome only
 * from which callback runs.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.contract.BindModel;
import com.calledex.tenderee.user.contract.ResetPasswordView;

import io.reactivex.rxjava3.core.Flowable;

import lib.base.rx.observer.BaseObserver;

/**
 * Presenter for phone and third-party account binding. Errors here are shown through showToast
 * rather than showWarning.
 */
public class ChangePhonePresenter extends BasePresenter<BindModel, ResetPasswordView> {


    public ChangePhonePresenter(BindModel model, ResetPasswordView view) {
        super(model, view);
    }

    //绑定第三方账号

    /**
     * 绑定第三方账号
     *
     */
    public void bindThirdAccount(String id, String type, String key, String from, String agentOpenCode, String agentOpenCodeType) {
        // All six arguments pass through to model.bindThirdAccount in order. On success,
        // onCountdownFinished is the only signal the view gets, because the Optional payload is
        // discarded.
        Flowable<Optional> observable = model.bindThirdAccount(id, type, key, from, agentOpenCode, agentOpenCodeType);
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.hideProgress();
                view.onCountdownFinished();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    //绑定手机号

    /**
     * 绑定手机号
     *
     */
    public void bindPhone(String destinationId, String areaCode, String smsCode) {
        // destinationId is the first argument of model.bindPhone, followed by the area code and
        // the SMS code, all unchanged.
        Flowable<Optional> observable = model.bindPhone(destinationId, areaCode, smsCode);
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                // Success runs three view calls in a fixed order: hide progress, show loading,
                // then a fixed toast text.
                view.hideProgress();
                view.showLoading();
                view.showToast("操作成功");
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onResetSuccess();
                // ErrorMessageHelper turns the throwable into the text shown in the toast.
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
