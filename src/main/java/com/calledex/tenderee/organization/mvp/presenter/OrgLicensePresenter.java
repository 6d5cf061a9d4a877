/*
 * Handles a license upload and an ownership transfer submission. uploadLicense goes through the
 * IPublicService that ARouter injects into publicService, while submitOcr goes through the
 * OrgTransferService model. Both subscribe a subscriber to the returned Flowable and register it
 * with addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.OrgInfoOCRBean;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.organization.mvp.contract.OrgTransferService;
import com.calledex.tenderee.organization.mvp.contract.UploadResultView;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgLicensePresenter extends BasePresenter<OrgTransferService, UploadResultView> {

    @Autowired
    IPublicService publicService;

    public OrgLicensePresenter(OrgTransferService model, UploadResultView view) {
        super(model, view);
        // Must run in the constructor, before any call to uploadLicense, because uploadLicense
        // dereferences publicService.
        ARouter.getInstance().inject(this);
    }

    public void uploadLicense(String uploadType) {
        Flowable<UploadFileResultBean> ocr = publicService.uploadFile(uploadType);
        DisposableSubscriber<UploadFileResultBean> observer = new DisposableSubscriber<UploadFileResultBean>() {
            @Override
            public void onNext(UploadFileResultBean uploadFileResultBean) {
                view.showUploadResult(uploadFileResultBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getErrorMessage(e));

            }

            @Override
            public void onComplete() {
            }
        };
        ocr.subscribeWith(observer);
        addDisposable(observer);
    }

    public void submitOcr(String name, String ocrStuff, String ocrType) {
        // Sends name, OCR content and OCR type to the model's transferOrgOwner. Success only
        // clears the upload in the view.
        Flowable<Optional> transferOrg = model.transferOrgOwner(name, ocrStuff, ocrType);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.clearUpload();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // An ApiException carrying an OrgInfoOCRBean whose manualServiceStatus is "01"
                // switches the view to the upload-failure path with the bean's message and returns
                // early. Any other ApiException, data type or status, and any other exception,
                // ends in a toast.
                if (e instanceof ApiException) {
                    Object object = ((ApiException) e).getData();
                    if (object instanceof OrgInfoOCRBean) {
                        OrgInfoOCRBean organizationOCRBean = (OrgInfoOCRBean) object;
                        if ("01".equals(organizationOCRBean.manualServiceStatus)) {
                            //状态码为01展示人工提交的流程
                            view.showUploadFailure(organizationOCRBean.message);
                            return;
                        }
                    }
                    view.showToast(ErrorMessageHelper.getErrorMessage(e));
                }else {
                    view.showToast(ErrorMessageHelper.getErrorMessage(e));
                }
            }

            @Override
            public void onComplete() {
            }
        };
        transferOrg.subscribeWith(observer);
        addDisposable(observer);
    }
}
