/*
 * Submits an organization's supplementary details with the ids of uploaded files, and fetches
 * upload results through the injected publicService. updateOrgInfo maps the first three or four
 * entries of dataList onto fixed positional file-id arguments of the model's createOrg call, and
 * on success it ends the upload flow. Failures are sorted by their ApiException payload into
 * either a plain toast or a dedicated upload message. publicService is used only by
 * loadUploadedFiles.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.organization.bean.OcrStatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgCreateService;
import com.calledex.tenderee.organization.mvp.contract.UploadCompleteView;

import io.reactivex.rxjava3.core.Flowable;

import net.rx.observers.base.BaseObserver;

import java.util.List;

/**
 * function:机构注册 提交注册信息并上传
 */
public class OrgUpdateInfoPresenter extends BasePresenter<OrgCreateService, UploadCompleteView> {
    @Autowired
    IPublicService publicService;

    public OrgUpdateInfoPresenter(OrgCreateService model, UploadCompleteView view) {
        super(model, view);
        // ARouter fills publicService here; loadUploadedFiles depends on it.
        ARouter.getInstance().inject(this);
    }

    /**
     * dataList must hold at least three entries, because indexes 0 to 2 are always read and fewer
     * throws IndexOutOfBoundsException. With four or more entries the fourth id is sent and any
     * further entries are ignored; with exactly three, null takes the fourth slot. For example, a
     * list of five sends the ids at 0 to 3.
     */
    public void updateOrgInfo(String scopeOfBusiness, String organizationType, String bankAccount, String orgAddress, List<UploadFileResultBean> dataList, String companySeal) {
        Flowable<Optional> orgInfoCall = null;
        if (dataList.size() > 3) {
            orgInfoCall = model.createOrg(scopeOfBusiness, organizationType, bankAccount, orgAddress, dataList.get(0).getFileId(), dataList.get(1).getFileId(), dataList.get(2).getFileId(), dataList.get(3).getFileId(), companySeal);
        } else {
            orgInfoCall = model.createOrg(scopeOfBusiness, organizationType, bankAccount, orgAddress, dataList.get(0).getFileId(), dataList.get(1).getFileId(), dataList.get(2).getFileId(), null, companySeal);
        }
        BaseObserver<Optional> subscriber = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                // Success only calls finishUploadFlow; progress is not touched here.
                view.finishUploadFlow();
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                if (error instanceof ApiException) {
                    ApiException apiException = (ApiException) error;
                    // Without a payload the generic message is shown. Otherwise the payload is
                    // cast to OcrStatusBean, and when its manualServiceStatus is "01" its message
                    // goes to showUploadMessage instead of a toast.
                    if (apiException.getData() == null) {
                        view.showToast(ErrorMessageHelper.getMessage(error));
                    } else {
                        OcrStatusBean ocrStatusBean = (OcrStatusBean) apiException.getData();
                        if ("01".equals(ocrStatusBean.manualServiceStatus)) {//人工介入
                            view.showUploadMessage(ocrStatusBean.message);
                        } else {
                            view.showToast(ErrorMessageHelper.getMessage(error));
                        }
                    }
                } else {
                    view.showToast(ErrorMessageHelper.getMessage(error));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        orgInfoCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Passes the four text values straight to publicService.uploadFiles and shows the returned
     * list. On failure it hides progress and shows a toast.
     */
    public void loadUploadedFiles(String scopeOfBusiness, String organizationType, String bankAccount, final String organizationAddress) {
        Flowable<List<UploadFileResultBean>> proofCall = publicService.uploadFiles(scopeOfBusiness, organizationType, bankAccount, organizationAddress);
        BaseObserver<List<UploadFileResultBean>> subscriber = new BaseObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> data) {
                view.showUploadedList(data);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        proofCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
