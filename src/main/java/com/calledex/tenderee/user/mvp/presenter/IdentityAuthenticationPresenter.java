/*
 * Submits identity certification through CertificationModel and uploads supporting images through
 * IPublicService, reporting both to CertificationView. The constructor runs ARouter's inject so
 * that publicService is assigned before any upload. Each request subscribes a BaseObserver and
 * registers it with addDisposable. Error paths hide progress and show a toast, but success paths
 * leave progress as it is.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.user.contract.CertificationModel;
import com.calledex.tenderee.user.contract.CertificationView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import lib.base.rx.observer.BaseObserver;

public class IdentityAuthenticationPresenter extends BasePresenter<CertificationModel, CertificationView> {

    /**
     * Package-private so that ARouter's injector can write the field directly.
     */
    @Autowired
    IPublicService publicService;

    public IdentityAuthenticationPresenter(CertificationModel model, CertificationView view) {
        super(model, view);
        // Must come after super so the base fields are set up before injection. It also must run
        // before uploadImages uses publicService.
        ARouter.getInstance().inject(this);
    }

    public void submitIdentityNumber(String sign, String userInfo) {
        // sign and userInfo are passed in that order. The Optional result is ignored, and
        // onSubmitSuccess is called without hiding progress.
        Flowable<Optional> observable = model.submitCertification(sign, userInfo);
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    public void uploadImages(String... file) {
        // Progress is shown before the request starts, and only the error path below hides it
        // again.
        view.showProgress();
        Flowable<List<UploadFileResultBean>> observable = publicService.uploadFiles(file);
        BaseObserver<List<UploadFileResultBean>> baseObserver = new BaseObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> response) {
                // The upload results go to the view unchanged, with progress still showing.
                view.onFilesUploaded(response);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    public void saveIdentityInfo(String orderNo,
                                 String signatureData,
                                 String realName,
                                 String identityNumber,
                                 String validityPeriod) {
    }
}
