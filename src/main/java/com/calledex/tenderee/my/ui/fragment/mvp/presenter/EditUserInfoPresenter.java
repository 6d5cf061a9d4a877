/*
 * Sends two kinds of profile edits to the model and reports the outcome to the view.
 * updateUserInfo passes phone, email and caName to model.sendSmsCode, and updateUserDetail passes
 * the address and personal fields to model.updateUserInfo. Both treat any emitted Optional as
 * success: the view's update callback runs, loading is hidden and a fixed success toast is shown.
 * On error, loading is hidden and the toast shows ErrorMessageHelper's text.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.model.EditUserInfoModel;
import com.calledex.tenderee.my.ui.fragment.contract.EditUserInfoView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoModel, EditUserInfoView> {

    public EditUserInfoPresenter(EditUserInfoModel model, EditUserInfoView view) {
        super(model, view);
    }

    public void updateUserInfo(String phone, String email, String caName) {
        Flowable<Optional> flowable = model.sendSmsCode(phone, email, caName);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {

            @Override
            public void onNext(Optional optional) {
                // The update callback fires before hideLoading, so the view reacts while the
                // indicator is still showing.
                view.onUserInfoUpdated();
                view.hideLoading();
                view.showToast("操作成功!");
            }

            @Override
            public void onError(Throwable e) {
                // The error path mirrors success: hide loading first, then show the message
                // derived from the throwable.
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

    public void updateUserDetail(String nationality, String sex, String profession, String city, String county,
                                 String province, String street) {
        // The fields are forwarded in the same order they arrive. No value is checked here, so
        // empty or null strings reach the model as given.
        Flowable<Optional> flowable = model.updateUserInfo(nationality, sex, profession, city, county,
                province, street);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {

            @Override
            public void onNext(Optional optional) {
                view.onUserDetailUpdated();
                view.hideLoading();
                view.showToast("操作成功!");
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
