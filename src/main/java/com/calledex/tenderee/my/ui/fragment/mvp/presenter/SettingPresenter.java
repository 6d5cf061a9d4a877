/*
 * Sends a logout request: it shows loading and calls model.getSettings with the identifier. On
 * success it hides loading and raises account event 10 on the view. On failure it hides loading
 * and toasts the error text.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.model.SettingModel;
import com.calledex.tenderee.my.ui.fragment.contract.SettingView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class SettingPresenter extends BasePresenter<SettingModel, SettingView> {
    public SettingPresenter(SettingModel model, SettingView view) {
        super(model, view);
    }

    public void logout(String identifier) {
        // This presenter shows loading itself, which is why both callbacks hide it.
        view.showLoading();
        Flowable<Optional> flowable = model.getSettings(identifier);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {

            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                // Event code 10 is sent with a null payload. The view decides what that code
                // triggers.
                view.onAccountEvent(10, null);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }
}
