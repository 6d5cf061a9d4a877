/*
 * Handles identity authentication for foreign users: loading the current UserInfo, uploading image
 * files and submitting the authentication data. The constructor calls ARouter's inject after the
 * base setup, so publicService is filled in before any upload. Model-backed calls go through
 * UserInfoModel and uploads go through IPublicService. Each method subscribes a BaseObserver to
 * its Flowable and registers it with addDisposable. Every error path hides progress and shows a
 * warning.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.user.contract.FileUploadView;
import com.calledex.tenderee.user.contract.UserInfoModel;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import lib.base.rx.observer.BaseObserver;

public class ForeignIdentityAuthenticationPresenter extends BasePresenter<UserInfoModel, FileUploadView> {
    /**
     * Package-private so that ARouter's injector can assign it directly.
     */
    @Autowired
    IPublicService publicService;

    public ForeignIdentityAuthenticationPresenter(UserInfoModel model, FileUploadView view) {
        super(model, view);
        // Runs in the constructor so that publicService is set before uploadImages can be called.
        ARouter.getInstance().inject(this);
    }


    public void loadUserInfo() {
        // Takes no arguments. The UserInfo returned is passed unchanged to onUserInfoUpdated after
        // progress is hidden.
        Flowable<UserInfo> observable = model.loadUserInfo();
        BaseObserver<UserInfo> baseObserver = new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                view.hideProgress();
                view.onUserInfoUpdated(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    public void uploadImages(String... files) {
        // The varargs array goes straight to uploadFiles. Called with no arguments, it passes an
        // empty array.
        Flowable<List<UploadFileResultBean>> observable = publicService.uploadFiles(files);
        BaseObserver<List<UploadFileResultBean>> baseObserver = new BaseObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> data) {
                // Progress is not hidden on success. It stays visible until a later call, such as
                // submitAuthentication, hides it.
                view.onFilesUploaded(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    public void submitAuthentication(String orderNo, String sign, String userInfo) {
        // orderNo, sign and the userInfo string go to model.updateUserInfo in order. Success is
        // reported through onUploadStarted, and the Optional payload is ignored.
        Flowable<Optional> observable = model.updateUserInfo(orderNo, sign, userInfo);
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.hideProgress();
                view.onUploadStarted();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
