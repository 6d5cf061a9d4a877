/*
 * Checks a user's company and bank details and uploads files for verification, reporting to
 * VerifyUserView. verifyUser goes through VerifyUserModel, while uploadFiles goes through the
 * IPublicService that ARouter inject fills in the constructor, so inject must run before any
 * upload. Both methods show errors as toasts and register their subscribers with addDisposable.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.VerifyUserModel;
import com.calledex.tenderee.user.contract.VerifyUserView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class VerifyIdentityPresenter extends BasePresenter<VerifyUserModel, VerifyUserView> {

    @Autowired
    IPublicService publicService;

    public VerifyIdentityPresenter(VerifyUserModel model, VerifyUserView view) {
        super(model, view);
        ARouter.getInstance().inject(this);
    }

    /**
     * Forwards the five values to verifyUser unchanged. This method hides progress on both
     * outcomes but never shows it.
     */
    public void verifyUser(String userName, String companyName, String openingBlank, String bankAccountNumber, String orgCode) {

        Flowable<VerifyUserBean> observable = model.verifyUser(userName, companyName, openingBlank, bankAccountNumber, orgCode);

        DisposableSubscriber observer = new DisposableSubscriber<VerifyUserBean>() {
            @Override
            public void onNext(VerifyUserBean verifyUserBean) {
                view.hideProgress();
                view.onVerifyUserResult(verifyUserBean);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Shows progress, then uploads every path in one call. On success the result list goes to
     * onFilesUploaded and progress is left shown; only the error path hides it here.
     */
    public void uploadFiles(String... paths) {
        view.showProgress();
        Flowable<List<UploadFileResultBean>> observable = publicService.uploadFiles(paths);
        DisposableSubscriber observer = new DisposableSubscriber<List<UploadFileResultBean>>() {
            @Override
            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                view.onFilesUploaded(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
