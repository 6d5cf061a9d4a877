/*
 * Drives an administrator application in two steps. uploadApplyFiles sends local files through the
 * public service and hands the upload results to the view; applyForAdmin then submits the
 * application with the first uploaded file's id, a name and an ID card number. The public service
 * is injected by ARouter during construction, so it is set before either method runs. Each request
 * subscribes a BaseObserver registered with addDisposable, and OCR rejections returned inside an
 * ApiException get their own view call.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import app.rx.observer.base.BaseObserver;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.organization.bean.OcrStatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgAuditService;
import com.calledex.tenderee.organization.mvp.contract.UploadView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 申请管理员
 *
 */
public class ApplyAdminPresenter extends BasePresenter<OrgAuditService, UploadView> {
    /**
     * Assigned by the ARouter.inject call in the constructor, not by a constructor argument;
     * uploadApplyFiles depends on it.
     */
    @Autowired
    IPublicService publicService;

    /**
     * @param service 模型
     * @param view    视图
     */
    public ApplyAdminPresenter(OrgAuditService service, UploadView view) {
        super(service, view);
        // Injection runs here so publicService is set before any upload. Without it, publicService
        // stays null and uploadApplyFiles throws NullPointerException.
        ARouter.getInstance().inject(this);
    }

    public void applyForAdmin(String orgId, List<UploadFileResultBean> uploadList, String name, String idCard) {
        // Only the first uploaded file's id is sent and later entries are not read. An empty
        // uploadList throws IndexOutOfBoundsException before any request is made.
        Flowable<Optional> observable = model.registerOrgMember(orgId, uploadList.get(0).getFileId(), name, idCard);
        BaseObserver observer = new BaseObserver<Optional>() {

            @Override
            public void onSuccess(Optional optional) {
                view.hideProgress();
                // Success hides progress and clears the view's upload list.
                view.clearUploadList();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Only one case reaches showUploadError: an ApiException whose data is an
                // OcrStatusBean with manualServiceStatus "01", and it shows the bean's own
                // message. Everything else falls back to a toast of the mapped error text: a
                // status such as "02", other data types, null data, or a non-API error.
                if (e instanceof ApiException) {
                    Object data = ((ApiException) e).getData();
                    if (data != null && data instanceof OcrStatusBean) {
                        OcrStatusBean ocrStatusBean = (OcrStatusBean) data;
                        if ("01".equals(ocrStatusBean.manualServiceStatus)) {
                            view.showUploadError(ocrStatusBean.message);
                        } else {
                            view.showToast(ErrorMessageHelper.toMessage(e));
                        }
                    } else {
                        view.showToast(ErrorMessageHelper.toMessage(e));
                    }
                } else {
                    view.showToast(ErrorMessageHelper.toMessage(e));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void uploadApplyFiles(String... pathList) {
        // The success path below does not hide this indicator; only onError does. Success relies
        // on the view's showUploadResults handling or on a later applyForAdmin, whose callbacks
        // both hide progress.
        view.showProgress();
        // Paths go through unchanged; a call with no arguments passes an empty array on to
        // uploadFiles.
        Flowable<List<UploadFileResultBean>> observable = publicService.uploadFiles(pathList);
        BaseObserver observer = new BaseObserver<List<UploadFileResultBean>>() {

            @Override
            public void onSuccess(List<UploadFileResultBean> uploadFileResultBeans) {
                view.showUploadResults(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
