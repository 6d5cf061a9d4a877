/*
 * Sends a code and a scene value to VerifyModel and shows the returned VerifyUserBean through
 * VerifyResultView. It hides progress on both outcomes, shows errors as warnings, and registers
 * its one subscriber with addDisposable.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.VerifyModel;
import com.calledex.tenderee.user.contract.VerifyResultView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

public class VerifyTelPresenter extends BasePresenter<VerifyModel,VerifyResultView> {


    public VerifyTelPresenter(VerifyModel model, VerifyResultView view) {
        super(model, view);
    }

    /**
     * code and scene go to verifyUserByCode unchanged. Progress is hidden here but never shown.
     */
    public void verifyTel(String code,String scene) {

        Flowable<VerifyUserBean> observable = model.verifyUserByCode(code,scene);
        DisposableSubscriber observer = new DisposableSubscriber<VerifyUserBean>() {
            @Override
            public void onNext(VerifyUserBean verifyUserBeans) {
                view.hideProgress();
                view.showVerifyResult(verifyUserBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

}
