/*
 * Backs an organization management screen with three independent requests: loading an
 * organization's details, uploading a logo file, and the status call behind saveUnit. The details
 * and status calls go through the OrgDetailsService model, while the upload goes through
 * IPublicService, which ARouter injects into a field. Each request builds a Flowable, subscribes a
 * ResultObserver that forwards to the view, and registers that observer with addDisposable. Every
 * error path hides progress and shows the ErrorMessageHelper text as a warning.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.organization.mvp.contract.OrgDetailsService;
import com.calledex.tenderee.organization.mvp.contract.OrgManageView;

import net.rx.http.observer.ResultObserver;

import io.reactivex.rxjava3.core.Flowable;

public class UnitManagerPresenter extends BasePresenter<OrgDetailsService, OrgManageView> {

    /**
     * Filled by ARouter during construction, not from the constructor arguments; uploadLogo
     * depends on it being non-null.
     */
    @Autowired
    IPublicService publicService;

    public UnitManagerPresenter(OrgDetailsService model, OrgManageView view) {
        super(model, view);
        // Injection runs after super, so the model and view are already set by then. Without this
        // call publicService stays null, and uploadLogo throws a NullPointerException when it
        // calls uploadFile.
        ARouter.getInstance().inject(this);
    }

    public void loadUnitDetail(String unitId, String userId) {
        Flowable<OrgDetailsBean> observable = model.fetchOrgDetails(unitId, userId);
        ResultObserver<OrgDetailsBean> observer = new ResultObserver<OrgDetailsBean>() {

            @Override
            public void onResult(OrgDetailsBean data) {
                view.showOrgDetails(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }

        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void uploadLogo(String filePath) {
        // The path is passed through unchanged; on success only the returned file id reaches the
        // view.
        Flowable<UploadFileResultBean> observable = publicService.uploadFile(filePath);
        ResultObserver<UploadFileResultBean> observer = new ResultObserver<UploadFileResultBean>() {
            @Override
            public void onResult(UploadFileResultBean bean) {
                view.showDetailError(bean.getFileId());
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void saveUnit(String orgId, String userId) {
        // Calls the model's queryOrgStatus. On success it hides progress, clears the displayed
        // details and shows a fixed warning text, without reading the Optional's contents.
        Flowable<Optional> observable = model.queryOrgStatus(orgId, userId);
        ResultObserver<Optional> observer = new ResultObserver<Optional>() {
            @Override
            public void onResult(Optional optional) {
                view.hideProgress();
                view.clearOrgDetails();
                view.showWarning("\u64cd\u4f5c\u6210\u529f");
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));

            }

            @Override
            public void onComplete() {

            }

        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

}
