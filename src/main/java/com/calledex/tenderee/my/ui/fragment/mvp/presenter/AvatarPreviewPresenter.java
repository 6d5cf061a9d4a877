/*
 * Drives an avatar preview screen: it loads the user's info, uploads a chosen image file, and
 * saves a file id as the avatar. Each method subscribes a DisposableSubscriber to a Flowable from
 * the model or the routed IPublicService, then registers it with addDisposable. The id that
 * uploadAvatar hands to onUploadSuccess is what saveAvatar takes, but the presenter does not chain
 * the two calls itself.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.my.ui.fragment.mvp.model.AvatarPreviewModel;
import com.calledex.tenderee.my.ui.fragment.contract.AvatarPreviewView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class AvatarPreviewPresenter extends BasePresenter<AvatarPreviewModel, AvatarPreviewView> {

    /**
     * Set by the generated syringe when the constructor calls inject. uploadAvatar dereferences
     * it, so the IPublicService route must resolve.
     */
    @Autowired
    IPublicService publicService;

    public AvatarPreviewPresenter(AvatarPreviewModel model, AvatarPreviewView view) {
        super(model, view);
        // Injection runs after super, so publicService is filled by the time any public method can
        // be called.
        ARouter.getInstance().inject(this);
    }

    public void loadUserInfo() {
        Flowable<UserInfo> flowable = model.getUserInfo();
        DisposableSubscriber<UserInfo> observer = new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo info) {
                view.showUserInfo(info);
            }

            @Override
            public void onComplete() {
            }

            // Load failures reach no view callback.
            @Override
            public void onError(Throwable e) {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }


    public void uploadAvatar(String filePath) {
        Flowable<UploadFileResultBean> flowable = this.publicService.uploadFile(filePath);
        DisposableSubscriber<UploadFileResultBean> observer = new DisposableSubscriber<UploadFileResultBean>() {

            @Override
            public void onNext(UploadFileResultBean resultBean) {
                view.onUploadSuccess(resultBean.getFileId());
            }

            // Loading is hidden here only on failure. On success it stays shown, because
            // onUploadSuccess does not hide it, while saveAvatar's callbacks do.
            @Override
            public void onError(Throwable e) {
                view.showToast(ErrorMessageHelper.getMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void saveAvatar(String fileId) {
        Flowable<Optional> flowable = model.fetchAvatar(fileId);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {

            // The Optional payload is not read; any emission counts as success, so loading is
            // hidden before the page is finished.
            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                view.finishPage();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(ErrorMessageHelper.getMessage(e));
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
