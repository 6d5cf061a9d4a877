/*
 * Loads a user's profile and certification data, each keyed by the same identifier string. Each
 * call subscribes to the model's Flowable, forwards each emitted item to the view and registers
 * the subscriber with addDisposable. The two loads are independent, so their results may reach the
 * view in either order.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.bean.UserCertificationBean;
import com.calledex.tenderee.my.ui.fragment.mvp.model.MyModel;
import com.calledex.tenderee.my.ui.fragment.contract.MyView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class MyPresenter extends BasePresenter<MyModel, MyView> {

    public MyPresenter(MyModel model, MyView view) {
        super(model, view);
    }

    public void loadUserInfo(String identifier) {
        Flowable<UserInfo> flowable = model.fetchUserInfo(identifier);
        DisposableSubscriber<UserInfo> observer = new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo info) {
                view.showUserInfo(info);
            }

            @Override
            public void onComplete() {
            }

            // A profile load error produces no view call at all. loadCertification's error
            // handler, by contrast, at least hides loading.
            @Override
            public void onError(Throwable e) {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadCertification(String identifier) {
        Flowable<UserCertificationBean> flowable = model.getUserCertification(identifier);
        DisposableSubscriber<UserCertificationBean> observer = new DisposableSubscriber<UserCertificationBean>() {

            @Override
            public void onNext(UserCertificationBean bean) {
                view.showUserCertification(bean);
            }

            // This only hides loading. The view is not told that the certification request failed,
            // so it keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }
}
