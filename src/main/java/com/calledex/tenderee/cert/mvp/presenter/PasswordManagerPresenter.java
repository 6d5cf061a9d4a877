/*
 * Checks a user's password for a certificate and reports the outcome to the view. verifyPassword
 * forwards userId, certId, key and type to the model's getUserSecurityStatus and subscribes to the
 * resulting Flowable. A bean with verifyStatus "01" leads to onLoadComplete, any other status to
 * showPasswordError, and a failed request to showMessage. Progress is hidden in each of these
 * cases.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.bean.UserSecurityStatusBean;
import com.calledex.tenderee.cert.service.SecurityStatusView;
import com.calledex.tenderee.cert.service.UserSecurityStatusModel;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

public class PasswordManagerPresenter extends BasePresenter<UserSecurityStatusModel, SecurityStatusView> {

    public PasswordManagerPresenter(UserSecurityStatusModel model, SecurityStatusView view) {
        super(model, view);
    }

    public void verifyPassword(String userId, String certId, String key, String type) {
        Flowable<UserSecurityStatusBean> single = model.getUserSecurityStatus(userId, certId, key, type);
        DisposableSubscriber<UserSecurityStatusBean> observer = new DisposableSubscriber<UserSecurityStatusBean>() {
            @Override
            public void onNext(UserSecurityStatusBean bean) {
                // Only the exact string "01" counts as success; any other value, including null,
                // shows the bean's message as a password error.
                if ("01".equals(bean.getVerifyStatus())) {
                    view.onLoadComplete();
                } else {
                    view.showPasswordError(bean.getMessage());
                }
                // Hidden after either branch, so a caller that showed progress before
                // verifyPassword sees it cleared on every emitted result.
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // On a request failure the progress is hidden first, then the error text is shown
                // as a general message instead of a password error.
                view.hideProgress();
                view.showMessage(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        single.subscribeWith(observer);
        addDisposable((io.reactivex.rxjava3.disposables.Disposable) observer);
    }
}
