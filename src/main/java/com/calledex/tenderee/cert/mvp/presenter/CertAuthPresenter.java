/*
 * Lists a company's certificate authorisations and revokes a single one, using CertAuthModel for
 * the requests and CertAuthView for the results. The list load passes all eight filter arguments,
 * including the page key, to the model unchanged, so paging and filtering are decided by the
 * caller and the model. A list failure is reported as a network error, while a revoke failure
 * hides progress and shows a warning. Each observer is registered with addDisposable after
 * subscribing.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.cert.mvp.model.CertAuthModel;
import com.calledex.tenderee.cert.service.CertAuthView;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertAuthPresenter extends BasePresenter<CertAuthModel, CertAuthView> {

    public CertAuthPresenter(CertAuthModel model, CertAuthView view) {
        super(model, view);
    }

    /**
     * 证书授权的列表
     */
    public void loadCertAuth(String companyId, String mobile, int pageKey, String serialNumber, String certName,
                             String operator, String operatQuiry, String projectId) {
        // No argument is checked here. Nulls and the page key are forwarded as given, and the list
        // from a success reaches the view without change.
        Flowable<List<CertAuthBean>> observable = model.getAuthorizedCerts(companyId, mobile, pageKey,
                serialNumber, certName, operator, operatQuiry, projectId);
        BaseObserver<List<CertAuthBean>> observer = new BaseObserver<List<CertAuthBean>>() {
            @Override
            public void onSuccess(List<CertAuthBean> bean) {
                view.showCertAuthList(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 证书取消授权
     */
    public void submitAuth(String mobileVerifyId, String id) {
        Flowable<Optional> observable = model.revokeCertAuth(mobileVerifyId, id);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional bean) {
                // A successful revoke only triggers onRefreshFinished; the returned Optional is
                // not read.
                view.onRefreshFinished();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

}
