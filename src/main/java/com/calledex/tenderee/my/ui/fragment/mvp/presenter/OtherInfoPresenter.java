/*
 * Fetches another user's profile by identifier through model.fetchOtherUserInfo and passes each
 * result to the view's showUserInfo. Failures become a toast with ErrorMessageHelper's text.
 * Loading state is never touched here.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.model.OtherInfoModel;
import com.calledex.tenderee.my.ui.fragment.contract.OtherInfoView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OtherInfoPresenter extends BasePresenter<OtherInfoModel, OtherInfoView> {
    public OtherInfoPresenter(OtherInfoModel model, OtherInfoView view) {
        super(model, view);
    }

    public void loadUserInfo(String identifier) {
        Flowable<UserInfo> flowable = model.fetchOtherUserInfo(identifier);
        DisposableSubscriber<UserInfo> observer = new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo info) {
                view.showUserInfo(info);
            }

            // Errors are reported as message text, whereas PersonInfoPresenter reports them as a
            // null user.
            @Override
            public void onError(Throwable e) {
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
