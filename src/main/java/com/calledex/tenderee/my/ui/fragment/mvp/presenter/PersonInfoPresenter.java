/*
 * Loads a person's profile by identifier via model.fetchPersonInfo and hands each emitted UserInfo
 * to the view.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.model.PersonInfoModel;
import com.calledex.tenderee.my.ui.fragment.contract.PersonInfoView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class PersonInfoPresenter extends BasePresenter<PersonInfoModel, PersonInfoView> {
    public PersonInfoPresenter(PersonInfoModel model, PersonInfoView view) {
        super(model, view);
    }


    public void loadUserInfo(String identifier) {
        Flowable<UserInfo> flowable = model.fetchPersonInfo(identifier);
        DisposableSubscriber<UserInfo> observer = new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo info) {
                view.showUserInfo(info);
            }

            // A failure is reported as showUserInfo(null), so the view's showUserInfo must accept
            // null and treat it as no data. No error text reaches the view.
            @Override
            public void onError(Throwable e) {
                view.showUserInfo(null);
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }
}
