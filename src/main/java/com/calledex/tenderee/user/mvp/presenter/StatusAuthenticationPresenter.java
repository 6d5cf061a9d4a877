/*
 * Loads a user by account and submits identity authentication data through AccountBindModel,
 * reporting to AccountView. Each call subscribes a DisposableSubscriber and registers it with
 * addDisposable.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.contract.AccountBindModel;
import com.calledex.tenderee.user.contract.AccountView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

public class StatusAuthenticationPresenter extends BasePresenter<AccountBindModel, AccountView> {

    public StatusAuthenticationPresenter(AccountBindModel model, AccountView view) {
        super(model, view);
    }

    /**
     * Errors are shown through showAccountMessage, and this method never touches progress.
     */
    public void loadUserInfo(String account) {
        Flowable<UserInfo> observable = model.loadUserByAccount(account);
        DisposableSubscriber observer = new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo userInfo) {
                view.onUserInfoLoaded(userInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showAccountMessage(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Passes the six values to bindAccount unchanged. On success the view gets onBindSuccess and a
     * fixed success message before progress is hidden. On failure progress is hidden first, then
     * onResponse receives 1 with the error text.
     */
    public void submitAuthentication(String userName, String idNumber, String idType, String frontImageUrl, String backImageUrl, String handImageUrl) {
        Flowable<Optional> observable = model.bindAccount(userName, idNumber, idType, frontImageUrl, backImageUrl, handImageUrl);
        DisposableSubscriber observer = new DisposableSubscriber<Optional>() {

            @Override
            public void onNext(Optional optional) {
                view.onBindSuccess();
                view.showAccountMessage("操作成功");
                view.hideProgress();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.onResponse(1,ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

}
