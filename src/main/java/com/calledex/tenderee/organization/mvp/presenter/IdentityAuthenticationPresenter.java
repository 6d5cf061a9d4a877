/*
 * Handles identity certification in two calls. uploadIdentityFiles sends local files through the
 * ARouter-injected public service and passes the results to the view. submitIdentity sends an ID
 * card number, name, phone number and organization code to the certify service. The constructor
 * runs ARouter injection so publicService is set before any upload, and each request's
 * BaseObserver is registered through addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import app.rx.observer.base.BaseObserver;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.organization.mvp.contract.OrgCertifyService;
import com.calledex.tenderee.organization.mvp.contract.UploadActionView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 身份认证
 *
 */
public class IdentityAuthenticationPresenter extends BasePresenter<OrgCertifyService, UploadActionView> {
    /**
     * Assigned by the injection in the constructor, not passed in; uploadIdentityFiles fails with
     * NullPointerException if it is unset.
     */
    @Autowired
    IPublicService publicService;

    /**
     * @param service 数据模型
     * @param view    界面操作
     */
    public IdentityAuthenticationPresenter(OrgCertifyService service, UploadActionView view) {
        super(service, view);
        ARouter.getInstance().inject(this);
    }

    /**
     * 上传文件
     */
    public void uploadIdentityFiles(String... pathList) {
        // Only onError hides this indicator; the success path leaves it showing.
        view.showProgress();
        Flowable<List<UploadFileResultBean>> observable = publicService.uploadFiles(pathList);
        BaseObserver observer = new  BaseObserver<List<UploadFileResultBean>>() {

            @Override
            public void onSuccess(List<UploadFileResultBean> uploadFileResultBeans) {
                view.showUploadedFiles(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 提交身份
     */
    public void submitIdentity(String idCard, String idName, String phoneNumber, String orgCode) {
        // The uploaded files are not part of this request; only the four identity fields are sent,
        // unchecked and in the order received.
        Flowable<Optional> observable = model.certifyOrg(idCard, idName, phoneNumber, orgCode);
        BaseObserver observer = new  BaseObserver<Optional>() {

            @Override
            public void onSuccess(Optional optional) {
              // Success only clears the upload state; hideProgress is not called on this path.
              view.clearUploadState();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.toMessage(e));
                // A failed submission hides progress, shows the mapped error as a toast, then asks
                // the view to refresh its uploads.
                view.refreshUploads();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
